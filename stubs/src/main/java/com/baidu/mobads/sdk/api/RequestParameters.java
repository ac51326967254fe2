// Stand-in for the Baidu Mobile Ads SDK: size and download policy of an ad request.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    final int width, height, downloadAppConfirmPolicy;

    private RequestParameters(Builder b) {
        width = b.width;
        height = b.height;
        downloadAppConfirmPolicy = b.policy;
    }

    public static class Builder {
        private int width, height, policy;

        public Builder setWidth(int width) { this.width = width; return this; }

        public Builder setHeight(int height) { this.height = height; return this; }

        public Builder downloadAppConfirmPolicy(int policy) { this.policy = policy; return this; }

        public RequestParameters build() { return new RequestParameters(this); }
    }
}
