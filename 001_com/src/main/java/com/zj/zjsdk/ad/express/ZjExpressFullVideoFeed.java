/*
 * Loads full-screen video feed express ads for one position by choosing a TT or GDT adapter from
 * the SDK config in the constructor, then forwarding loadAd and onResume to it. A missing config
 * or unsupported platform is reported once on the listener, and no other source is tried. After
 * that, loadAd and onResume do nothing.
 */
package com.zj.zjsdk.ad.express;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.base.ExtraConfigurable;
import com.zj.zjsdk.base.express.ExpressFullVideoBase;
import com.zj.zjsdk.core.AdPreloader;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.internal.gdt.express.GdtExpressFullVideoFeedAdapter;
import com.zj.zjsdk.internal.tt.express.TtExpressFullVideoFeedAdapter;

public class ZjExpressFullVideoFeed extends ExpressFullVideoBase {
    ExpressFullVideoBase adapter;

    public ZjExpressFullVideoFeed(Activity activity, String posId, ViewGroup viewGroup, ZjSize viewSize, ZjExpressFullVideoFeedListener listener) {
        super(activity, posId, viewSize, listener);

        AdPreloader.getInstance().preload(posId);
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(posId, "ExpressFullVideoFeed");
        if (adConfig != null && adConfig.isValid()) {
            String zj_pm = adConfig.platform;
            switch (zj_pm) {
                case "TT":
                    Log.d("test", "ZjExpressFullVideoFeed2.TT.adConfig.adID=" + adConfig.adId);
                    // The TT adapter takes the size stored by the base constructor plus the
                    // container, while the GDT adapters take only the container.
                    adapter = new TtExpressFullVideoFeedAdapter(activity, adConfig.adId, viewGroup, this.viewSize, listener);
                    break;
                // GDT2 and gdt build the same adapter.
                case "GDT2":
                    Log.d("test", "ZjExpressFullVideoFeed2.GDT2.adConfig.adID=" + adConfig.adId);
                    adapter = new GdtExpressFullVideoFeedAdapter(activity, adConfig.adId, listener, viewGroup);
                    break;
                case "gdt":
                    Log.d("test", "ZjExpressFullVideoFeed2.gdt.adConfig.adID=" + adConfig.adId);
                    adapter = new GdtExpressFullVideoFeedAdapter(activity, adConfig.adId, listener, viewGroup);
                    break;
                default:
                    break;
            }
            if (adapter != null) {
                if (ExtraConfigurable.class.isAssignableFrom(adapter.getClass())) {
                    ((ExtraConfigurable) adapter).setExtra(adConfig.extra);
                }
            } else {
                // Errors go straight to the listener, not through any callback this object
                // inherits.
                listener.onZjAdError(new ZjAdError(999997, "Platform not support"));
            }
        } else {
            listener.onZjAdError(new ZjAdError(999999, "未找到广告位"));
        }
    }

    public ZjExpressFullVideoFeed(Activity activity, String posId, ZjExpressFullVideoFeedListener listener) {
        // Passes null for both the container and the size.
        this(activity, posId, null, null, listener);
    }

    @Override
    public void loadAd() {
        loadAd(1);
    }

    @Override
    public void loadAd(int count) {
        // With no adapter the call is dropped, since the error was already reported in the
        // constructor.
        if (adapter != null) {
            adapter.loadAd(count);
        }
    }

    public void onResume() {
        if (adapter != null) {
            adapter.onResume();
        }
    }
}
