/*
 * When run, binds the dialog's reward info into the landing activity's reward count text through
 * rewardHelper, then closes the dialog.
 */
package com.meltara.speech.experience;

import com.meltara.speech.dialog.MissionRewardDialog;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardLandingActivity;

public class MissionRewardRunnable implements Runnable {
    public final SpeechVoiceMultipleRewardLandingActivity activity;
    public final MissionRewardDialog dialog;

    public MissionRewardRunnable(SpeechVoiceMultipleRewardLandingActivity activity, MissionRewardDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        activity.rewardHelper.bind(dialog.rewardInfo, activity.rewardCountText);
        dialog.dismiss();
    }
}
