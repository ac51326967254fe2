// Stand-in for the Baidu Mobile Ads SDK: pre-roll video ad; a request with an ad place id shows the placeholder ad in
// the app's container and reports it loaded, shown and played to its end; an empty ad place id answers the SDK's error.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class PatchVideoNative {
    private final String adPlaceId;
    private final RelativeLayout container;
    private final IPatchVideoNativeListener listener;

    public PatchVideoNative(Context context, String adPlaceId, RelativeLayout container, IPatchVideoNativeListener listener) {
        this.adPlaceId = adPlaceId;
        this.container = container;
        this.listener = listener;
    }

    public void requestAd(RequestParameters parameters) {
        Placeholder.post(() -> {
            if (!Placeholder.fills(adPlaceId)) {
                listener.onAdFailed(Placeholder.CODE, Placeholder.MESSAGE);
                return;
            }
            container.addView(Placeholder.view(container.getContext()), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            listener.onAdLoad("video");
            listener.onAdShow();
            listener.playCompletion();
        });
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
