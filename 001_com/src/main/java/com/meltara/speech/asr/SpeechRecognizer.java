package com.meltara.speech.asr;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

/** The speech recogniser a reading listens with; one at a time, until released. */
public class SpeechRecognizer {
    public static boolean isInitialized;
    public EventManager eventManager;

    public SpeechRecognizer(Context context, EventListener listener) {
        eventManager = EventManagerFactory.create(context, "asr");
        eventManager.registerListener(listener);
        isInitialized = true;
    }

    public void release() {
        eventManager.send("asr.cancel", "{}", null, 0, 0);
        eventManager = null;
        isInitialized = false;
    }
}
