// Stand-in for the ZJ ad SDK (com.zj): its WwNativeExpressAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.ww;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.base.BaseNativeExpressAd;

public class WwNativeExpressAdapter extends BaseNativeExpressAd {
    public WwNativeExpressAdapter(Activity activity, String adId, ZjNativeExpressAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
    }
}
