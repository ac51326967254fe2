/*
 * Runs when the counting animation started by RewardCountAnimatorListener ends. It finishes the
 * multiple-reward flow only when isRewardShown returns false; otherwise the activity is left as it
 * is.
 */
package com.meltara.speech.experience;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardLandingActivity;

public class RewardAnimationEndListener extends AnimatorListenerAdapter {
    public final SpeechVoiceMultipleRewardLandingActivity activity;

    public RewardAnimationEndListener(SpeechVoiceMultipleRewardLandingActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!activity.isRewardShown()) {
            activity.finishMultipleReward();
        }
    }
}
