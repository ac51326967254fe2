package com.meltara.speech.voicereadsdk.ui.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image with a glitter animation over it while glitterAnimator runs. */
public class XlxVoiceGlitterImage extends ImageView {
    public Animator glitterAnimator;

    public XlxVoiceGlitterImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
