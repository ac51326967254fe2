// Stand-in for the ZJ ad SDK (com.zj): its GdtNativeAdList network adapter; with no network here it loads nothing.
package com.zj.zjsdk.platform.gdt.natives;

import android.app.Activity;
import com.zj.zjsdk.ad.natives.ZjNativeAdListListener;
import com.zj.zjsdk.base.natives.BaseNativeAdList;

public class GdtNativeAdList extends BaseNativeAdList {
    public GdtNativeAdList(Activity activity, String adId, ZjNativeAdListListener listener) {
        super(activity, adId, listener);
    }
}
