// Stand-in for the ZJ ad SDK (com.zj): its GdtNativeExpressAdapterType2 network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.gdt;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.base.BaseNativeExpressAd;

public class GdtNativeExpressAdapterType2 extends BaseNativeExpressAd {
    public GdtNativeExpressAdapterType2(Activity activity, String adId, ZjNativeExpressAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
    }
}
