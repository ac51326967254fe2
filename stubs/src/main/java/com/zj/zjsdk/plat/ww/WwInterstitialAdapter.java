// Stand-in for the ZJ ad SDK (com.zj): its WwInterstitialAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.ww;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAd;

public class WwInterstitialAdapter extends BaseInterstitialAd {
    public WwInterstitialAdapter(Activity activity, String adId, ZjInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
