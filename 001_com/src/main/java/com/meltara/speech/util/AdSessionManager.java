package com.meltara.speech.util;

/** The shown ad's session: once its reward dialog is gone, the ad ends. */
public class AdSessionManager {
    public static class Holder {
        public static final AdSessionManager INSTANCE = new AdSessionManager();
    }

    public void onRewardDialogDismissed() {
        Analytics.AnalyticsEvents.INSTANCE.report();
    }
}
