/*
 * Loads a rewarded video ad through KsAdSDK and hands the caller an item that wraps it with the
 * activity and a play config. loadAd stores the caller's listener in a field first, so the shared
 * interaction listener can forward close, error, completion, show, reward and click events to it;
 * skip-to-end and step rewards are not forwarded. A later loadAd call replaces the stored
 * listener, so events from an earlier ad then reach the newer caller. SDK errors pass through, an
 * empty or null list becomes error 10001 and any setup exception becomes error 0.
 */
package com.kwad.dhcw.kssdk;

import ks.adapter.ad.impl.KsRewardVideoItem;
import ks.adapter.ad.impl.KsSdkInitializer;

import android.app.Activity;
import android.content.res.Configuration;

import com.dorvanor.base.rewardvideo.BaseRewardVideoAdListener;
import com.dorvanor.base.rewardvideo.IRewardVideoAd;
import com.dorvanor.base.rewardvideo.RewardAdParam;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class KsRewardAd implements IRewardVideoAd {

    /**
     * Set by loadAd before the request and may be null, so each forwarding callback checks it.
     */
    public BaseRewardVideoAdListener baseRewardVideoAdListener;

    public final KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new KsRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onPageDismiss() {
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onAdClose();
            }
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            if (baseRewardVideoAdListener != null) {
                // The extra play error code becomes the message text, so extra 3 is sent as "3".
                baseRewardVideoAdListener.onAdError(code, String.valueOf(extra));
            }
        }

        @Override
        public void onVideoPlayEnd() {
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onVideoComplete();
            }
        }

        @Override
        public void onVideoPlayStart() {
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onAdShow();
            }
        }

        @Override
        public void onVideoSkipToEnd(long decimal) {
        }

        @Override
        public void onRewardVerify() {
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onRewardVerify();
            }
        }

        @Override
        public void onRewardStepVerify(int step, int stepCount) {
        }

        @Override
        public void onAdClicked() {
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onAdClicked();
            }
        }
    };


    @Override
    public void loadAd(final Activity activity, final RewardAdParam param, final BaseRewardVideoAdListener adListener) {
        try {
            // Stored before anything that can throw, so the interaction listener has a target when
            // the ad's callbacks fire.
            baseRewardVideoAdListener = adListener;
            ((KsSdkInitializer) null).init(activity, param.getAppId());

            long adPositionId = Long.parseLong(param.getAdPosition());
            KsScene scene = new KsScene.Builder(adPositionId)
                    .build();

            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (adListener != null) {
                        adListener.onAdError(code, msg);
                    }
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                    if (list != null && !list.isEmpty()) {
                        //默认第一个
                        KsRewardVideoAd rewardVideoAd = list.get(0);
                        // 横屏显示，默认竖屏
                        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                                .showLandscape(param.getOrientation() == Configuration.ORIENTATION_LANDSCAPE)
                                .build();
                        // The same listener object is attached to every ad this instance loads,
                        // and it reads baseRewardVideoAdListener when each event fires.
                        rewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);

                        // The item carries the config built above, so the orientation is decided
                        // when the ad loads rather than when it is shown.
                        KsRewardVideoItem rewardVideoItem = new KsRewardVideoItem(activity, rewardVideoAd, config);

                        adListener.onRewardVideoAdLoad(rewardVideoItem);
                    } else if (adListener != null) {
                        adListener.onAdError(10001, "");
                    }
                }

                @Override
                public void onRequestResult(int adNumber) {

                }
            });
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onAdError(0, "");
            }
        }
    }
}
