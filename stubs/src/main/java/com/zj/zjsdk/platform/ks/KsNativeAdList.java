// Stand-in for the ZJ ad SDK (com.zj): its KsNativeAdList network adapter; with no network here it loads nothing.
package com.zj.zjsdk.platform.ks;

import android.app.Activity;
import com.zj.zjsdk.ad.natives.ZjNativeAdListListener;
import com.zj.zjsdk.base.natives.BaseNativeAdList;

public class KsNativeAdList extends BaseNativeAdList {
    public KsNativeAdList(Activity activity, String adId, ZjNativeAdListListener listener) {
        super(activity, adId, listener);
    }
}
