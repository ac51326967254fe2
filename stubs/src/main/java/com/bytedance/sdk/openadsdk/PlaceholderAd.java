// Stand-in for the Pangle (ByteDance) ad SDK: the placeholder ad that a load with a code id hands out, one class for
// every kind the loader serves. Its view is a solid block titled 广告; it reports through the listeners that the app
// sets that it rendered, was shown (once its view is on screen), played, rewarded and closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class PlaceholderAd implements TTNativeExpressAd, TTRewardVideoAd, TTFullScreenVideoAd, TTSplashAd {
    /** Its tap would open a landing page; it starts no app download. */
    private static final int INTERACTION_LANDING_PAGE = 3;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final AdSlot slot;
    private final TextView view;
    private ExpressAdInteractionListener expressListener;
    private TTSplashAd.AdInteractionListener splashListener;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private boolean sdkCountdown = true, shown;

    PlaceholderAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFE0B2);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) { MAIN.post(PlaceholderAd.this::onScreen); }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The first time its view is on screen: shown; a splash then ends its countdown unless the app counts down. */
    private void onScreen() {
        if (shown) return;
        shown = true;
        if (expressListener != null) expressListener.onAdShow(view, INTERACTION_LANDING_PAGE);
        if (splashListener != null) {
            splashListener.onAdShow(view, INTERACTION_LANDING_PAGE);
            if (sdkCountdown) splashListener.onAdTimeOver();
        }
    }

    @Override
    public void render() {
        MAIN.post(() -> { if (expressListener != null) expressListener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight); });
    }

    @Override
    public View getExpressAdView() { return view; }

    @Override
    public View getSplashView() { return view; }

    @Override
    public int getImageMode() { return 0; }

    @Override
    public int getInteractionType() { return INTERACTION_LANDING_PAGE; }

    /** The placeholder has no close button, so no dislike reasons. */
    @Override
    public DislikeInfo getDislikeInfo() { return null; }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public void setSlideIntervalTime(int millisecond) {
    }

    @Override
    public void setDislikeDialog(android.app.Dialog dialog) {
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { expressListener = listener; }

    @Override
    public void setSplashInteractionListener(TTSplashAd.AdInteractionListener listener) { splashListener = listener; }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { rewardListener = listener; }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { fullScreenListener = listener; }

    /** It starts no app download. */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** It has no video. */
    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    @Override
    public void setNotAllowSdkCountdown() { sdkCountdown = false; }

    /** The interstitial is shown, and the user closes it. */
    @Override
    public void showInteractionExpressAd(Activity activity) {
        MAIN.post(() -> {
            if (expressListener == null) return;
            expressListener.onAdShow(view, INTERACTION_LANDING_PAGE);
            if (expressListener instanceof TTNativeExpressAd.AdInteractionListener) ((TTNativeExpressAd.AdInteractionListener) expressListener).onAdDismiss();
        });
    }

    /** Plays to its end, rewards what the slot names and closes. */
    @Override
    public void showRewardVideoAd(Activity activity) {
        MAIN.post(() -> {
            if (rewardListener == null) return;
            rewardListener.onAdShow();
            rewardListener.onVideoComplete();
            rewardListener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
            rewardListener.onAdClose();
        });
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        MAIN.post(() -> {
            if (fullScreenListener == null) return;
            fullScreenListener.onAdShow();
            fullScreenListener.onVideoComplete();
            fullScreenListener.onAdClose();
        });
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) { showFullScreenVideoAd(activity); }

    @Override
    public void destroy() { expressListener = null; }
}
