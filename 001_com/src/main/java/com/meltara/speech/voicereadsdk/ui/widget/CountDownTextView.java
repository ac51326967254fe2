package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/** Counts seconds down in its text (format, "%ds" by default), then tells its listener. */
public class CountDownTextView extends TextView {
    public interface OnCountDownListener {
        void onFinish();
    }

    private OnCountDownListener listener;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void startCountDown(int seconds, String format) {
        setVisibility(VISIBLE);
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format(format == null ? "%ds" : format, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText("");
                if (listener != null) listener.onFinish();
            }
        }.start();
    }
}
