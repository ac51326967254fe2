// Stand-in for the Baidu Mobile Ads SDK: RewardVideoAd; loading answers no fill, so it is never ready.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() { NoFill.post(() -> listener.onAdFailed(NoFill.MESSAGE)); }

    public boolean isReady() { return false; }

    public void show() {
    }

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdSkip(float playScale);
        void onRewardVerify(boolean verified);
        void onAdLoaded();
    }
}
