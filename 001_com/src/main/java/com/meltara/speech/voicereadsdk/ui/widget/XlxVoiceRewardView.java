package com.meltara.speech.voicereadsdk.ui.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The reward shown at the top of a landing page; rewardAnimator runs while it flies to its place. */
public class XlxVoiceRewardView extends TextView {
    public Animator rewardAnimator;

    public XlxVoiceRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
