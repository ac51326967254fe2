// Stand-in for the Bxm (dorvanor) ad aggregator's loaded native express ad.
package com.dorvanor.base.nativeexpress;

import android.app.Activity;
import android.view.View;

public interface ITTNativeExpressAd {
    void render();
    View getExpressAdView();
    int getImageMode();
    int getInteractionType();
    void setCanInterruptVideoPlay(boolean canInterrupt);
    void setSlideIntervalTime(int millisecond);
    void setDislikeCallback(Activity activity, DislikeInteractionCallback callback);
    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    void setVideoAdListener(ExpressVideoAdListener listener);
    void showInteractionExpressAd(Activity activity);
    void destroy();

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
    }

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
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
