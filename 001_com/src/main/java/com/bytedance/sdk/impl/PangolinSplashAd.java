/*
 * Loads a splash ad through the bundled ad SDK and adapts its callbacks to the app's
 * SplashAdListener. loadAd sets up the SDK with the app id and builds an ad slot from
 * SplashAdParam. It then starts an asynchronous load that uses the param's timeout. Load errors,
 * timeouts and a null result all reach the listener as onAdError. A successful load stores the
 * ad's view in splashView and reports onAdSuccess, and showAd then places that view into the
 * caller's container.
 */
package com.bytedance.sdk.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.b.a_2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dorvanor.base.splash.ISplashAd;
import com.dorvanor.base.splash.SplashAdListener;
import com.dorvanor.base.splash.SplashAdParam;

public class PangolinSplashAd implements ISplashAd {
    /**
     * Set only in onSplashAdLoad, so it stays null until a load succeeds and is replaced by each
     * later successful load.
     */
    public View splashView;

    @Override
    public void loadAd(Context context, SplashAdParam dhcwAdvanceParam, final SplashAdListener splashAdListener) {

        // Any Throwable thrown while setting up or starting the load is reported as onAdError with
        // code 0 and an empty message; callbacks that run after loadAd has returned are outside
        // this catch.
        try {
            a_2.c(context, dhcwAdvanceParam.getAppId());
            TTAdNative ttAdNative = a_2.a().createAdNative(context);
            // The slot uses the param's ad position as the code id and its accepted width and
            // height as the requested image size.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(dhcwAdvanceParam.getAdPosition())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(dhcwAdvanceParam.getBaiDuAcceptedSizeWidth(),
                            dhcwAdvanceParam.getBaiDuAcceptedSizeHeight())
                    .build();

            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (splashAdListener != null) {
                        splashAdListener.onAdError(code, message);
                    }
                }

                @Override
                public void onTimeout() {
                    if (splashAdListener != null) {
                        // A timeout goes through the error callback with the fixed code 10002, so
                        // callers see it as an ordinary load failure.
                        splashAdListener.onAdError(10002, "");
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    // A null ad is treated as a failure with code 10001 rather than as a success.
                    if (ttSplashAd == null) {
                        if (splashAdListener != null) {
                            splashAdListener.onAdError(10001, "");
                        }
                    } else {
                        // Stored before onAdSuccess is dispatched, so a listener that calls showAd
                        // from onAdSuccess finds the view already set.
                        splashView = ttSplashAd.getSplashView();

                        if (splashAdListener != null) {
                            splashAdListener.onAdSuccess();
                        }

                        // The caller-supplied skip view, when present, is hidden once an ad has
                        // loaded.
                        if (dhcwAdvanceParam.getSkipView() != null) {
                            dhcwAdvanceParam.getSkipView().setVisibility(View.GONE);
                        }

                        //  设置SplashView的交互监听器
                        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                if (splashAdListener != null) {
                                    splashAdListener.onAdClick();
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                if (splashAdListener != null) {
                                    splashAdListener.onAdShow();
                                }
                            }

                            // Skip and natural time-over both map to onAdClose, so the listener
                            // cannot tell the two apart.
                            @Override
                            public void onAdSkip() {
                                if (splashAdListener != null) {
                                    splashAdListener.onAdClose();
                                }
                            }

                            @Override
                            public void onAdTimeOver() {
                                if (splashAdListener != null) {
                                    splashAdListener.onAdClose();
                                }
                            }
                        });
                    }
                }
            }, dhcwAdvanceParam.getTimeOut());

        } catch (Throwable e) {
            if (splashAdListener != null) {
                splashAdListener.onAdError(0, "");
            }
        }
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // A null container is ignored; otherwise its existing children are cleared and it is made
        // visible before the splash view is added.
        if (null != viewGroup) {
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.addView(splashView);
        }
    }
}
