// Stand-in for the ZJ ad SDK (com.zj): its BdInterstitialAdapterType2 network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.bd;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAd;

public class BdInterstitialAdapterType2 extends BaseInterstitialAd {
    public BdInterstitialAdapterType2(Activity activity, String adId, ZjInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
