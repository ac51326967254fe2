package com.meltara.speech.service;

import com.meltara.speech.net.EmptyResponseCallback;
import com.meltara.speech.net.RequestBuilder;
import com.meltara.speech.network.ApiClient;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Reports the module's page events to the backend, with the user of the current ad slot. */
public class EventTracker {
    public static void track(String event) {
        track(event, Collections.emptyMap());
    }

    public static void track(String event, Map<String, ?> params) {
        AdSlot slot = SpeechVoiceSdk.getAdManger().getAdSlot();
        HashMap<String, Object> body = new HashMap<>();
        body.put("event", event);
        body.put("params", new HashMap<>(params)); // a plain map: gson reads no JDK-private map class
        body.put("userId", slot == null ? "" : slot.getUserId());
        ApiClient.Holder.INSTANCE.service.trackEvent(RequestBuilder.build(body)).enqueue(new EmptyResponseCallback<>());
    }

    public static void onEvent(String event) {
        track(event);
    }
}
