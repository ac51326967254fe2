// Stand-in for the Baidu Mobile Ads SDK: interstitial ad; a load with an ad place id fills with the placeholder ad,
// whose show reports that it was presented and dismissed; an empty ad place id answers the SDK's error.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class InterstitialAd {
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        Placeholder.post(() -> {
            ready = Placeholder.fills(adPlaceId);
            if (listener == null) return;
            if (ready) listener.onAdReady();
            else listener.onAdFailed(Placeholder.MESSAGE);
        });
    }

    /** Shows the loaded placeholder ad, which the user then closes. */
    public void showAd() {
        if (!ready) return;
        ready = false;
        Placeholder.post(() -> {
            if (listener == null) return;
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public void destroy() { listener = null; }
}
