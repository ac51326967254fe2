package com.meltara.speech.voicereadsdk.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity;
import com.meltara.speech.experience.MissionContinuePageClickListener;
import com.meltara.speech.experience.MissionContinueQuitClickListener;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;

import java.io.Serializable;

/** Asks a user who leaves a trial mission to go on with it; a tap anywhere goes back to the mission. */
public class SpeechVoiceMultipleRewardMissionContinueActivity extends BaseActivity {
    public MissionInfo missionInfo;
    public AdReward rewardResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_mission_continue);
        missionInfo = (MissionInfo) getIntent().getSerializableExtra("mission_info");
        rewardResult = (AdReward) getIntent().getSerializableExtra("reward");
        ((TextView) findViewById(R.id.xlx_voice_tv_reward)).setText("继续体验即可领取" + rewardResult.getRewardInfo());
        findViewById(R.id.xlx_voice_layout_mission).setOnClickListener(new MissionContinuePageClickListener(this));
        findViewById(R.id.xlx_voice_tv_quit).setOnClickListener(new MissionContinueQuitClickListener(this));
    }

    /** Back to the mission's page under this one. */
    public static void returnToMission(SpeechVoiceMultipleRewardMissionContinueActivity activity) {
        activity.finish();
    }

    /** The mission: its task, how often the user closed it, how often they may before being asked to give it up. */
    public static class MissionInfo implements Serializable {
        private String tagId, closeTips;
        private int closeTimes, closeMaxTimes;

        public String getTagId() { return tagId; }
        public String getCloseTips() { return closeTips; }
        public int getCloseTimes() { return closeTimes; }
        public int getCloseMaxTimes() { return closeMaxTimes; }
    }
}
