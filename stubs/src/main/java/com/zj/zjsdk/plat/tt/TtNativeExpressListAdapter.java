// Stand-in for the ZJ ad SDK (com.zj): its TtNativeExpressListAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.tt;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjNativeExpressAdListListener;
import com.zj.zjsdk.base.BaseNativeExpressAdList;

public class TtNativeExpressListAdapter extends BaseNativeExpressAdList {
    public TtNativeExpressListAdapter(Activity activity, String adId, ZjNativeExpressAdListListener listener) {
        super(activity, adId, listener);
    }
}
