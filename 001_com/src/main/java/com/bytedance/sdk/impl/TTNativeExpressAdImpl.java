/*
 * Wraps the SDK's native express ad behind the app's ITTNativeExpressAd interface. Every method
 * forwards directly to the wrapped instance. The three listener setters translate the app's
 * callback types into the SDK's by creating anonymous SDK listeners that relay each event to the
 * supplied object.
 */
package com.bytedance.sdk.impl;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorvanor.base.nativeexpress.ITTNativeExpressAd;

public class TTNativeExpressAdImpl implements ITTNativeExpressAd {

    /**
     * Every method dereferences it without a null check, so the constructor must receive a
     * non-null ad.
     */
    public final TTNativeExpressAd nativeExpressAd;

    public TTNativeExpressAdImpl(TTNativeExpressAd ttNativeExpressAd) {
        nativeExpressAd = ttNativeExpressAd;
    }

    @Override
    public void destroy() {
        nativeExpressAd.destroy();
    }

    @Override
    public View getExpressAdView() {
        return nativeExpressAd.getExpressAdView();
    }

    @Override
    public int getImageMode() {
        return nativeExpressAd.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return nativeExpressAd.getInteractionType();
    }

    @Override
    public void render() {
        // Rendering results arrive through the SDK's onRenderSuccess or onRenderFail, which reach
        // the app only if setExpressInteractionListener has installed a relay.
        nativeExpressAd.render();
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        nativeExpressAd.setCanInterruptVideoPlay(canInterrupt);
    }

    @Override
    public void setDislikeCallback(Activity activity, final DislikeInteractionCallback callback) {
        // The caller's callback is captured and called from the SDK's events, so it must be
        // non-null; a null value would fail only when the SDK first reports a choice or a cancel.
        nativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The SDK's enforce flag is dropped; only the position and value reach the app
                // callback.
                callback.onSelected(position, value);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            // The SDK's show event has no counterpart in the app interface, so it is swallowed
            // here.
            @Override
            public void onShow() {

            }
        });
    }

    @Override
    public void setExpressInteractionListener(final ExpressAdInteractionListener listener) {
        // Each interaction event is passed through with its arguments unchanged, including the
        // rendered width and height on success and the message and code on failure.
        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                listener.onAdClicked(view, type);
            }

            @Override
            public void onAdShow(View view, int type) {
                listener.onAdShow(view, type);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                listener.onRenderFail(view, msg, code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    @Override
    public void setSlideIntervalTime(int millisecond) {
        // The interval is passed through in milliseconds with no range check here.
        nativeExpressAd.setSlideIntervalTime(millisecond);
    }

    @Override
    public void setVideoAdListener(final ExpressVideoAdListener videoAdListener) {
        // Every video event is forwarded one-to-one with the same arguments; the captured listener
        // is dereferenced on each event, so it must be non-null.
        nativeExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onClickRetry() {
                videoAdListener.onClickRetry();
            }

            @Override
            public void onProgressUpdate(long duration, long current) {
                videoAdListener.onProgressUpdate(duration, current);
            }

            @Override
            public void onVideoAdComplete() {
                videoAdListener.onVideoAdComplete();
            }

            @Override
            public void onVideoAdContinuePlay() {
                videoAdListener.onVideoAdContinuePlay();
            }

            @Override
            public void onVideoAdPaused() {
                videoAdListener.onVideoAdPaused();
            }

            @Override
            public void onVideoAdStartPlay() {
                videoAdListener.onVideoAdStartPlay();
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                videoAdListener.onVideoError(errorCode, extraCode);
            }

            @Override
            public void onVideoLoad() {
                videoAdListener.onVideoLoad();
            }
        });
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        // Display is delegated to the SDK with the given activity.
        nativeExpressAd.showInteractionExpressAd(activity);
    }
}
