// Stand-in for the AnyThink (TopOn) native loader: a request with a placement id fills with a placeholder ad, handed
// out once by getNativeAd; an empty placement id answers an error.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd ad;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The placeholder takes the size of the view the app puts it in. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(placementId)) ad = new NativeAd();
            if (listener == null) return;
            if (ad != null) listener.onNativeAdLoaded();
            else listener.onNativeAdLoadFail(AdError.NO_PLACEMENT);
        });
    }

    public NativeAd getNativeAd() {
        NativeAd loaded = ad;
        ad = null;
        return loaded;
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(ad != null); }
}
