// Stand-in for the Baidu Mobile Ads SDK: pre-roll video ad; answers no fill.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class PatchVideoNative {
    private final IPatchVideoNativeListener listener;

    public PatchVideoNative(Context context, String adPlaceId, RelativeLayout container, IPatchVideoNativeListener listener) {
        this.listener = listener;
    }

    public void requestAd(RequestParameters parameters) {
        NoFill.post(() -> listener.onAdFailed(NoFill.CODE, NoFill.MESSAGE));
    }

    public void setVideoMute(boolean mute) {
    }

    public interface IPatchVideoNativeListener {
        void onAdLoad(String type);
        void onAdFailed(int reason, String message);
        void playCompletion();
        void playError();
        void onAdShow();
        void onAdClick();
    }
}
