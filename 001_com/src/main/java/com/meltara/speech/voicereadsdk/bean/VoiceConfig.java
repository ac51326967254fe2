package com.meltara.speech.voicereadsdk.bean;

/**
 * Settings of the voice-read module: the app's credentials and how it shows its results.
 */
public class VoiceConfig {
    private final String appId;
    private final String appSecret;
    private final boolean showToast;
    private final boolean debug;
    private final boolean showLoadingView;

    private VoiceConfig(Builder builder) {
        appId = builder.appId;
        appSecret = builder.appSecret;
        showToast = builder.showToast;
        debug = builder.debug;
        showLoadingView = builder.showLoadingView;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;
        private String appSecret;
        private boolean showToast;
        private boolean debug;
        private boolean showLoadingView;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder showToast(boolean showToast) {
            this.showToast = showToast;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder showLoadingView(boolean showLoadingView) {
            this.showLoadingView = showLoadingView;
            return this;
        }

        public VoiceConfig build() {
            return new VoiceConfig(this);
        }
    }
}
