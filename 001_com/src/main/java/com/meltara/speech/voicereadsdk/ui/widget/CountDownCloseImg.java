package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** A close button that counts seconds down before it may close; canClose tells whether it may now. */
public class CountDownCloseImg extends TextView {
    public boolean canClose;

    public CountDownCloseImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** format takes the seconds left (empty: the bare number); when done the button shows, or hides if showWhenDone is false. */
    public void startCountDown(int seconds, boolean showWhenDone, boolean closeableDuring, String format) {
        canClose = closeableDuring || seconds <= 0;
        new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = millisUntilFinished / 1000 + 1;
                setText(TextUtils.isEmpty(format) ? String.valueOf(left) : String.format(format, left));
            }

            @Override
            public void onFinish() {
                canClose = true;
                setText("×");
                setVisibility(showWhenDone ? VISIBLE : GONE);
            }
        }.start();
    }
}
