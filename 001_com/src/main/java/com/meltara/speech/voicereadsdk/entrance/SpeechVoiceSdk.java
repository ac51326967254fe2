package com.meltara.speech.voicereadsdk.entrance;

import android.content.Context;

import com.meltara.speech.voicereadsdk.bean.VoiceConfig;

/**
 * Entry point of the voice-read module: starts its manager with the configuration and hands it out.
 */
public class SpeechVoiceSdk {
    public static void init(Context context, VoiceConfig config) {
        getAdManger().init(context, config);
    }

    public static SpeechVoiceManager getAdManger() {
        return SpeechVoiceManager.getVoiceManager();
    }
}
