package com.meltara.speech.voicereadsdk.entrance;

/** Result of loading a voice ad, with the iCPM of both reading steps. */
public interface LormeTecPluginLoadListener {
    void onAdLoadSuccess(float eCPM, float iCPMOne, float iCPMTwo, int maxReadNum, int surplusReadNum);

    void onAdLoadError(int code, String message);
}
