/*
 * Shows a full-width, notification-style popup for an ad: a logo, a one-line title, a one-line
 * description and a fixed time label. These sit in a SwipeDismissLayout so the popup can be swiped
 * up to close. Title and description come from templates in the JSON, whose {…} placeholders are
 * filled from the ad object. Showing the popup reports a show event and schedules an automatic
 * close after 5 seconds. A tap, passed in by the swipe layout, reports a click and launches the
 * ad's package. It then watches for 5 seconds for the tapping activity to stop, and reports that
 * as an app open.
 */
package com.telrono.advlib.__remote__.ui.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.AdEventReporter;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.handler.DownloadHandlerProvider;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ExImageView2;
import com.telrono.advlib.__remote__.ui.front.ActivityLifecycleAdapter;
import com.telrono.advlib.__remote__.ui.incite.style.ViewStyler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PushPopupWindow extends PopupWindow implements View.OnClickListener {


    private AdsObject adsObject;

    /**
     * adsObject must be non-null, with native_material set, because buildContent reads its logo
     * URL while the popup is being built.
     */
    public PushPopupWindow(final Context context, AdsObject adsObject, JSONObject json) {
        this.adsObject = adsObject;
        SwipeDismissLayout wrapper = new SwipeDismissLayout(context);
        wrapper.setBackgroundColor(Color.TRANSPARENT);
        buildContent(context, wrapper, adsObject, json);
        setContentView(wrapper);

    }

    private void buildContent(final Context context, final SwipeDismissLayout wrapper, AdsObject adsObject, JSONObject json) {
        int margin = DensityUtils.dp2px(context, 24);
        RelativeLayout container = new RelativeLayout(context);
        ViewStyler.setShadowBackground(container, 0xffffffff, DensityUtils.dp2px(context, 6), 0x3d37403e, DensityUtils.dp2px(context, 12), 0, 0);
        container.setPadding(margin, margin, margin, margin);

        ExImageView2 logo = new ExImageView2(context);
        int size = DensityUtils.dp2px(context, 18);
        // The fixed ids 10001 (logo) and 10002 (time label) tie the RelativeLayout rules together:
        // the title sits between them and the description sits below the logo.
        logo.setId(10001);
        logo.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        logo.setRadius(4);
        String imgUrl = adsObject.native_material.app_logo;
        // A missing logo URL falls back to a fixed default icon.
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "https://cdn.example/nsdk/res/imgstatic/dialog_app_icon_default.png";
        }
        ImageLoader.getInstance().url(imgUrl).into(logo);

        container.addView(logo);

        TextView title = new TextView(context);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(buildTitle(json, adsObject));
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.RIGHT_OF, 10001);
        titleLp.leftMargin = DensityUtils.dp2px(context, 4);
        // The time label is added after the title. RelativeLayout resolves id rules once all
        // children are present, so this reference still works.
        titleLp.addRule(RelativeLayout.LEFT_OF, 10002);
        titleLp.rightMargin = DensityUtils.dp2px(context, 4);
        title.setTextSize(14);
        title.setTextColor(Color.parseColor("#969998"));
        container.addView(title, titleLp);

        TextView desc = new TextView(context);
        desc.setSingleLine(true);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        desc.setText(buildDescription(json, adsObject));

        RelativeLayout.LayoutParams descLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descLp.addRule(RelativeLayout.BELOW, 10001);
        descLp.topMargin = DensityUtils.dp2px(context, 6);
        desc.setTextSize(16);
        desc.setTextColor(Color.parseColor("#313332"));
        container.addView(desc, descLp);


        TextView rightAction = new TextView(context);
        rightAction.setId(10002);
        rightAction.setText("刚刚");
        rightAction.setTextColor(Color.parseColor("#969998"));
        rightAction.setTextSize(14);
        RelativeLayout.LayoutParams actionLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        container.addView(rightAction, actionLp);


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams wraoperLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the card 12 dp up inside the wrapper.
        wraoperLp.topMargin = -DensityUtils.dp2px(context, 12);
        wrapper.addView(container, wraoperLp);

        // Hands the card and this popup to the wrapper, so its drag and tap handling can close the
        // popup and call onClick.
        wrapper.attach(container, this);

    }

    /**
     * A null JSON gives an empty result. A blank description falls back to the default template,
     * which holds an {appname} placeholder. Each {…} match, braces included, is replaced through
     * resolvePlaceholder; for example, "{appname}" becomes the ad's app name.
     */
    private String buildDescription(JSONObject json, AdsObject adsObject) {
        String description = "";

        if (json != null) {
            description = json.optString("description");

            if (TextUtils.isEmpty(description)) {
                description = "体验{appname}领120金币";
            }

            Pattern attern = Pattern.compile("\\{([^}]*)\\}");
            Matcher matcher = attern.matcher(description);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                matcher.appendReplacement(sb, resolvePlaceholder(matcher.group(), adsObject));
            }
            matcher.appendTail(sb);
            description = sb.toString();
        }


        return description;
    }

    /**
     * Fills placeholders the same way as buildDescription, with "{title}" as the default template.
     * Results longer than 16 characters are cut to 15 characters plus "...". A 20-character title
     * therefore becomes 18 characters, while one of exactly 16 is kept.
     */
    private String buildTitle(JSONObject json, AdsObject adsObject) {
        String title = "";
        if (json != null) {
            title = json.optString("title");

            if (TextUtils.isEmpty(title)) {
                title = "{title}";
            }

            Pattern attern = Pattern.compile("\\{([^}]*)\\}");
            Matcher matcher = attern.matcher(title);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                matcher.appendReplacement(sb, resolvePlaceholder(matcher.group(), adsObject));
            }
            matcher.appendTail(sb);
            title = sb.toString();

            if (!TextUtils.isEmpty(title) && title.length() > 16) {
                title = title.substring(0, 15) + "...";
            }

        }
        return title;
    }

    /**
     * key is the whole match, braces included, and is tested by substring. A key containing
     * "appname" is checked first, so it wins over "title". Either one falls back to a fixed text
     * when the ad's value is empty. Unknown placeholders, an empty key or a null ad give an empty
     * string.
     */
    private String resolvePlaceholder(String key, AdsObject adsObject) {
        if (!TextUtils.isEmpty(key) && adsObject != null) {
            if (key.contains("appname")) {
                key = TextUtils.isEmpty(adsObject.getAppName()) ? "精选应用" : adsObject.getAppName();
            } else if (key.contains("title")) {
                key = TextUtils.isEmpty(adsObject.getTitle()) ? "精选应用安装完成" : adsObject.getTitle();
            } else {
                key = "";
            }
        } else {
            key = "";
        }

        return key;
    }


    /**
     * Both the timer and the click path call this. The isShowing check makes a second call a
     * no-op, and any error thrown while dismissing is swallowed.
     */
    public void dismissSafely() {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        try {
            super.showAtLocation(parent, gravity, x, y);
            if (adsObject != null) {
                AdEventReporter.report(adsObject, "PKG_PUSH_SHOW");
            }

            DownloadHandlerProvider.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissSafely();
                }
            }, 5000);
        } catch (Throwable ignored) {
        }

    }

    @Override
    public void onClick(final View v) {
        if (adsObject != null) {
            AdEventReporter.report(adsObject, "PKG_PUSH_CLICK");
            AppContextHolder.startActivityByPackage(v.getContext(), adsObject.getPackageName());
        }

        // The application context is needed to register the lifecycle callback. If the context is
        // not an Application, watching is skipped.
        final Context applicationContext = v.getContext().getApplicationContext();
        final Application.ActivityLifecycleCallbacks callbacks = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityStopped(Activity activity) {
                // v is the swipe layout, so its context is the activity the popup was built with.
                // That activity stopping after the tap is reported as PKG_PUSH_OPEN_APP.
                if (activity == v.getContext()) {
                    if (adsObject != null) {
                        AdEventReporter.report(adsObject, "PKG_PUSH_OPEN_APP");
                    }
                }
            }
        };

        if (applicationContext instanceof Application) {
            ((Application) applicationContext)
                    .registerActivityLifecycleCallbacks(callbacks);
        }



        // The callback is removed after 5 seconds, so only stops within that window are reported.
        DownloadHandlerProvider.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (applicationContext instanceof Application) {
                    ((Application) applicationContext)
                            .unregisterActivityLifecycleCallbacks(callbacks);
                }

            }
        }, 5000);

        // Closes the popup right after the click, without waiting for the watcher.
        dismissSafely();

    }
}
