// Stand-in for the ZJ ad SDK (com.zj): its ZjNativeAdListAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.platform.zj;

import android.app.Activity;
import com.zj.zjsdk.ad.natives.ZjNativeAdListListener;
import com.zj.zjsdk.base.natives.BaseNativeAdList;

public class ZjNativeAdListAdapter extends BaseNativeAdList {
    public ZjNativeAdListAdapter(Activity activity, String adId, ZjNativeAdListListener listener) {
        super(activity, adId, listener);
    }
}
