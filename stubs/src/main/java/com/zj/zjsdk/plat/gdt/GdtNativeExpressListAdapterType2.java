// Stand-in for the ZJ ad SDK (com.zj): its GdtNativeExpressListAdapterType2 network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.gdt;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjNativeExpressAdListListener;
import com.zj.zjsdk.base.BaseNativeExpressAdList;

public class GdtNativeExpressListAdapterType2 extends BaseNativeExpressAdList {
    public GdtNativeExpressListAdapterType2(Activity activity, String adId, ZjNativeExpressAdListListener listener) {
        super(activity, adId, listener);
    }
}
