// Stand-in for the AnyThink (TopOn) interstitial: every load answers "no ad" through the listener.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInterstitialAdLoadFail(AdError.NO_FILL);
        });
    }

    public boolean isAdReady() { return false; }

    public com.anythink.core.api.ATAdStatusInfo checkAdStatus() { return new com.anythink.core.api.ATAdStatusInfo(false); }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
