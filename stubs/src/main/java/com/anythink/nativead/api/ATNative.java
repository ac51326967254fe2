// Stand-in for the AnyThink (TopOn) native loader: every request answers "no ad" through the listener.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /** Extras only size a served ad; none is served here. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNativeAdLoadFail(AdError.NO_FILL);
        });
    }

    public NativeAd getNativeAd() { return null; }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false); }
}
