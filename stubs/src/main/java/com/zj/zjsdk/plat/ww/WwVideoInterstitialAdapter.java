// Stand-in for the ZJ ad SDK (com.zj): its WwVideoInterstitialAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.ww;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAd;

public class WwVideoInterstitialAdapter extends BaseInterstitialAd {
    public WwVideoInterstitialAdapter(Activity activity, String adId, ZjInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
