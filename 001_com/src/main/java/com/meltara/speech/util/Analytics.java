package com.meltara.speech.util;

import com.meltara.speech.reward.ActivityTracker;
import com.meltara.speech.voicereadsdk.entrance.LormeTecListener;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;

/** Ends the shown ad: closes its pages and tells the host. */
public class Analytics {
    public static class AnalyticsEvents {
        public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

        public void report() {
            ActivityTracker.finishAll();
            LormeTecListener listener = SpeechVoiceSdk.getAdManger().getLormeTecListener();
            if (listener != null) listener.onAdClose();
        }

        /** Left before the reward was earned: the ad closes all the same. */
        public void reportFailure() {
            report();
        }
    }
}
