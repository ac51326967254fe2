package com.zennerix.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Draws the page under a (transparent or tinted) status bar and makes room for it. */
public class StatusBarUtil {

    public static void immersive(Activity activity) {
        immersive(activity, Color.TRANSPARENT, 1f);
    }

    public static void immersive(Activity activity, int color) {
        immersive(activity, color, 1f);
    }

    private static void immersive(Activity activity, int color, float alpha) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb((int) (Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color)));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Immersive with dark status bar icons. */
    public static void darkMode(Activity activity) {
        darkMode(activity, true);
    }

    public static void darkMode(Activity activity, boolean dark) {
        if (activity == null) return;
        immersive(activity);
        darkModeForM(activity.getWindow(), dark);
    }

    public static void darkMode(Activity activity, int color, float alpha) {
        if (activity == null) return;
        immersive(activity, color, alpha);
        darkModeForM(activity.getWindow(), true);
    }

    public static void darkModeForM(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : DensityUtil.dp2px(context, 24f);
    }

    /** Grows a fixed-height view by the status bar height and pads its content below it. */
    public static void setHeightAndPadding(Context context, View view) {
        if (view == null) return;
        int h = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) lp.height += h;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
        view.setLayoutParams(lp);
    }

    /** A view with a fixed height grows; a wrap_content or match_parent one only gets the padding. */
    public static void setPaddingSmart(Context context, View view) {
        setHeightAndPadding(context, view);
    }

    /** Moves the view down by the status bar height. */
    public static void setMargin(Context context, View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin += getStatusBarHeight(context);
        view.setLayoutParams(lp);
    }
}
