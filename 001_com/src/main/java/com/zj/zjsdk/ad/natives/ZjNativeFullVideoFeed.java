/*
 * Wraps a FullVideoFeedAdapter for a full-video feed position. The constructor preloads posId,
 * looks up the config for the base class's adType and, if it is valid, creates the adapter with
 * its adId. Both loadAd overloads delegate to that adapter, and there is no fallback to other
 * configured ads.
 */
package com.zj.zjsdk.ad.natives;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.platform.video.feed.FullVideoFeedAdapter;
import com.zj.zjsdk.base.natives.BaseFullVideoFeed;
import com.zj.zjsdk.core.AdPreloader;
import com.zj.zjsdk.core.config.ZjSdkConfig;

public class ZjNativeFullVideoFeed extends BaseFullVideoFeed {
    BaseFullVideoFeed adapter;

    public ZjNativeFullVideoFeed(Activity activity, String posId, ZjNativeFullVideoFeedListener feedListener) {
        super(activity, posId, feedListener);
        AdPreloader.getInstance().preload(posId);
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(posId, adType);
        // When no valid config is found, the listener hears 999999 and every later load does nothing.
        if (adConfig != null && adConfig.isValid()) {
            adapter = new FullVideoFeedAdapter(activity, adConfig.adId, feedListener);
        } else {
            onZjAdError(new ZjAdError(999999, "未找到广告位"));
        }
    }

    @Override
    public void loadAd() {
        // The no-argument form requests a single ad.
        loadAd(1);
    }

    @Override
    public void loadAd(int count) {
        if (adapter != null) {
            adapter.loadAd(count);
        }
    }
}
