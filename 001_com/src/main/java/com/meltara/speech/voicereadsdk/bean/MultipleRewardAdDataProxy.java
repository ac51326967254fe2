package com.meltara.speech.voicereadsdk.bean;

import com.meltara.speech.voicereadsdk.bean.resp.MultipleRewardAdResult;

/** An ad loaded for the multiple-reward pages. */
public class MultipleRewardAdDataProxy extends SingleAdDataProxy {
    public MultipleRewardAdDataProxy(MultipleRewardAdResult data) {
        super(data);
    }
}
