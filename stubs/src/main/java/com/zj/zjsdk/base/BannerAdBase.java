// Stand-in for the ZJ ad SDK (com.zj): base of its BannerAd ads and their network adapters.
package com.zj.zjsdk.base;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.adapter.common.AdLoadFailNotifier;

public abstract class BannerAdBase extends BaseAd {
    public ZjBannerAdListener adListener;
    public AdLoadFailNotifier.AdLoadFailListener adapterListener;
    public ViewGroup bannerContainer;
    protected int refreshSeconds;

    public BannerAdBase(Activity activity, String posId, ZjBannerAdListener adListener) {
        super(activity, posId, "BannerAd");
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
    public void loadAD() {
        ZjAdError error = new ZjAdError(999996, "no ad");
        if (adapterListener != null) adapterListener.onAdLoadFail(posId, platform, error);
        else onZjAdError(error);
    }

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public void setRefresh(int second) {
        refreshSeconds = second;
    }
}
