/*
 * Animator update callback that copies a ValueAnimator's current float value into the alpha of the
 * guide dialog's mask view, mask button and mask tip, so all three fade together.
 */
package com.meltara.speech.dialog;

import android.animation.ValueAnimator;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final MultipleRewardGuideDialog host;

    public AlphaUpdateListener(MultipleRewardGuideDialog host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        host.maskView.setAlpha(animatedValue);
        host.maskButton.setAlpha(animatedValue);
        host.maskTip.setAlpha(animatedValue);
    }
}
