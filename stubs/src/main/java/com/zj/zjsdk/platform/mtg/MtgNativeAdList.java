// Stand-in for the ZJ ad SDK (com.zj): its MtgNativeAdList network adapter; with no network here it loads nothing.
package com.zj.zjsdk.platform.mtg;

import android.app.Activity;
import com.zj.zjsdk.ad.natives.ZjNativeAdListListener;
import com.zj.zjsdk.base.natives.BaseNativeAdList;

public class MtgNativeAdList extends BaseNativeAdList {
    public MtgNativeAdList(Activity activity, String adId, String unitId, ZjNativeAdListListener listener) {
        super(activity, adId, listener);
    }
}
