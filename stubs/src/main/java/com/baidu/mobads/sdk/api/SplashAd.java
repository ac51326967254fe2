// Stand-in for the Baidu Mobile Ads SDK: splash ad; with an ad place id the placeholder ad is shown in the app's
// container and then dismissed; an empty ad place id answers the SDK's error.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd {
    private final String adPlaceId;
    private SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        Placeholder.post(() -> {
            if (listener == null) return;
            if (!Placeholder.fills(adPlaceId)) {
                listener.onAdFailed(Placeholder.MESSAGE);
                return;
            }
            container.addView(Placeholder.view(container.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADLoaded();
            listener.onAdPresent();
            Placeholder.post(() -> { if (listener != null) listener.onAdDismissed(); });
        });
    }

    public void destroy() { listener = null; }
}
