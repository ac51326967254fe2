// Stand-in for the Baidu Mobile Ads SDK: FullScreenVideoAd; loading answers no fill, so it is never ready.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() { NoFill.post(() -> listener.onAdFailed(NoFill.MESSAGE)); }

    public boolean isReady() { return false; }

    public void show() {
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdSkip(float playScale);
        void onAdLoaded();
    }
}
