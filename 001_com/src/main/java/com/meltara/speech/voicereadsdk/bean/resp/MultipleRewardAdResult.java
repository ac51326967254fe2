package com.meltara.speech.voicereadsdk.bean.resp;

import android.os.Parcel;

import com.meltara.speech.voicereadsdk.bean.AdReward;

import java.util.HashMap;

/** An ad of the multiple-reward pages: a voice ad whose trial gives the rewards of its map. */
public class MultipleRewardAdResult extends SingleAdDetailResult {
    public MultipleRewardAdResult(Parcel in) {
        super(in);
    }

    public HashMap<Float, AdReward> getRewardMap() {
        return rewardMap;
    }

    public static final Creator<MultipleRewardAdResult> CREATOR = new Creator<MultipleRewardAdResult>() {
        public MultipleRewardAdResult createFromParcel(Parcel in) {
            return new MultipleRewardAdResult(in);
        }

        public MultipleRewardAdResult[] newArray(int size) {
            return new MultipleRewardAdResult[size];
        }
    };
}
