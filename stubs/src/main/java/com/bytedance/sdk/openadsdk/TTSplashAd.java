// Stand-in for the Pangle (ByteDance) ad SDK: loaded splash. The stand-in loads a placeholder (PlaceholderAd).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();
    void setSplashInteractionListener(AdInteractionListener listener);
    void setNotAllowSdkCountdown();
    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }
}
