// Stand-in for the ZJ ad SDK (com.zj): base of its InterstitialAd ads and their network adapters.
package com.zj.zjsdk.base;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.plat.common.AdLoadFailNotifier;

public abstract class BaseInterstitialAd extends BaseAd {
    public ZjInterstitialAdListener adListener;
    public AdLoadFailNotifier.AdLoadFailListener adapterListener;
    protected boolean autoPlayMuted;

    public BaseInterstitialAd(Activity activity, String posId, ZjInterstitialAdListener adListener) {
        super(activity, posId, "InterstitialAd");
        this.adListener = adListener;
    }

    public void setPlatAndId(String platform, String posId) {
        this.platform = platform;
        this.zjPosId = posId;
    }

    protected void onZjAdError(ZjAdError error) {
        if (adListener != null) adListener.onZjAdError(error);
    }

    /** No ad network is reachable here: a load fails at once, and the mediator may try its next placement. */
    public void loadAd() {
        ZjAdError error = new ZjAdError(999996, "no ad");
        if (adapterListener != null) adapterListener.onAdLoadFail(posId, platform, error);
        else onZjAdError(error);
    }

    public void setAutoPlayMuted(boolean autoPlayMuted) {
        this.autoPlayMuted = autoPlayMuted;
    }

    /** Nothing is ever loaded here, so there is nothing to show. */
    public void showAd() {
    }

    public void showAd(Activity activity) {
    }

    public void showAsPopup() {
    }

    public void close() {
    }
}
