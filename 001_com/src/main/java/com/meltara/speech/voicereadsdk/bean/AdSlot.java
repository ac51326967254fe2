package com.meltara.speech.voicereadsdk.bean;

/**
 * Which placement an ad is asked for, and for which user.
 */
public class AdSlot {
    private final String resourceId;
    private final String userId;
    private final String mediaExtra;

    private AdSlot(Builder builder) {
        resourceId = builder.resourceId;
        userId = builder.userId;
        mediaExtra = builder.mediaExtra;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getUserId() {
        return userId;
    }

    /** The host app's own id of its user, as given to setUserId. */
    public String getMediaUserId() {
        return userId;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public static class Builder {
        private String resourceId = "";
        private String userId = "";
        private String mediaExtra = "";

        public Builder resourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
