package com.meltara.speech.voicereadsdk.entrance;

/** Result of loading a voice ad. */
public interface LormeTecLoadListener {
    void onAdLoadSuccess(float eCPM, int maxReadNum, int surplusReadNum);

    void onAdLoadError(int code, String message);
}
