/*
 * Builds the overlay shown when an ad video finishes and reports what the user does on it. One
 * constructor always builds the default content; the other first tries a JSON style looked up by
 * code and builds the default content only when that code is empty. The default content stacks a
 * round logo, an optional tag title and a download bar in the middle, with a replay row at the
 * bottom-left and the video duration at the bottom-right. show makes the overlay visible and sends
 * a show report, while replay clicks either go to the ReplayListener or start the ad's native
 * click, depending on the hosting Context.
 */
package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.ColorUtils;
import com.telrono.advlib.__remote__.core.proto.util.DayChecker;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.framework.image.RoundCornerTransform;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdReporter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2;

import java.util.HashMap;
import java.util.Map;

public class VideoEndView extends RelativeLayout {
    protected AdsObject adsObject;
    /**
     * Sent as opt_pageType with every report and passed to the download bar; both constructors
     * overwrite this empty default with whatever they receive, null included.
     */
    private String pageType = "";

    public VideoEndView(Context context, AdsObject adsObject, String pageType) {
        super(context);

        this.adsObject = adsObject;
        this.pageType = pageType;
        initContent(context);
    }

    /**
     * With a non-empty code the default content is never built, so there is no download bar,
     * replay row or duration; if no style matches the code, the view stays empty and gets no
     * background colour.
     */
    public VideoEndView(Context context, AdsObject adsObject, String pageType, String behaviorStyleCode) {
        super(context);

        this.adsObject = adsObject;
        this.pageType = pageType;
        if (!TextUtils.isEmpty(behaviorStyleCode)) {
            JsonViewBuilder builder = new JsonViewBuilder(context, adsObject, null);
            JsonStyleBean jsonStyleBean = StyleConfig.findStyleById(behaviorStyleCode);
            if (null != jsonStyleBean) {
                View itemView = builder.buildView(jsonStyleBean);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.setBackgroundColor(Color.parseColor("#80000000"));
                this.addView(itemView, params);
            }
        } else {
            initContent(context);
        }
    }

    /**
     * Read when a click happens, not when the listeners are attached, so calling setReplayListener
     * after construction still takes effect.
     */
    protected ReplayListener listener;

    public void setReplayListener(ReplayListener listener) {
        this.listener = listener;
    }

    public interface ReplayListener {
        void replay();
    }

    /**
     * Called from the constructors, before any listener can be set; it reads
     * adsObject.native_material directly, so both must be non-null here.
     */
    protected void initContent(final Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        this.addView(container, params);
        ImageView logoView = new ImageView(context);
        int sideLength = DensityUtils.dip2px(context, 48f);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(sideLength, sideLength);

        // An empty or null logo URL falls back to the default image URL below.
        String video_logo = adsObject.native_material.video_logo;
        String defaultLogo = "https://cdn.sdk.example/nsdk/res/imgstatic/img_user_normal.png";
        if (TextUtils.isEmpty(video_logo)) {
            video_logo = defaultLogo;
        }
        // A corner radius of half the side length rounds the square logo into a circle.
        ImageLoader.newRequest().url(video_logo).transform(new RoundCornerTransform(((float) sideLength * 0.5f))).into(logoView);
        container.addView(logoView, logoParams);

        TextView titleView = new TextView(context);

        String ext_video_tag_title = adsObject.native_material.ext_video_tag_title;
        // With no tag title the view is GONE, so LinearLayout skips it entirely and its 12 dp top
        // margin takes no space either.
        if (TextUtils.isEmpty(ext_video_tag_title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(ext_video_tag_title);
        }
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(12);
        LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsTitle.topMargin = DensityUtils.dip2px(context, 12f);
        container.addView(titleView, paramsTitle);

        final DownloadBar2 mDownLoad = new DownloadBar2(context);
        mDownLoad.setControlAndTextColor("#FFFFFF", false);
        mDownLoad.setAdsObject(adsObject);
        mDownLoad.setTextSize(11);
        mDownLoad.setPageType(pageType);
        mDownLoad.setStyle("video_end");
        int w = DensityUtils.dip2px(context, 60f);
        int h = DensityUtils.dip2px(context, 22f);
        LinearLayout.LayoutParams downloadParams = new LinearLayout.LayoutParams(w, h);
        downloadParams.topMargin = DensityUtils.dip2px(context, 20f);
        mDownLoad.setLayoutParams(downloadParams);
        // Colours, ad object, text size, page type, style and layout are all set on the bar before
        // downLoadInit is called.
        mDownLoad.downLoadInit();
        container.addView(mDownLoad);
        // Each tap sends the click report first and then starts the download through the ad
        // object, passing this bar along.
        mDownLoad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adsObject.onClickedReport();
                adsObject.doStartDownload(getContext(), mDownLoad);
            }
        });


        LinearLayout replay = new LinearLayout(context);
        replay.setGravity(Gravity.CENTER_VERTICAL);
        ImageView iconView = new ImageView(context);
        int iconWidth = DensityUtils.dip2px(context, 12);
        int iconHeight = DensityUtils.dip2px(context, 12);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        iconParams.rightMargin = DensityUtils.dip2px(context, 4);
        replay.addView(iconView, iconParams);
        ImageLoader.newRequest().url("https://cdn.sdk.example/nsdk/res/imgstatic/icon_replay_videoad.png").into(iconView);
        ExTextView tv = new ExTextView(context);
        tv.setText("重播");
        tv.setTextSize(12);
        tv.setTextColor(Color.WHITE);
        replay.addView(tv);
        // The replay row and the duration label are direct children of this RelativeLayout,
        // outside the centred container, pinned to the bottom-left and bottom-right corners with 8
        // dp bottom margins.
        RelativeLayout.LayoutParams replayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        replayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        replayParams.leftMargin = DensityUtils.dip2px(context, 12f);
        replayParams.bottomMargin = DensityUtils.dip2px(context, 8f);
        addView(replay, replayParams);


        ExTextView timeView = new ExTextView(context);
        timeView.setTextSize(11);
        timeView.getPaint().setFakeBoldText(true);
        timeView.setTextColor(Color.parseColor("#7F7F7F"));
        // The duration text is set once here and is not refreshed anywhere in this class.
        timeView.setText(DayChecker.formatMinutes(adsObject.getVideoDuration()));

        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        timeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        timeParams.rightMargin = DensityUtils.dip2px(context, 8f);
        timeParams.bottomMargin = DensityUtils.dip2px(context, 8f);
        this.addView(timeView, timeParams);

        setBackgroundColor(ColorUtils.fadeColor(0.5f, Color.BLACK));


        // The branch depends on the exact simple class name of the Context, so a subclass or
        // wrapper Context with any other name takes the else path.
        if ("ADBrowser".equals(context.getClass().getSimpleName())) {
            // In this branch, a tap on the overlay that no clickable child handles calls replay
            // without reporting, while a tap on the replay row calls replay and then reports.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.replay();
                    }
                }
            });
            replay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.replay();
                    }
                    reportReplayClick(context);
                }
            });
        } else {
            // Outside that host the overlay itself gets no click listener; the replay row opens
            // the ad through doNativeClick and reports, and does neither when adsObject is null.
            replay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adsObject != null) {
                        adsObject.doNativeClick(getContext());
                        reportReplayClick(context);
                    }
                }
            });
        }
    }

    /**
     * Sends one report per call, tagged with the replay-click event name and the current pageType.
     */
    public void reportReplayClick(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("opt_pageType", pageType);
        map.put("op1", "REPORT_VIDEO_ENDVIEW_REPLAY_CLICK");
        AdReporter.report(context, adsObject, map);
    }

    /**
     * Every call reports again, so calling show repeatedly sends repeated show reports even when
     * the view is already visible.
     */
    public void show() {
        setVisibility(VISIBLE);
        Map<String, String> map = new HashMap<String, String>();
        map.put("op1", "REPORT_VIDEO_ENDVIEW_SHOW");
        map.put("opt_pageType", pageType);
        AdReporter.report(getContext(), adsObject, map);
    }

}
