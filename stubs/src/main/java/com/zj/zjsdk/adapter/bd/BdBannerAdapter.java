// Stand-in for the ZJ ad SDK (com.zj): its BdBannerAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.adapter.bd;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.base.BannerAdBase;

public class BdBannerAdapter extends BannerAdBase {
    public BdBannerAdapter(Activity activity, String adId, ZjBannerAdListener listener) {
        super(activity, adId, listener);
    }

    public BdBannerAdapter(Activity activity, String adId, ZjBannerAdListener listener, ViewGroup container) {
        super(activity, adId, listener);
        bannerContainer = container;
    }
}
