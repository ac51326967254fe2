/*
 * When SafeClickListener calls onSafeClick, this listener records an experience_quit_click event
 * and then asks the SpeechVoiceMultipleRewardLandingActivity it was built with to show its quit
 * dialog.
 */
package com.meltara.speech.experience;

import android.view.View;

import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardLandingActivity;

public class ExperienceQuitClickListener extends SafeClickListener {

    private final SpeechVoiceMultipleRewardLandingActivity activity;

    public ExperienceQuitClickListener(SpeechVoiceMultipleRewardLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        EventTracker.track("experience_quit_click");

        activity.showQuitDialog();
    }
}
