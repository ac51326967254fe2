// Stand-in for the AnyThink (TopOn) reward video: a load with a placement id fills with a placeholder ad, whose
// show reports through the listener that it played, rewarded and closed; an empty placement id answers an error.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    /** Extras only shape a served ad; the placeholder has no shape to set. */
    public void setLocalExtra(java.util.Map<String, Object> extra) {
    }

    /** The placeholder ad starts no app download. */
    public void setAdDownloadListener(com.anythink.china.api.ATAppDownloadListener listener) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !TextUtils.isEmpty(placementId);
            if (listener == null) return;
            if (ready) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailed(AdError.NO_PLACEMENT);
        });
    }

    public boolean isAdReady() { return ready; }

    public com.anythink.core.api.ATAdStatusInfo checkAdStatus() { return new com.anythink.core.api.ATAdStatusInfo(ready); }

    /** Plays the loaded placeholder ad to its end: started, rewarded, ended, closed. */
    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
