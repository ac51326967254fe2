// Stand-in for the ZJ ad SDK (com.zj): its KsInterstitialAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.ks;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAd;

public class KsInterstitialAdapter extends BaseInterstitialAd {
    public KsInterstitialAdapter(Activity activity, String adId, ZjInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
