package com.meltara.speech.reward;

import android.os.Bundle;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.entrance.LormeTecListener;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;

import java.util.HashMap;
import java.util.Map;

/** The reward of a price: the ad's reward for that icpm, as the host app names and counts it for the step. */
public class RewardCalculator {
    /** step -> the reward last shown for it; kept over a page's re-creation */
    public static HashMap<Integer, AdReward> savedRewardMap = new HashMap<>();

    public static AdReward calculate(Map<Float, AdReward> rewardMap, float icpm, int step) {
        AdReward given = rewardMap == null ? null : rewardMap.get(icpm);
        AdReward reward = given != null ? new AdReward(given.getRewardCount(), given.getRewardName()) : new AdReward(icpm, "奖励");
        LormeTecListener listener = SpeechVoiceSdk.getAdManger().getLormeTecListener();
        if (listener != null) {
            AdReward hostReward = listener.getRewardInfo(icpm, reward, step);
            if (hostReward != null) reward = hostReward;
        }
        savedRewardMap.put(step, reward);
        return reward;
    }

    @SuppressWarnings("unchecked")
    public static void restore(Bundle savedInstanceState) {
        Object saved = savedInstanceState.getSerializable("STATE_REWARD_MAP");
        if (saved instanceof HashMap) savedRewardMap = (HashMap<Integer, AdReward>) saved;
    }
}
