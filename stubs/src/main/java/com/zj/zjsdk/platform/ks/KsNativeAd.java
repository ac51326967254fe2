// Stand-in for the ZJ ad SDK (com.zj): its KsNativeAd network adapter; with no network here it loads nothing.
package com.zj.zjsdk.platform.ks;

import android.app.Activity;
import com.zj.zjsdk.ad.natives.ZjNativeAdListener;
import com.zj.zjsdk.base.natives.BaseNativeAd;

public class KsNativeAd extends BaseNativeAd {
    public KsNativeAd(Activity activity, String adId, ZjNativeAdListener listener) {
        super(activity, adId, listener);
    }
}
