// Stand-in for the ZJ ad SDK (com.zj): its GdtInterstitialAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.plat.gdt;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.base.BaseInterstitialAd;

public class GdtInterstitialAdapter extends BaseInterstitialAd {
    public GdtInterstitialAdapter(Activity activity, String adId, ZjInterstitialAdListener listener) {
        super(activity, adId, listener);
    }
}
