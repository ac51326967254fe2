/*
 * On each ValueAnimator frame, applies the animated float as both the X and Y scale of the owner's
 * layoutIntroduce3 panel, so it grows evenly; VideoMallView drives it from 0 to 1.
 */
package com.meltara.speech.videomall;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;

public class ScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final VideoMallView owner;

    public ScaleListener(VideoMallView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        float val = (float) animation.getAnimatedValue();
        owner.layoutIntroduce3.setScaleX(val);
        owner.layoutIntroduce3.setScaleY(val);
    }

}
