/*
 * Loads a full-screen video ad through KsAdSDK, keeps it with the requested orientation, and later
 * shows it in an activity. loadFullVideoAd initialises the SDK, requests an ad for the numeric
 * position id and takes the first ad from the result. If that ad is enabled it is stored, its
 * playback callbacks are wired to the caller's listener and the load is reported. showFullVideoAd
 * does nothing until such an ad has been stored, then plays it landscape or with a null config
 * according to the stored orientation. Every listener call is guarded, so a null listener is
 * accepted.
 */
package com.kwad.dhcw.kssdk;

import ks.adapter.ad.impl.KsSdkInitializer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.dorvanor.base.fullvideo.FullVideoAdListener;
import com.dorvanor.base.fullvideo.FullVideoAdParam;
import com.dorvanor.base.fullvideo.IFullVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class KsFullVideoAd implements IFullVideoAd {

    /**
     * Null until a load succeeds; a later successful load replaces it.
     */
    public KsFullScreenVideoAd mFullScreenVideoAd;
    /**
     * Copied from the load parameters and compared with the Configuration orientation constants in
     * showFullVideoAd.
     */
    public int orientation;

    @Override
    public void loadFullVideoAd(Context context, final FullVideoAdParam param, final FullVideoAdListener adListener) {
        try {
            ((KsSdkInitializer) null).init(context, param.getAppId());

            // A non-numeric position string throws here and is reported as error 0 by the catch
            // block.
            long adPositionId = Long.parseLong(param.getAdPosition());
            KsScene scene = new KsScene.Builder(adPositionId).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (adListener != null) {
                        adListener.onAdError(code, msg);
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                    if (list != null && !list.isEmpty()) {
                        // Only the first ad in the list is used; any others are ignored.
                        KsFullScreenVideoAd ad = list.get(0);
                        // Load success is reported only after the ad is checked. A disabled ad
                        // is not kept and the listener gets error 10001.
                        if (ad != null && ad.isAdEnable()) {
                            mFullScreenVideoAd = ad;
                            orientation = param.getOrientation();
                            // Callbacks map onto the caller's listener: dismiss to close, play
                            // start to show, play end to completion, skip to skip and click to bar
                            // click; a play error sends the extra code as the message text.
                            mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onPageDismiss() {
                                    if (adListener != null) {
                                        adListener.onAdClose();
                                    }
                                }

                                @Override
                                public void onVideoPlayError(int code, int extra) {
                                    if (adListener != null) {
                                        adListener.onAdError(code, String.valueOf(extra));
                                    }
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    if (adListener != null) {
                                        adListener.onVideoComplete();
                                    }
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    if (adListener != null) {
                                        adListener.onAdShow();
                                    }
                                }

                                @Override
                                public void onSkippedVideo() {
                                    if (adListener != null) {
                                        adListener.onSkippedVideo();
                                    }
                                }

                                @Override
                                public void onAdClicked() {
                                    if (adListener != null) {
                                        adListener.onAdVideoBarClick();
                                    }
                                }
                            });
                            // Reported after the ad is stored and its listener set, so a
                            // showFullVideoAd call made from this callback finds the ad.
                            if (adListener != null) {
                                adListener.onFullScreenVideoAdLoad();
                            }
                        } else if (adListener != null) {
                            adListener.onAdError(10001, "");
                        }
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

    @Override
    public void showFullVideoAd(Activity activity) {
        if (mFullScreenVideoAd != null) {
            // Only landscape gets an explicit config; any other value, portrait or undefined,
            // shows with a null config.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                        .showLandscape(true)
                        .build();
                mFullScreenVideoAd.showFullScreenVideoAd(activity, config);
            } else {
                mFullScreenVideoAd.showFullScreenVideoAd(activity, null);
            }
        }
    }
}
