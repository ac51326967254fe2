// Stand-in for the AnyThink (TopOn) splash ad: every load answers "no ad" through the listener.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;

import java.util.Map;

public class ATSplashAd {
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, TTATRequestInfo requestInfo, ATSplashAdListener listener, int timeout) {
        this.listener = listener;
    }

    /** Extras only size a served ad; none is served here. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNoAdError(AdError.NO_FILL);
        });
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show(Activity activity, ViewGroup container) {
    }
}
