// Stand-in for the AnyThink (TopOn) interstitial: a load with a placement id fills with a placeholder ad, whose
// show reports through the listener that it was shown and closed; an empty placement id answers an error.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !TextUtils.isEmpty(placementId);
            if (listener == null) return;
            if (ready) listener.onInterstitialAdLoaded();
            else listener.onInterstitialAdLoadFail(AdError.NO_PLACEMENT);
        });
    }

    public boolean isAdReady() { return ready; }

    public com.anythink.core.api.ATAdStatusInfo checkAdStatus() { return new com.anythink.core.api.ATAdStatusInfo(ready); }

    /** Shows the loaded placeholder ad, which the user then closes. */
    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
