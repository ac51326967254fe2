// Stand-in for the Kuaishou (kwad) ad SDK: loaded full-screen video. The stand-in never loads one (no ad server).
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {
    boolean isAdEnable();
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }
}
