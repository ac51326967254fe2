// Stand-in for the Baidu Mobile Ads SDK: splash ad; answers no fill.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd {
    private SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        NoFill.post(() -> { if (listener != null) listener.onAdFailed(NoFill.MESSAGE); });
    }

    public void destroy() { listener = null; }
}
