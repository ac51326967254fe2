// Stand-in for the ZJ ad SDK (com.zj): its BdNativeExpressAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.bd;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.base.BaseNativeExpressAd;

public class BdNativeExpressAdapter extends BaseNativeExpressAd {
    public BdNativeExpressAdapter(Activity activity, String adId, ZjNativeExpressAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
    }
}
