// Stand-in for the ZJ ad SDK (com.zj): its TtInterstitialAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.tt;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAd;

public class TtInterstitialAdapter extends BaseInterstitialAd {
    public TtInterstitialAdapter(Activity activity, String adId, ZjInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
