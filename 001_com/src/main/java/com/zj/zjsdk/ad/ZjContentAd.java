/*
 * Content ad wrapper that builds an adapter only for the "ks" platform, and only when the class
 * com.kwad.sdk.api.KsContentPage can be loaded. A failed lookup or an unsupported platform is
 * reported once through onZjAdError from the constructor. showAd and hideAd delegate to the
 * adapter and do nothing when none was built.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.adapter.ks.KsContentAdapter;
import com.zj.zjsdk.base.ContentAdBase;
import com.zj.zjsdk.core.AdPreloader;
import com.zj.zjsdk.core.config.ZjSdkConfig;

public class ZjContentAd extends ContentAdBase {
    private ContentAdBase adapter;
    private static final String TAG = ZjContentAd.class.getSimpleName();

    public ZjContentAd(Activity context, ZjContentAdListener listener, String advertisingId) {
        super(context, listener, advertisingId);
        AdPreloader.instance().preload(advertisingId);
        // Looked up under the fixed type "ContentAD" rather than an adType field.
        ZjSdkConfig.AdConfig adcfg = ZjSdkConfig.instance().getAdConfig(advertisingId, "ContentAD");
        ZjAdError ade = null;
        if (adcfg != null && adcfg.isValid()) {
            Log.i(TAG, adcfg.platform);
            Log.i(TAG, adcfg.adId);
            if (adcfg.platform.equals("ks")) {
                Log.d("test", "ZjContentAd.ks");
                if (adcfg.initSwitch == 1) {
                    ZjSdk.initKs(context.getApplicationContext());
                }

                // Reflection check for the optional SDK. On failure the error is reported and the
                // constructor returns early, so the shared report at the end does not repeat it.
                try {
                    // sdk检测
                    Class.forName("com.kwad.sdk.api.KsContentPage");
                } catch (ClassNotFoundException e) {

                    ade = new ZjAdError(999997, "未检测到视频内容SDK");
                    onZjAdError(ade);
                    return;
                }

                adapter = new KsContentAdapter(context, listener, adcfg.adId);

            } else if (adcfg.platform.equals("BMH")) {
                Log.d("test", "ZjContentAd.ks");
            } else {
                ade = new ZjAdError(999997, "Platform not support");

            }
        } else {
            ade = new ZjAdError(999999, "未找到广告位");
        }
        if (ade != null) {
            onZjAdError(ade);
        }
    }

    public void regContentAd(Context con, String appId) {
    }

    @Override
    public void showAd(int channelid) {
        if (adapter != null)
            adapter.showAd(channelid);
    }

    @Override
    public void hideAd() {
        if (adapter != null)
            adapter.hideAd();
    }

}
