/*
 * Loads one template banner through the TTAdSdk library, keeps it in a field, and places its
 * rendered view into the caller's container. loadBannerAd builds the ad slot from the parameter
 * object. On a successful load it stores the first ad, binds click, show, render and dislike
 * handling, then tells the listener. Nothing is drawn until showAd calls render; the
 * render-success callback then swaps the new view into the container. destroy releases the stored
 * ad, and each new load releases a different earlier one.
 */
package com.bytedance.sdk.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.b.a_2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorvanor.base.banner.BannerAdListener;
import com.dorvanor.base.banner.BannerAdParam;
import com.dorvanor.base.banner.IBannerAd;

import java.util.List;

public class PangolinBannerAd implements IBannerAd {

    /**
     * Holds the single ad shared by the load callback, showAd and destroy; this class leaves it
     * null until a load succeeds.
     */
    public TTNativeExpressAd mttNativeExpressAd;

    @Override
    public void loadBannerAd(final Context context, final ViewGroup adContainer, final BannerAdParam bannerAdParam, final BannerAdListener bannerAdListener) {

        try {
            // a_2.c receives the context and the app id before the slot is built or the request
            // made.
            a_2.c(context, bannerAdParam.getAppId());

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(bannerAdParam.getAdPosition())
                    .setExpressViewAcceptedSize(bannerAdParam.getExpressViewAcceptedSizeWidth(), bannerAdParam.getExpressViewAcceptedSizeHeight())
                    .setSupportDeepLink(bannerAdParam.isSupportDeepLink()) //设置是否支持DeepLink
                    .setAdCount(bannerAdParam.getAdCount())
                    .build();

            // The outcome arrives through this listener; a failure to even start the request is
            // caught below.
            a_2.a().createAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (bannerAdListener != null) {
                        bannerAdListener.onAdError(code, message);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list counts as a failure and is reported with code 10001 and
                    // an empty message, returning before the field is touched, so any earlier ad
                    // stays in place.
                    if (ads == null || ads.isEmpty()) {
                        if (bannerAdListener != null) {
                            bannerAdListener.onAdError(10001, "");
                        }
                        return;
                    }

                    // The identity check keeps the ad from destroying itself when the library
                    // hands back the same object as last time; only the first ad in the list is
                    // used.
                    if (mttNativeExpressAd != null && mttNativeExpressAd != ads.get(0)) {
                        mttNativeExpressAd.destroy();
                    }
                    mttNativeExpressAd = ads.get(0);

                    // Handlers are bound before the listener hears of the load, so a showAd call
                    // made from that notification renders an ad that is already wired up.
                    bindAdListener(context, adContainer, bannerAdListener);

                    if (bannerAdListener != null) {
                        bannerAdListener.onNativeExpressAdLoad();
                    }

                }
            });
        } catch (Throwable throwable) {
            // Reported as code 0 with an empty message, which tells it apart from the 10001 used
            // for an empty result.
            if (bannerAdListener != null) {
                bannerAdListener.onAdError(0, "");
            }
        }
    }

    /**
     * Wires the stored ad to the listener; it reads mttNativeExpressAd rather than taking the ad
     * as a parameter, so it must run after that field is set.
     */
    private void bindAdListener(final Context context, final ViewGroup adContainer, final BannerAdListener bannerAdListener) {

        //绑定广告
        mttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (bannerAdListener != null) {
                    bannerAdListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (bannerAdListener != null) {
                    bannerAdListener.onAdShow();
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // Clearing first keeps the container to one banner view even after repeated loads,
                // and the container is made visible in case the caller had hidden it.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(view);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures reach the listener through the same onAdError path as load
                // failures, carrying the library's code and message.
                if (bannerAdListener != null) {
                    bannerAdListener.onAdError(code, msg);
                }
            }
        });

        //绑定dislike广告
        bindDislike(context, adContainer, mttNativeExpressAd, bannerAdListener);

        // 4: download-type ad
        if (mttNativeExpressAd.getInteractionType() != 4) {
            // Ads of any other interaction type get no download listener.
            return;
        }

        // Every download callback here is empty, so download progress is not passed on to the
        // caller.
        mttNativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    private void bindDislike(final Context context, final ViewGroup adContainer, TTNativeExpressAd ad, final BannerAdListener bannerAdListener) {
        // The dislike callback needs an Activity; with any other Context, such as an application
        // context, no dislike callback is set at all.
        if (!(context instanceof Activity)) {
            return;
        }

        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason empties the container and notifies the listener, but
                // the ad object stays stored until destroy or the next load.
                adContainer.removeAllViews();
                if (bannerAdListener != null) {
                    bannerAdListener.onAdDislike();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void showAd() {
        // Does nothing before a successful load; otherwise render starts, and the view only
        // appears later through onRenderSuccess.
        if (mttNativeExpressAd != null) {
            mttNativeExpressAd.render();
        }
    }

    @Override
    public void destroy() {
        // Releases only the ad currently stored; the field holds at most one because each load
        // destroys a different predecessor.
        if (mttNativeExpressAd != null) {
            mttNativeExpressAd.destroy();
        }
    }
}
