// Stand-in for the ZJ ad SDK (com.zj): its KsNativeExpressListAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.ks;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjNativeExpressAdListListener;
import com.zj.zjsdk.base.BaseNativeExpressAdList;

public class KsNativeExpressListAdapter extends BaseNativeExpressAdList {
    public KsNativeExpressListAdapter(Activity activity, String adId, ZjNativeExpressAdListListener listener) {
        super(activity, adId, listener);
    }
}
