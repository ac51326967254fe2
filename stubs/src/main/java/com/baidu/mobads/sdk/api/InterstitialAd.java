// Stand-in for the Baidu Mobile Ads SDK: interstitial ad; answers no fill.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String adPlaceId) {
    }

    public void setListener(InterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        NoFill.post(() -> { if (listener != null) listener.onAdFailed(NoFill.MESSAGE); });
    }

    /** Never reached: no ad is ever ready. */
    public void showAd() {
    }

    public void destroy() { listener = null; }
}
