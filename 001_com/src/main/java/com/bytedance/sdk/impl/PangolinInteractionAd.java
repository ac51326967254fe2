/*
 * Loads a template ad through the TTAdSdk library and presents it over an activity with
 * showInteractionExpressAd. loadInteractionAd builds an ad slot from the parameter object. On
 * success it keeps the first returned ad in a field and notifies the listener. It then binds
 * dismiss, click, show and render handlers and starts rendering at once. The listener learns of
 * render success through onAdRenderSuccess. destroy and each new load release the stored ad.
 */
package com.bytedance.sdk.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.b.a_2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorvanor.base.interaction.IInteractionAd;
import com.dorvanor.base.interaction.InteractionAdListener;
import com.dorvanor.base.interaction.InteractionAdParam;

import java.util.List;

public class PangolinInteractionAd implements IInteractionAd {

    /**
     * The one ad shared by the load callback, showInteractionAd and destroy; this class leaves it
     * null until a load succeeds.
     */
    public TTNativeExpressAd mttNativeExpressAd;


    @Override
    public void loadInteractionAd(final Context context, final InteractionAdParam interactionAdParam, final InteractionAdListener interactionAdListener) {

        try {
            // a_2.c is handed the context and the app id before the slot is built.
            a_2.c(context, interactionAdParam.getAppId());

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(interactionAdParam.getAdPosition()) //广告位id
                    .setSupportDeepLink(interactionAdParam.isSupportDeepLink()) //设置是否支持DeepLink
                    .setAdCount(interactionAdParam.getAdCount()) //请求广告数量
                    .setExpressViewAcceptedSize(interactionAdParam.getExpressViewAcceptedSizeWidth(), interactionAdParam.getExpressViewAcceptedSizeHeight()) //期望模板广告view的size
                    .setImageAcceptedSize(interactionAdParam.getImageAcceptedSizeWidth(), interactionAdParam.getImageAcceptedSizeHeight())
                    .build();

            // Results come back through this listener rather than as a return value.
            a_2.a().createAdNative(context).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (interactionAdListener != null) {
                        interactionAdListener.onAdError(code, message);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Null or empty results go to the listener as code 10001 with an empty
                    // message, and the stored ad is left untouched.
                    if (ads == null || ads.isEmpty()) {
                        if (interactionAdListener != null) {
                            interactionAdListener.onAdError(10001, "");
                        }
                        return;
                    }

                    // Any earlier ad is released before the new one replaces it.
                    if (mttNativeExpressAd != null) {
                        mttNativeExpressAd.destroy();
                    }

                    // Only the first ad is kept, even if getAdCount asked for more.
                    mttNativeExpressAd = ads.get(0);

                    // mttNativeExpressAd is set before the caller hears of the load, so calling
                    // showInteractionAd from this callback finds the new ad.
                    if (interactionAdListener != null) {
                        interactionAdListener.onNativeExpressAdLoad();
                    }

                    // Binding happens after the load notification but before render, so the
                    // outcome of the render started next reaches the bound handlers.
                    bindAdListener(interactionAdListener);

                    //主动调用render渲染广告
                    mttNativeExpressAd.render();
                }
            });
        } catch (Throwable throwable) {
            // Failures while building the slot or starting the request become code 0 with an empty
            // message.
            if (interactionAdListener != null) {
                interactionAdListener.onAdError(0, "");
            }
        }
    }

    /**
     * Must run after mttNativeExpressAd is set, since it reads the field rather than taking the ad
     * as a parameter.
     */
    private void bindAdListener(final InteractionAdListener interactionAdListener) {

        //绑定广告
        mttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // Dismissal is reported as its own event, separate from errors, and the stored ad
                // is not released by it.
                if (interactionAdListener != null) {
                    interactionAdListener.onAdDismiss();
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                if (interactionAdListener != null) {
                    interactionAdListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (interactionAdListener != null) {
                    interactionAdListener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (interactionAdListener != null) {
                    // Render failure uses the same onAdError path as load failure, carrying the
                    // library's code and message.
                    interactionAdListener.onAdError(code, msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // The two size values are dropped; the listener only learns that rendering
                // succeeded.
                if (interactionAdListener != null) {
                    interactionAdListener.onAdRenderSuccess();
                }
            }
        });

        // 4: download-type ad
        if (mttNativeExpressAd.getInteractionType() != 4) {
            // Ads of any other interaction type get no download listener.
            return;
        }

        // All download callbacks are empty, so download state is not passed on to the caller.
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


    @Override
    public void showInteractionAd(Activity activity) {
        // Does nothing before a successful load; otherwise the library is given the activity to
        // present the stored ad over.
        if (mttNativeExpressAd != null) {
            mttNativeExpressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public void destroy() {
        if (mttNativeExpressAd != null) {
            // Releases the stored ad; a later load also destroys whatever is stored before
            // replacing it.
            mttNativeExpressAd.destroy();
        }
    }
}
