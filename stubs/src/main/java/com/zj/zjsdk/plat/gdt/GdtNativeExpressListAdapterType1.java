// Stand-in for the ZJ ad SDK (com.zj): its GdtNativeExpressListAdapterType1 network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.gdt;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjNativeExpressAdListListener;
import com.zj.zjsdk.base.BaseNativeExpressAdList;

public class GdtNativeExpressListAdapterType1 extends BaseNativeExpressAdList {
    public GdtNativeExpressListAdapterType1(Activity activity, String adId, ZjNativeExpressAdListListener listener) {
        super(activity, adId, listener);
    }
}
