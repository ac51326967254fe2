/*
 * Animator listener that onStepClick hands to the mask animation: when the animation ends, it
 * calls the guide dialog's close listener, if one is set, with the dialog and the confirm button's
 * id.
 */
package com.meltara.speech.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RewardCloseListener extends AnimatorListenerAdapter {
    private final MultipleRewardGuideDialog host;

    public RewardCloseListener(MultipleRewardGuideDialog host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (host.closeListener != null) {
            host.closeListener.onClick(host, host.confirmButton.getId());
        }
    }
}
