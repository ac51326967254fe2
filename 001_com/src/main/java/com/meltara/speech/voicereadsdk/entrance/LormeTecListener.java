package com.meltara.speech.voicereadsdk.entrance;

import com.meltara.speech.voicereadsdk.bean.AdReward;

/** Events of a shown voice ad; getRewardInfo lets the host set the reward of each reading step. */
public interface LormeTecListener {
    void onAdShow();

    void onAdError(int code);

    void onAdClose();

    void onRewardVerify(String logId, float iCPM, int stepNum);

    AdReward getRewardInfo(float eCPM, AdReward pluginReward, int stepNum);
}
