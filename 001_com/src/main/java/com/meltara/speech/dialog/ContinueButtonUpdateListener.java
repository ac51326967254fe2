/*
 * Animator update callback that takes each integer animated value as the remaining seconds, stores
 * it on the guide dialog, and redraws the countdown using the continue-button text template from
 * the page info.
 */
package com.meltara.speech.dialog;

import android.animation.ValueAnimator;

public class ContinueButtonUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final MultipleRewardGuideDialog host;

    public ContinueButtonUpdateListener(MultipleRewardGuideDialog host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        host.remainingSeconds = animatedValue;
        host.updateCountdown(host.pageInfo.getExperienceGuide().getContinueButton(), host.remainingSeconds);
    }
}
