/*
 * Loads a full-screen video ad through the TTAdSdk library and shows it on demand. loadFullVideoAd
 * turns the parameter object into an ad slot and starts the request. On success the ad is stored
 * in a field and the listener is told. The ad's playback events are then forwarded to that same
 * listener. showFullVideoAd plays whatever ad the field holds, so it must follow a successful
 * load.
 */
package com.bytedance.sdk.impl;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.b.a_2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dorvanor.base.fullvideo.FullVideoAdListener;
import com.dorvanor.base.fullvideo.FullVideoAdParam;
import com.dorvanor.base.fullvideo.IFullVideoAd;

public class PangolinFullVideoAd implements IFullVideoAd {

    /**
     * Set only by a successful load and read by showFullVideoAd; a later successful load replaces
     * it.
     */
    public TTFullScreenVideoAd mttFullScreenVideoAd;

    @Override
    public void loadFullVideoAd(final Context context, final FullVideoAdParam fullVideoAdParam, final FullVideoAdListener fullVideoAdListener) {

        try {
            // a_2.c gets the context and the app id before anything else in the request.
            a_2.c(context, fullVideoAdParam.getAppId());

            // Orientation is passed as 2 only when the parameter says 2; any other value, for
            // example 0 or 3, becomes 1.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(fullVideoAdParam.getAdPosition())
                    .setSupportDeepLink(fullVideoAdParam.isSupportDeepLink()) //设置是否支持DeepLink
                    .setExpressViewAcceptedSize(fullVideoAdParam.getExpressViewAcceptedSizeWidth(), fullVideoAdParam.getExpressViewAcceptedSizeHeight())
                    .setImageAcceptedSize(fullVideoAdParam.getImageAcceptedSizeWidth(), fullVideoAdParam.getImageAcceptedSizeHeight())
                    .setAdCount(fullVideoAdParam.getAdCount())
                    .setOrientation(fullVideoAdParam.getOrientation() == 2 ? 2 : 1) //设置期望视频播放的方向
                    .build();

            a_2.a().createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (fullVideoAdListener != null) {
                        fullVideoAdListener.onAdError(code, message);
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

                    // A null ad is treated as a failure with code 10001 and an empty message, and
                    // the field keeps its previous value.
                    if (ttFullScreenVideoAd == null) {
                        if (fullVideoAdListener != null) {
                            fullVideoAdListener.onAdError(10001, "");
                        }
                        return;
                    }

                    // Stored before the listener is notified, so calling showFullVideoAd from
                    // onFullScreenVideoAdLoad finds this ad.
                    mttFullScreenVideoAd = ttFullScreenVideoAd;
                    if (fullVideoAdListener != null) {
                        fullVideoAdListener.onFullScreenVideoAdLoad();
                    }

                    // Playback events are bound after the load notification; each one is passed to
                    // the listener under the same name.
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            if (fullVideoAdListener != null) {
                                fullVideoAdListener.onAdShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (fullVideoAdListener != null) {
                                fullVideoAdListener.onAdVideoBarClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (fullVideoAdListener != null) {
                                fullVideoAdListener.onAdClose();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (fullVideoAdListener != null) {
                                fullVideoAdListener.onVideoComplete();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (fullVideoAdListener != null) {
                                fullVideoAdListener.onSkippedVideo();
                            }
                        }
                    });
                }

                @Override
                public void onFullScreenVideoCached() {
                    // Only this no-argument cache callback is forwarded; the overload below that
                    // carries the ad does nothing.
                    if (fullVideoAdListener != null) {
                        fullVideoAdListener.onFullScreenVideoCached();
                    }
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                }
            });
        } catch (Throwable throwable) {
            // A failure while building the slot or starting the request is reported as code 0 with
            // an empty message.
            if (fullVideoAdListener != null) {
                fullVideoAdListener.onAdError(0, "");
            }
        }
    }

    @Override
    public void showFullVideoAd(Activity activity) {
        // Before any successful load this call does nothing; otherwise each call hands the stored
        // ad and the given activity to the library.
        if (mttFullScreenVideoAd != null) {
            //展示广告
            mttFullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }
}
