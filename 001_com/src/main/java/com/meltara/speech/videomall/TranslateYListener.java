/*
 * On each ValueAnimator frame, moves the owner's layoutPromotion and layoutIntroduce vertically by
 * the same animated value so both slide together; VideoMallView animates it from -300 to 0 to drop
 * them into place.
 */
package com.meltara.speech.videomall;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;

public class TranslateYListener implements ValueAnimator.AnimatorUpdateListener {

    public final VideoMallView owner;

    public TranslateYListener(VideoMallView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        float val = (float) animation.getAnimatedValue();
        owner.layoutPromotion.setTranslationY(val);
        owner.layoutIntroduce.setTranslationY(val);
    }

}
