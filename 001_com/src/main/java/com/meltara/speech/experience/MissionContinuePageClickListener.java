/*
 * Handles a click on the continue-mission page by tracking the event and returning to the mission
 * through the activity's static returnToMission.
 */
package com.meltara.speech.experience;

import android.view.View;

import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardMissionContinueActivity;

public class MissionContinuePageClickListener extends SafeClickListener {
    public final SpeechVoiceMultipleRewardMissionContinueActivity activity;

    public MissionContinuePageClickListener(SpeechVoiceMultipleRewardMissionContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // 继续任务
        EventTracker.track("keepexperience_ask_page_click");
        SpeechVoiceMultipleRewardMissionContinueActivity activity = this.activity;
        // The quit dialog's cancel button in MissionContinueQuitClickListener makes the same call,
        // so both paths return to the mission the same way.
        SpeechVoiceMultipleRewardMissionContinueActivity.returnToMission(activity);
    }
}
