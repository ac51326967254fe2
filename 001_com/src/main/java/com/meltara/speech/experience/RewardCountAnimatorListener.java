/*
 * Starts a second animation when an earlier one ends. It counts a float from 0 up to the reward
 * count over 800 ms. RewardValueUpdateListener writes each frame into the count text, and
 * RewardAnimationEndListener handles the end.
 */
package com.meltara.speech.experience;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.meltara.speech.util.RewardTextFormatter;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardLandingActivity;

public class RewardCountAnimatorListener extends AnimatorListenerAdapter {

    public final SpeechVoiceMultipleRewardLandingActivity activity;

    public RewardCountAnimatorListener(SpeechVoiceMultipleRewardLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        float endValue = activity.getReward().getRewardCount();
        // The integer check is made once, so every frame uses the same format. A reward of 5.0
        // shows as whole numbers; 2.5 goes through the formatter.
        boolean isInt = RewardTextFormatter.isInteger(endValue);

        ValueAnimator fallingAnimator = ValueAnimator.ofFloat(0, endValue);
        fallingAnimator.setDuration(800);
        fallingAnimator.addUpdateListener(new RewardValueUpdateListener(activity, isInt));
        fallingAnimator.addListener(new RewardAnimationEndListener(activity));
        fallingAnimator.start();
    }
}
