// Stand-in for the ZJ ad SDK (com.zj): its MtgInterstitialAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.mtg;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAd;

public class MtgInterstitialAdapter extends BaseInterstitialAd {
    public MtgInterstitialAdapter(Activity activity, String adId, String unitId, ZjInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
