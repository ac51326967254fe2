/*
 * Loads a rewarded video ad through the TTAdSdk library and hands the caller a PangolinRewardItem
 * for showing it later. loadAd builds the ad slot from the parameter object, including the user id
 * and media extra, and starts the request. On success it binds the ad's playback events to the
 * caller's listener, then wraps the ad with the activity. The class keeps no ad of its own: the
 * returned item is the only holder, and showing goes through it.
 */
package com.bytedance.sdk.impl;

import android.app.Activity;

import com.bytedance.sdk.b.a_2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dorvanor.base.rewardvideo.BaseRewardVideoAdListener;
import com.dorvanor.base.rewardvideo.IRewardVideoAd;
import com.dorvanor.base.rewardvideo.RewardAdParam;

public class PangolinRewardAd implements IRewardVideoAd {

    @Override
    public void loadAd(final Activity activity, final RewardAdParam rewardAdParam, final BaseRewardVideoAdListener rewardVideoAdListener) {
        try {
            // a_2.c takes the activity as context along with the app id; in the slot built next,
            // an orientation of 2 is kept and any other value, such as 0, becomes 1.
            a_2.c(activity, rewardAdParam.getAppId());

            //创建激励广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(rewardAdParam.getAdPosition())
                    .setSupportDeepLink(rewardAdParam.isSupportDeepLink()) //设置是否支持DeepLink
                    .setAdCount(rewardAdParam.getAdCount())
                    .setExpressViewAcceptedSize(rewardAdParam.getExpressViewAcceptedSizeWidth(), rewardAdParam.getExpressViewAcceptedSizeHeight()) //期望模板广告view的size
                    .setImageAcceptedSize(rewardAdParam.getImageAcceptedSizeWidth(), rewardAdParam.getImageAcceptedSizeHeight())
                    .setOrientation(rewardAdParam.getOrientation() == 2 ? 2 : 1) //设置期望视频播放的方向
                    .setMediaExtra(rewardAdParam.getMediaExtra()) //用户透传的信息
                    .setUserID(rewardAdParam.getUserId()) //用户唯一Id
                    .build();

            //请求激励广告
            a_2.a().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Load failures pass the library's code and message straight through.
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onAdError(code, message);
                    }
                }

                //视频缓存成功
                @Override
                public void onRewardVideoCached() {
                    // Only the no-argument cache callback is forwarded; the overload that carries
                    // the ad is ignored.
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onRewardVideoCached();
                    }
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                }

                //视频加载成功
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    // A null ad becomes error code 10001 with an empty message, and nothing is
                    // wrapped or handed out.
                    if (ttRewardVideoAd == null) {
                        if (rewardVideoAdListener != null) {
                            rewardVideoAdListener.onAdError(10001, "");
                        }
                        return;
                    }

                    // Handlers are attached before the item is handed out, so playback started
                    // through the item right away already reports to the listener.
                    ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            if (rewardVideoAdListener != null) {
                                rewardVideoAdListener.onAdShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            if (rewardVideoAdListener != null) {
                                // A click on the video bar is reported to the listener as a
                                // general click.
                                rewardVideoAdListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            if (rewardVideoAdListener != null) {
                                rewardVideoAdListener.onAdClose();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (rewardVideoAdListener != null) {
                                rewardVideoAdListener.onVideoComplete();
                            }
                        }

                        @Override
                        public void onVideoError() {
                            if (rewardVideoAdListener != null) {
                                // Playback errors carry no details from the library; the listener
                                // gets code 10003 and an empty message.
                                rewardVideoAdListener.onAdPlayError(10003, "");
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                            if (rewardVideoAdListener != null && rewardVerify) {
                                // The amount, name, code and message are all dropped;
                                // the listener is only told when verification succeeded.
                                rewardVideoAdListener.onRewardVerify();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (rewardVideoAdListener != null) {
                                // Skipping is reported separately from completion, so the caller
                                // can tell the two apart.
                                rewardVideoAdListener.onSkippedVideo();
                            }
                        }
                    });


                    //通知广告加载成功
                    if (rewardVideoAdListener != null) {
                        // The item keeps both the activity and the ad, so the caller can show the
                        // video later without holding either one.
                        rewardVideoAdListener.onRewardVideoAdLoad(new PangolinRewardItem(activity, ttRewardVideoAd));
                    }
                }
            });
        } catch (Throwable throwable) {
            if (rewardVideoAdListener != null) {
                // Errors thrown while building the slot or starting the request are reported as
                // code 0 with an empty message.
                rewardVideoAdListener.onAdError(0, "");
            }
        }
    }
}
