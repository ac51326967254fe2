// Stand-in for the Pangle (ByteDance) ad SDK: ad request. The stand-in keeps what its placeholder ads use: the code id,
// the express view size and the reward; the other settings only shape a served ad.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId, rewardName;
    final float expressWidth, expressHeight;
    final int rewardAmount;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
    }

    public static class Builder {
        private String codeId, rewardName;
        private float expressWidth, expressHeight;
        private int rewardAmount;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { expressWidth = width; expressHeight = height; return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setRewardName(String name) { rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { rewardAmount = amount; return this; }

        public AdSlot build() { return new AdSlot(this); }
    }
}
