// Stand-in for the AnyThink (TopOn) splash ad: a load with a placement id fills with a placeholder ad, shown as a
// solid block titled 广告 in the app's container and then dismissed; an empty placement id answers an error.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, TTATRequestInfo requestInfo, ATSplashAdListener listener, int timeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The placeholder takes the size of the container it is shown in. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !TextUtils.isEmpty(placementId);
            if (listener == null) return;
            if (ready) listener.onAdLoaded(false);
            else listener.onNoAdError(AdError.NO_PLACEMENT);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        container.addView(com.anythink.banner.api.ATBannerView.placeholder(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = new ATAdInfo();
        if (listener != null) listener.onAdShow(info);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdDismiss(info, null);
        });
    }
}
