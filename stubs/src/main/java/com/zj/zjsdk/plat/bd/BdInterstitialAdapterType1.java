// Stand-in for the ZJ ad SDK (com.zj): its BdInterstitialAdapterType1 network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.bd;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAd;

public class BdInterstitialAdapterType1 extends BaseInterstitialAd {
    public BdInterstitialAdapterType1(Activity activity, String adId, ZjInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
