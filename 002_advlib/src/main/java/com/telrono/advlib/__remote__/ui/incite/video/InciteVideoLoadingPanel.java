/*
 * Builds the loading and failure views of the rewarded video screen and picks the JSON styles for
 * its begin, float and end panels. The two static builders stand alone and return LinearLayouts
 * that carry RelativeLayout parameters centering them in the parent. The instance methods look
 * styles up in StyleConfig by name. The begin and float names come from the optional
 * StyleKeyProvider when one is given and from this class's own methods otherwise, while the end
 * style always uses this class's name. resolveStyle and resolveFallbackStyle also record a style
 * type, which callers read afterwards through the getters.
 */
package com.telrono.advlib.__remote__.ui.incite.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.ChituOrJingYuFormExp;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.core.proto.util.StringUtils;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.util.Background;

/**
 * 视频激励广告加载界面、失败界面及样式面板
 */
public class InciteVideoLoadingPanel implements StyleKeyProvider {
    private AdsObject ad;
    /**
     * Optional; when it is set, it supplies the begin and float style names in place of this
     * class's own names.
     */
    private StyleKeyProvider styleProvider;
    /**
     * Written by resolveStyle: 2 or 6 for the form styles and 0 for the default, so read it
     * through getStyleType only after resolveStyle has run.
     */
    private int styleType = 0;
    private int fallbackStyleType = 0;
    private int extraStyleType = 0;

    public InciteVideoLoadingPanel(AdsObject ad) {
        this.ad = ad;
    }

    public InciteVideoLoadingPanel(AdsObject ad, StyleKeyProvider styleProvider) {
        this.ad = ad;
        this.styleProvider = styleProvider;
    }

    /**
     * 创建加载中的进度界面
     */
    @NonNull
    public static LinearLayout buildLoadingLayout(Context context) {
        // A rounded background with 12 dp corners sits behind a white-tinted spinner and a
        // caption.
        Background.Build builder = Background.build()
                .radius(DensityUtils.dp2px(context, 12.0F))
                .color(Color.parseColor("#D9000000"));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundDrawable(builder.createBackground());
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        LinearLayout.LayoutParams pbParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pbParams.topMargin = DensityUtils.dp2px(context, 28.0F);
        progressBar.setLayoutParams(pbParams);
        layout.addView(progressBar);
        TextView loadingTextView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils.dp2px(context, 20.0F);
        loadingTextView.setLayoutParams(textParams);
        loadingTextView.setTextColor(Color.WHITE);
        loadingTextView.setText("任务资源加载中...");
        loadingTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        layout.addView(loadingTextView);
        // A 150 x 130 dp box whose centering rule takes effect only inside a RelativeLayout
        // parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 150.0F), DensityUtils.dp2px(context, 130.0F));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    /**
     * 创建错误重试页面，5秒后自动返回
     */
    @NonNull
    public static LinearLayout buildErrorLayout(Context context, @NonNull final BackButtonListener listener) {
        // Full-screen failure page with an icon, a message, a back button and an auto-back caption
        // below it; the back action fires on a click or when a five-second timer ends.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.parseColor("#D9000000"));

        final TextView iconTextView = new TextView(context);
        iconTextView.setText(StringUtils.codePointToString(0x2639));
        iconTextView.setTextColor(Color.WHITE);
        iconTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.topMargin = DensityUtils.dp2px(context, 230.0F);
        iconTextView.setLayoutParams(iconParams);
        layout.addView(iconTextView);

        final TextView loadingTipTextView = new TextView(context);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingTipTextView.setLayoutParams(tipParams);
        loadingTipTextView.setTextColor(Color.WHITE);
        loadingTipTextView.setText("抱歉，任务加载失败，请检查网络");
        loadingTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        layout.addView(loadingTipTextView);

        final TextView autoBackTextView = new TextView(context);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = DensityUtils.dp2px(context, 12.0F);
        autoBackTextView.setLayoutParams(barParams);
        autoBackTextView.setTextColor(Color.parseColor("#80ffffff"));
        autoBackTextView.setText("5秒后自动返回");
        autoBackTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        // The timer ticks every 1000 ms for 5000 ms and then calls the listener. The caption uses
        // its own counter instead of millisUntilFinished, so it reads 5 on the first tick and one
        // less on each tick after that.
        final CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            int yuShuDao = 5;

            @Override
            public void onTick(long millisUntilFinished) {
                autoBackTextView.setText(yuShuDao + "秒后自动返回");
                yuShuDao--;
            }

            @Override
            public void onFinish() {
                listener.onClickBackButton();
            }
        };
        // The timer runs from the moment the layout is built, not from when it is attached;
        // detaching the layout cancels the timer, so a page that has been detached does not
        // trigger the back action.
        countDownTimer.start();
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                countDownTimer.cancel();
            }
        });

        final TextView backTextView = new TextView(context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 136.0F), DensityUtils.dp2px(context, 44.0F));
        buttonParams.topMargin = DensityUtils.dp2px(context, 32.0F);
        backTextView.setLayoutParams(buttonParams);
        backTextView.setGravity(Gravity.CENTER);
        backTextView.setTextColor(Color.WHITE);
        backTextView.setText("返回重试");
        backTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        Background.Build builder = Background.build()
                .radius(100.0F)
                .strokeColor(Color.parseColor("#FFFFFF"))
                .strokeWidth(DensityUtils.dp2px(context, 1.0F));
        backTextView.setBackgroundDrawable(builder.createBackground());
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the timer after the listener call stops its onFinish from calling the
                // listener a second time.
                listener.onClickBackButton();
                countDownTimer.cancel();
            }
        });
        layout.addView(backTextView);
        // The caption is added after the button, although it was created earlier, so it sits below
        // the button.
        layout.addView(autoBackTextView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        layout.setLayoutParams(layoutParams);

        return layout;
    }


    /**
     * 返回按钮点击监听
     */
    public interface BackButtonListener {
        /**
         * Called by the back button or when the error page's timer ends.
         */
        void onClickBackButton();
    }

    /**
     * Picks the begin style. A ChituOrJingYuFormExp with style 1001 or 1002 selects
     * incitevideobeginform2 with styleType 2, and 3001 or 3002 selects incitevideobeginform3 with
     * styleType 6. When there is no form, the style code is another value, or StyleConfig has no
     * such style, the begin name from styleProvider, or else from getBeginStyleName, is used and
     * styleType is reset to 0. Example: style 3002 with form3 missing from StyleConfig returns the
     * default begin style with styleType 0.
     */
    public JsonStyleBean resolveStyle() {
        String nonPresetStyle = null;
        if (ad.getChituOrJingYuFormExp() != null) {
            ChituOrJingYuFormExp formExp = ad.getChituOrJingYuFormExp();
            if (formExp.style == 1001 || formExp.style == 1002) {
                nonPresetStyle = "incitevideobeginform2";
                styleType = 2;
            } else if (formExp.style == 3001 || formExp.style == 3002) {
                nonPresetStyle = "incitevideobeginform3";
                styleType = 6;
            }
        }

        JsonStyleBean styleBean = !TextUtils.isEmpty(nonPresetStyle)
                ? StyleConfig.findStyleById(nonPresetStyle)
                : null;
        if (null == styleBean) {
            if (styleProvider != null) {
                styleBean = StyleConfig.findStyleById(styleProvider.getBeginStyleName());
            } else {
                styleBean = StyleConfig.findStyleById(getBeginStyleName());
            }
            styleType = 0;
        }

        return styleBean;
    }

    /**
     * Looks up the float style by styleProvider's name when a provider was given, and by
     * getFloatStyleName otherwise; on that path fallbackStyleType is set to 0.
     */
    protected JsonStyleBean resolveFallbackStyle() {
        JsonStyleBean styleBean = null;
        if (!TextUtils.isEmpty("")) {
            styleBean = StyleConfig.findStyleById("");
        }
        if (null == styleBean) {
            if (styleProvider != null) {
                styleBean = StyleConfig.findStyleById(styleProvider.getFloatStyleName());
            } else {
                styleBean = StyleConfig.findStyleById(getFloatStyleName());
            }
            fallbackStyleType = 0;
        }
        return styleBean;
    }

    /**
     * Always uses this class's end style name, even when a styleProvider was given.
     */
    protected JsonStyleBean resolveEndStyle() {
        return StyleConfig.findStyleById(getEndStyleName());
    }

    @Override
    public String getFloatStyleName() {
        return "incitevideodashboardfloat";
    }

    @Override
    public String getEndStyleName() {
        // Interaction type 2 selects the incitevideodashboardend5 variant, and every other value
        // gets incitevideodashboardend.
        return ad.getInteractionType() == 2 ? "incitevideodashboardend5" : "incitevideodashboardend";
    }

    @Override
    public String getBeginStyleName() {
        return "incitevideodashboardbegin4";
    }

    public int getStyleType() {
        return styleType;
    }

    public int getFallbackStyleType() {
        return fallbackStyleType;
    }

    public int getExtraStyleType() {
        return extraStyleType;
    }
}
