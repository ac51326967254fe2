// Stand-in for the Pangle (ByteDance) ad SDK: loaded express ad. The stand-in loads a placeholder (PlaceholderAd).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    void render();
    View getExpressAdView();
    int getImageMode();
    int getInteractionType();
    DislikeInfo getDislikeInfo();
    void setCanInterruptVideoPlay(boolean canInterrupt);
    void setSlideIntervalTime(int millisecond);
    void setDislikeDialog(android.app.Dialog dialog);
    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    void setDownloadListener(TTAppDownloadListener listener);
    void setVideoAdListener(ExpressVideoAdListener listener);
    void showInteractionExpressAd(Activity activity);
    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    interface ExpressVideoAdListener {
        void onVideoLoad();
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long duration, long current);
        void onVideoAdComplete();
        void onClickRetry();
    }
}
