// Stand-in for the ZJ ad SDK (com.zj): its ZjNativeAdAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.platform.zj;

import android.app.Activity;
import com.zj.zjsdk.ad.natives.ZjNativeAdListener;
import com.zj.zjsdk.base.natives.BaseNativeAd;

public class ZjNativeAdAdapter extends BaseNativeAd {
    public ZjNativeAdAdapter(Activity activity, String adId, ZjNativeAdListener listener) {
        super(activity, adId, listener);
    }
}
