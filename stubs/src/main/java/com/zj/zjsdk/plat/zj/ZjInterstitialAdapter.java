// Stand-in for the ZJ ad SDK (com.zj): its ZjInterstitialAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.zj;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAd;

public class ZjInterstitialAdapter extends BaseInterstitialAd {
    public ZjInterstitialAdapter(Activity activity, String adId, ZjInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
