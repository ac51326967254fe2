// Stand-in for the Baidu Mobile Ads SDK: FullScreenVideoAd; a load with an ad place id fills with the placeholder ad,
// whose show reports that it was shown, played to its end and closed; an empty ad place id answers the SDK's error.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd {
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private boolean ready;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        Placeholder.post(() -> {
            ready = Placeholder.fills(adPlaceId);
            if (!ready) {
                listener.onAdFailed(Placeholder.MESSAGE);
                return;
            }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() { return ready; }

    public void show() {
        if (!ready) return;
        ready = false;
        Placeholder.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            rewarded();
            listener.onAdClose(1f);
        });
    }

    /** A reward video rewards here, after the play; a full-screen video has no reward. */
    void rewarded() {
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
