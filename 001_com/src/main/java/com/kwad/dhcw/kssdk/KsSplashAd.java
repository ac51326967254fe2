/*
 * Adapts the KsAdSDK splash ad API to ISplashAd in two steps. loadAd hides any skip view, builds a
 * scene from the ad position and requests a splash ad. Once the ad loads, it keeps the ad's view
 * in adView and reports onAdSuccess. showAd then places that view into a container. The SDK's load
 * and display callbacks are translated into SplashAdListener events, and each listener call is
 * skipped when the listener is null.
 */
package com.kwad.dhcw.kssdk;

import ks.adapter.ad.impl.KsSdkInitializer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanor.base.splash.ISplashAd;
import com.dorvanor.base.splash.SplashAdListener;
import com.dorvanor.base.splash.SplashAdParam;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

public class KsSplashAd implements ISplashAd {

    /**
     * Null until a splash ad loads; it is written in the SDK load callback and read by showAd,
     * which does nothing while it is still null.
     */
    public View adView;

    @Override
    public void loadAd(final Context context, SplashAdParam splashAdParam, final SplashAdListener adListener) {
        try {
            // The skip view is hidden before loading begins, and nothing in this class shows it
            // again.
            if (splashAdParam.getSkipView() != null) {
                splashAdParam.getSkipView().setVisibility(View.GONE);
            }

            KsSdkInitializer ksSdkInitializer = null;
            ksSdkInitializer.init(context, splashAdParam.getAppId());
            // The ad position must be a decimal long; a value like "abc" makes Long.parseLong
            // throw, and the catch below then reports onAdError(0, "").
            KsScene scene = new KsScene.Builder(Long.parseLong(splashAdParam.getAdPosition()))
                    .build();

            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (adListener != null) {
                        adListener.onAdError(code, msg);
                    }
                }

                @Override
                public void onRequestResult(int adNumber) {
                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                    // A load callback without an ad is reported as error 10001 with an empty
                    // message, and no view is stored.
                    if (ksSplashScreenAd == null) {
                        if (adListener != null) {
                            adListener.onAdError(10001, "");
                        }
                        return;
                    }

                    adView = ksSplashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (adListener != null) {
                                adListener.onAdClick();
                            }
                        }

                        @Override
                        public void onAdShowError(int code, String extra) {
                            if (adListener != null) {
                                adListener.onAdError(code, extra);
                            }
                        }

                        @Override
                        public void onAdShowStart() {
                            if (adListener != null) {
                                adListener.onAdShow();
                            }
                        }

                        // Both the natural end of the ad and a user skip map to onAdClose, so the
                        // listener cannot tell them apart.
                        @Override
                        public void onAdShowEnd() {
                            if (adListener != null) {
                                adListener.onAdClose();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {
                        }

                        @Override
                        public void onSkippedAd() {
                            if (adListener != null) {
                                adListener.onAdClose();
                            }
                        }

                    });

                    // Success is reported only after adView has been assigned, so a showAd call
                    // made from onAdSuccess finds the view ready.
                    if (adListener != null) {
                        adListener.onAdSuccess();
                    }
                }
            });
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onAdError(0, "");
            }
        }
    }

    @Override
    public void showAd(ViewGroup adViewGroup) {
        // The container is cleared first, so repeated calls leave exactly one ad view in it.
        if (adViewGroup != null && adView != null) {
            adViewGroup.removeAllViews();
            adViewGroup.addView(adView);
        }
    }
}
