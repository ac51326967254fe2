/*
 * Animator update callback that turns each integer animated value into that many dots on the mask
 * button; with the dialog's 0-to-4 animator, the text cycles from no dots up to four.
 */
package com.meltara.speech.dialog;

import android.animation.ValueAnimator;

public class DotsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final MultipleRewardGuideDialog host;

    public DotsUpdateListener(MultipleRewardGuideDialog host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int dots = (int) animation.getAnimatedValue();
        StringBuilder dotsText = new StringBuilder("");
        for (int d = 0; d < dots; d++) {
            dotsText.append(".");
        }
        host.maskButton.setText(dotsText);
    }
}
