/*
 * On each ValueAnimator frame, shifts the owner's layoutPromotion and layoutIntroduce sideways by
 * the same animated pixel value so they slide as one; VideoMallView feeds it an overshooting
 * -width, 80, -60, 40, 0 sequence.
 */
package com.meltara.speech.videomall;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;

public class TranslateXListener implements ValueAnimator.AnimatorUpdateListener {

    public final VideoMallView owner;

    public TranslateXListener(VideoMallView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        float val = (float) animation.getAnimatedValue();
        owner.layoutPromotion.setTranslationX(val);
        owner.layoutIntroduce.setTranslationX(val);
    }

}
