// Stand-in for the AnyThink (TopOn) reward video: every load answers "no ad" through the listener.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    /** Extras only shape a served ad; none is served here. */
    public void setLocalExtra(java.util.Map<String, Object> extra) {
    }

    /** No ad is served, so no app download starts. */
    public void setAdDownloadListener(com.anythink.china.api.ATAppDownloadListener listener) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRewardedVideoAdFailed(AdError.NO_FILL);
        });
    }

    public boolean isAdReady() { return false; }

    public com.anythink.core.api.ATAdStatusInfo checkAdStatus() { return new com.anythink.core.api.ATAdStatusInfo(false); }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
