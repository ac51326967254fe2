package com.zennerix.framework.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

/** Soft keyboard show/hide, keyboard height changes, clipboard. */
public class KeyboardUtils {
    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> listeners = new WeakHashMap<>();

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the keyboard of the top activity. */
    public static void hideSoftInput() {
        Activity top = ActivityManager.peek();
        if (top != null) hideSoftInput(top);
    }

    public static void hideSoftInput(Activity activity) {
        View v = activity.getCurrentFocus();
        hideSoftInput(v != null ? v : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        if (view != null) imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view) {
        if (view == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Reports the keyboard height (0 when hidden) whenever it changes. */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View content = activity.findViewById(android.R.id.content);
        int[] last = {keyboardHeight(content)};
        ViewTreeObserver.OnGlobalLayoutListener l = () -> {
            int h = keyboardHeight(content);
            if (h != last[0]) {
                last[0] = h;
                listener.onSoftInputChanged(h);
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(l);
        listeners.put(activity, l);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener l = listeners.remove(activity);
        if (l != null) activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(l);
    }

    private static int keyboardHeight(View content) {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int diff = content.getRootView().getHeight() - r.bottom;
        // the navigation bar alone is below this
        return diff > content.getResources().getDisplayMetrics().density * 100 ? diff : 0;
    }
}
