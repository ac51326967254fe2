package com.meltara.speech.network;

import net.NetManage;

/** Holds the voice-read module's backend service, built on the app's retrofit. */
public class ApiClient {
    public final SpeechService service = NetManage.getInstance().getApiServer(SpeechService.class);

    public static class Holder {
        public static final ApiClient INSTANCE = new ApiClient();
    }
}
