// Stand-in for the ZJ ad SDK (com.zj): its GdtNativeAd network adapter; with no network here it loads nothing.
package com.zj.zjsdk.platform.gdt.natives;

import android.app.Activity;
import com.zj.zjsdk.ad.natives.ZjNativeAdListener;
import com.zj.zjsdk.base.natives.BaseNativeAd;

public class GdtNativeAd extends BaseNativeAd {
    public GdtNativeAd(Activity activity, String adId, ZjNativeAdListener listener) {
        super(activity, adId, listener);
    }
}
