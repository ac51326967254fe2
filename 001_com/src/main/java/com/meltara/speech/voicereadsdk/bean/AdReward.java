package com.meltara.speech.voicereadsdk.bean;

import com.meltara.speech.util.RewardTextFormatter;

/**
 * A reward offered for a reading step: its amount and the name of its unit.
 */
public class AdReward implements java.io.Serializable {
    private float rewardCount;
    private String rewardName;

    public AdReward(float rewardCount, String rewardName) {
        this.rewardCount = rewardCount;
        this.rewardName = rewardName;
    }

    public float getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(float rewardCount) {
        this.rewardCount = rewardCount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    /** The amount followed by its unit, e.g. "0.5元". */
    public String getRewardInfo() {
        return RewardTextFormatter.format(rewardCount) + (rewardName == null ? "" : rewardName);
    }
}
