package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meltara.speech.anim.ImageSpanHelper;

/** A hand that shows where to press. */
public class GestureGuideView extends ImageView {
    private ImageSpanHelper.GestureAnimation animation;

    public GestureGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playGuide(boolean press, boolean repeat) {
        stopGuide();
        animation = ImageSpanHelper.startGestureMoveAnimation(this, this, new float[0]);
    }

    public void stopGuide() {
        if (animation != null) animation.cancel();
        animation = null;
    }
}
