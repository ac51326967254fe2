// Stand-in for the ZJ ad SDK (com.zj): its MtgNativeExpressAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.mtg;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.base.BaseNativeExpressAd;

public class MtgNativeExpressAdapter extends BaseNativeExpressAd {
    public MtgNativeExpressAdapter(Activity activity, String adId, String unitId, ZjNativeExpressAdListener listener, ViewGroup container) {
        super(activity, adId, listener, container);
    }
}
