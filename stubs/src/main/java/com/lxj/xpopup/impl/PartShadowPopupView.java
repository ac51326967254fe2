// Stand-in for XPopup 1.x (com.lxj.xpopup.impl.PartShadowPopupView): a popup that drops down below a view, over a dimmed
// shade that closes it when tapped; subclasses give its layout and set it up in onCreate().
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class PartShadowPopupView extends FrameLayout {
    private PopupWindow window;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Runs once the layout is inflated, before the popup shows. */
    protected void onCreate() {
    }

    public void dismiss() {
        if (window != null) window.dismiss();
    }

    /** Shows the popup below atView (or centred without one). Called by XPopup. */
    public void show(View atView, boolean autoOpenSoftInput, XPopupCallback callback) {
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        FrameLayout shade = new FrameLayout(getContext());
        shade.setBackgroundColor(0x80000000);
        shade.setOnClickListener(v -> dismiss());
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        setClickable(true);
        shade.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        window = new PopupWindow(shade, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setOnDismissListener(() -> {
            if (callback != null) callback.onDismiss();
        });
        if (atView != null) window.showAsDropDown(atView);
        else window.showAtLocation(this, Gravity.CENTER, 0, 0);
        if (callback != null) callback.onShow();
        EditText input = autoOpenSoftInput ? findInput(this) : null;
        if (input != null) {
            input.requestFocus();
            post(() -> ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    private static EditText findInput(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findInput(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
