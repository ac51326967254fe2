package com.meltara.speech.dialog;

import android.content.Context;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;

/** Shows the reward a finished mission gives; the landing page then takes it over into its count. */
public class MissionRewardDialog extends BaseDialog {
    public final AdReward rewardInfo;

    public MissionRewardDialog(Context context, AdReward rewardInfo) {
        super(context, R.style.xlx_voice_dialog);
        this.rewardInfo = rewardInfo;
        setContentView(R.layout.xlx_voice_dialog_mission_reward);
        ((TextView) findViewById(R.id.xlx_voice_tv_reward_count)).setText(rewardInfo.getRewardInfo());
    }
}
