/*
 * Loads template native ads through the TTAdSdk library and hands every returned ad to the caller,
 * each wrapped in TTNativeExpressAdImpl. Unlike the banner and interaction loaders it keeps no
 * field and no reference to the ads, so everything done with them afterwards happens through the
 * list the listener receives.
 */
package com.bytedance.sdk.impl;

import android.content.Context;

import com.bytedance.sdk.b.a_2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorvanor.base.nativeexpress.INativeExpressAd;
import com.dorvanor.base.nativeexpress.ITTNativeExpressAd;
import com.dorvanor.base.nativeexpress.NativeExpressAdListener;
import com.dorvanor.base.nativeexpress.NativeExpressAdParam;

import java.util.ArrayList;
import java.util.List;

public class PangolinNativeExpressAd implements INativeExpressAd {

    @Override
    public void loadNativeExpressAd(final Context context, final NativeExpressAdParam nativeExpressAdParam, final NativeExpressAdListener nativeExpressAdListener) {
        try {
            // a_2.c receives the context and the app id before the slot is built.
            a_2.c(context, nativeExpressAdParam.getAppId());

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(nativeExpressAdParam.getAdPosition())
                    .setSupportDeepLink(nativeExpressAdParam.isSupportDeepLink()) //设置是否支持DeepLink
                    .setAdCount(nativeExpressAdParam.getAdCount()) //请求广告数量
                    .setExpressViewAcceptedSize(nativeExpressAdParam.getExpressViewAcceptedSizeWidth(), nativeExpressAdParam.getExpressViewAcceptedSizeHeight()) //期望模板广告view的size
                    .setImageAcceptedSize(nativeExpressAdParam.getImageAcceptedSizeWidth(), nativeExpressAdParam.getImageAcceptedSizeHeight())
                    .build();

            a_2.a().createAdNative(context).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (nativeExpressAdListener != null) {
                        nativeExpressAdListener.onAdError(code, message);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list is reported as code 10001 with an empty message.
                    if (ads == null || ads.isEmpty()) {
                        if (nativeExpressAdListener != null) {
                            nativeExpressAdListener.onAdError(10001, "");
                        }
                        return;
                    }
                    // Wrapping happens only when there is a listener; the new list keeps the
                    // library's order with one wrapper per ad, so three ads give a list of three.
                    if (nativeExpressAdListener != null) {
                        List<ITTNativeExpressAd> nativeExpressAds = new ArrayList<>();
                        for (TTNativeExpressAd ad : ads) {
                            nativeExpressAds.add(new TTNativeExpressAdImpl(ad));
                        }
                        nativeExpressAdListener.onNativeExpressAdLoad(nativeExpressAds);
                    }
                }
            });
        } catch (Throwable throwable) {
            // Exceptions thrown while building the slot or starting the request are reported as
            // code 0 with an empty message.
            if (nativeExpressAdListener != null) {
                nativeExpressAdListener.onAdError(0, "");
            }
        }
    }
}
