package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup that fits itself to its anchor: below it when the content fits under it, above it
 * otherwise; the screen behind it is dimmed while it shows.
 */
public class FitPopupWindow extends PopupWindow {
    private final Context context;
    private View anchorView;

    public FitPopupWindow(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setView(View contentView, View anchorView) {
        this.anchorView = anchorView;
        setContentView(contentView);
    }

    /** Puts another page of choices in the popup, where it is shown. */
    public void changeView(View contentView, boolean forward) {
        setContentView(contentView);
        if (isShowing()) {
            update();
        }
    }

    public void show() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        getContentView().measure(0, 0);
        int below = location[1] + anchorView.getHeight();
        boolean fitsBelow = below + getContentView().getMeasuredHeight() <= context.getResources().getDisplayMetrics().heightPixels;
        int y = fitsBelow ? below : Math.max(0, location[1] - getContentView().getMeasuredHeight());
        showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, y);
        setDim(0.6f);
    }

    /** Called from the dismiss listener: the screen behind is lit again. */
    public void onDismiss() {
        setDim(1f);
    }

    private void setDim(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }
}
