package com.meltara.speech.voicereadsdk.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Music notes beside the mall ad's sound icon, rising and fading while the video plays. */
public class XlxVoiceNotesLayout extends FrameLayout {
    public XlxVoiceNotesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        for (int i = 0; i < getChildCount(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(getChildAt(i),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -getHeight()), PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
            animator.setDuration(1500);
            animator.setStartDelay(500L * i);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }
}
