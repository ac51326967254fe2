package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text that appears one character after the other, as it is read. */
public class XfermodeTextView extends TextView {
    private int eachTextTime = 150;

    public XfermodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEachTextTime(int eachTextTime) {
        this.eachTextTime = eachTextTime;
    }

    public void startTextFall(Runnable onEnd) {
        CharSequence text = getText();
        for (int i = 0; i <= text.length(); i++) {
            int shown = i;
            postDelayed(() -> {
                setText(text.subSequence(0, shown));
                if (shown == text.length()) onEnd.run();
            }, (long) eachTextTime * i);
        }
    }
}
