/*
 * Builds a bottom-centred, pill-shaped prompt for an ad and decides which touches it keeps for
 * itself. The constructor only stores the compact flag, so initViews must be called afterwards;
 * until then container is null. initViews picks one of two layouts from that flag, puts the
 * container inside a rounded wrapper, and places the wrapper with createLayoutParams.
 * onInterceptTouchEvent tests touches against the container's screen bounds through isTouchInside,
 * and the flag set by setTouchPassThrough decides whether touches outside the container are taken
 * by this view.
 */
package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.util.Background;
import com.telrono.advlib.__remote__.ui.incite.view.RoundedFrameLayout;

public class ClickGuideView extends FrameLayout {
    /**
     * Created only in initViews and used by isTouchInside for hit testing; it stays null until
     * initViews runs.
     */
    protected LinearLayout container;
    /**
     * Fixed at construction; in initViews true selects the two-line layout and false the
     * single-line layout.
     */
    protected boolean compact;
    /**
     * False by default, so touches outside the container are intercepted until
     * setTouchPassThrough(true) is called.
     */
    private boolean touchPassThrough;

    public ClickGuideView(Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    /**
     * Each call adds a new wrapper and replaces container, so isTouchInside only ever tests the
     * most recently built container.
     */
    public void initViews(Context context) {
        RoundedFrameLayout wrapper = new RoundedFrameLayout(context);
        // Compact layout: a vertical title and subtitle pair followed by a small arrow, on a
        // translucent dark background with a translucent white stroke; the left padding (38 dp) is
        // wider than the right (18 dp).
        if (compact) {
            wrapper.setRadius(100.0f);
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setGravity(Gravity.CENTER_VERTICAL);
            container.setPadding(DensityUtils.dip2px(context, 38.0f), DensityUtils.dip2px(context, 8.0f),
                    DensityUtils.dip2px(context, 18.0f), DensityUtils.dip2px(context, 11.0f));
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            FrameLayout.LayoutParams lyparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(lyparams);
            ExTextView titleText = new ExTextView(context);
            titleText.setTextSize(16);
            titleText.setTextColor(Color.WHITE);
            titleText.setText("摇一摇 或 点击此处");
            titleText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(titleText);
            ExTextView subtitleText = new ExTextView(context);
            subtitleText.setTextSize(12);
            subtitleText.setTextColor(Color.WHITE);
            subtitleText.setText("跳转详情页或第三方应用");
            subtitleText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(subtitleText);
            container.addView(linearLayout);
            //箭头
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 4.0f), DensityUtils.dip2px(context, 10.0f));
            params.leftMargin = DensityUtils.dip2px(context, 15.0f);
            // FIT_XY stretches the loaded image to exactly the 4 by 10 dp box given in params.
            ImageLoader.newRequest().url("https://cdn.sdk.example/nsdk/res/imgstatic/splash_arrow.png").scaleType(ImageView.ScaleType.FIT_XY).into(imageView);
            container.addView(imageView, params);
            GradientDrawable background = Background.build().color(Color.parseColor("#66000000")).radius(100.0f).strokeColor(Color.parseColor("#66FFFFFF")).strokeWidth(DensityUtils.dip2px(context, 4.0f)).createBackground();
            ViewCompat.setBackground(container, background);
        } else {
            wrapper.setRadius(1000.0f);

            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setGravity(Gravity.CENTER_VERTICAL);
            int horPadding = DensityUtils.dip2px(context, 16);
            int rightPadding = DensityUtils.dip2px(context, 17);
            int vertPadding = DensityUtils.dip2px(context, 18);
            int bottomPadding = DensityUtils.dip2px(context, 18);
            container.setPadding(horPadding, vertPadding, rightPadding, bottomPadding);
            ExTextView textView = new ExTextView(context);
            textView.setTextSize(18.0f);
            textView.setTextColor(Color.WHITE);
            textView.setText("点击跳转详情页面或者第三方应用");

            container.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //箭头
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 12.0f), DensityUtils.dip2px(context, 16.0f));
            params.leftMargin = DensityUtils.dip2px(context, 5.0f);
            // The container centres children vertically, so this 2 dp top margin shifts the arrow
            // slightly below the text's centre line.
            params.topMargin = DensityUtils.dip2px(context, 2.0f);
            container.addView(imageView, params);
            GradientDrawable background = Background.build().radius(DensityUtils.dip2px(context, 1000.0f)).color(Color.parseColor("#99000000")).createBackground();
            ViewCompat.setBackground(container, background);
            ImageLoader.newRequest().url("https://cdn.sdk.example/nsdk/res/imgstatic/splash_jump_arrow2.png").into(imageView);
        }


        wrapper.addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Placement comes only from createLayoutParams, so a subclass can move the prompt by
        // overriding that one method.
        addView(wrapper, createLayoutParams(context));
    }

    /**
     * Default placement anchors the wrapper to the bottom centre, 33 dp above the bottom edge.
     */
    protected LayoutParams createLayoutParams(Context context) {
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = DensityUtils.dip2px(context, 33f);

        return params;
    }

    public void setTouchPassThrough(boolean passThrough) {
        this.touchPassThrough = passThrough;
    }

    // Unless pass-through is on, touches outside the guide container are intercepted.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchPassThrough) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning true claims the gesture for this view so its children do not receive it; if
        // initViews has not run, container is null, isTouchInside returns false and every touch is
        // intercepted.
        return !isTouchInside(ev);
    }

    /**
     * Compares the raw screen touch point with the container's on-screen rectangle; Rect.contains
     * excludes the right and bottom edges, so for a 300 by 80 px container at (100, 1500) a touch
     * at (399, 1579) is inside but one at (400, 1550) is not.
     */
    private boolean isTouchInside(MotionEvent ev) {
        boolean ret = false;
        if (container != null && ev != null) {
            int rawX = (int) ev.getRawX();
            int rawY = (int) ev.getRawY();
            int[] posInScreen = new int[2];
            container.getLocationOnScreen(posInScreen);
            Rect rt = new Rect(posInScreen[0], posInScreen[1], posInScreen[0] + container.getWidth(), posInScreen[1] + container.getHeight());
            ret = rt.contains(rawX, rawY);
        }
        return ret;
    }
}
