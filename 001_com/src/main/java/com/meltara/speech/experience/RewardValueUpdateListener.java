package com.meltara.speech.experience;

import android.animation.ValueAnimator;

import com.meltara.speech.util.RewardTextFormatter;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardLandingActivity;

import java.math.BigDecimal;

/**
 * Writes each animated reward value into the landing activity's count text. The value is shown
 * either as a truncated integer or through RewardTextFormatter, as chosen once by
 * RewardCountAnimatorListener.
 */
public class RewardValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SpeechVoiceMultipleRewardLandingActivity activity;
    public final boolean useInteger;

    public RewardValueUpdateListener(SpeechVoiceMultipleRewardLandingActivity activity, boolean useInteger) {
        this.activity = activity;
        this.useInteger = useInteger;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value's string form is parsed into BigDecimal. intValue truncates toward zero, so
        // 4.97 shows as 4 until the last frame reaches 5.0.
        BigDecimal decimal = new BigDecimal(animation.getAnimatedValue().toString());
        String text;
        if (useInteger) {
            text = String.valueOf(decimal.intValue());
        } else {
            text = RewardTextFormatter.format(decimal.floatValue());
        }
        activity.rewardCountText.setText(text);
    }
}
