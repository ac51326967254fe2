// Stand-in for the ZJ ad SDK (com.zj): its MtgNativeAd network adapter; with no network here it loads nothing.
package com.zj.zjsdk.platform.mtg;

import android.app.Activity;
import com.zj.zjsdk.ad.natives.ZjNativeAdListener;
import com.zj.zjsdk.base.natives.BaseNativeAd;

public class MtgNativeAd extends BaseNativeAd {
    public MtgNativeAd(Activity activity, String adId, String unitId, ZjNativeAdListener listener) {
        super(activity, adId, listener);
    }
}
