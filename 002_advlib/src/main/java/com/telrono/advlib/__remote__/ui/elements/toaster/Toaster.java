package com.telrono.advlib.__remote__.ui.elements.toaster;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.telrono.advlib.__remote__.ui.elements.toaster.ui.ToastTextView;

/**
 * The library's own toast: the text in a ToastTextView, in the middle of the screen.
 */
public class Toaster {

    public static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        ToastTextView textView = new ToastTextView(context);
        textView.setText(text);
        Toast toast = new Toast(context);
        toast.setView(textView);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
