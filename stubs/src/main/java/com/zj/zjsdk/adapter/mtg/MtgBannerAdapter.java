// Stand-in for the ZJ ad SDK (com.zj): its MtgBannerAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.adapter.mtg;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.base.BannerAdBase;

public class MtgBannerAdapter extends BannerAdBase {
    public MtgBannerAdapter(Activity activity, String adId, String unitId, ZjBannerAdListener listener) {
        super(activity, adId, listener);
    }

    public MtgBannerAdapter(Activity activity, String adId, String unitId, ZjBannerAdListener listener, ViewGroup container) {
        super(activity, adId, listener);
        bannerContainer = container;
    }
}
