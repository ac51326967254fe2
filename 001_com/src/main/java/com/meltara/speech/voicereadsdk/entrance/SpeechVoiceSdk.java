package com.meltara.speech.voicereadsdk.entrance;

import android.content.Context;

import com.meltara.speech.voicereadsdk.bean.VoiceConfig;

/**
 * Entry point of the voice-read module: holds the application context and the configuration it was started with.
 */
public class SpeechVoiceSdk {
    private static Context context;
    private static VoiceConfig voiceConfig;

    public static void init(Context context, VoiceConfig config) {
        SpeechVoiceSdk.context = context.getApplicationContext();
        voiceConfig = config;
    }
}
