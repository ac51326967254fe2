// Stand-in for the ZJ ad SDK (com.zj): base of its NativeExpressAd ads and their network adapters.
package com.zj.zjsdk.base;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.plat.common.AdLoadFailNotifier;

public abstract class BaseNativeExpressAd extends BaseAd {
    public ZjNativeExpressAdListener adListener;
    public AdLoadFailNotifier.AdLoadFailListener adapterListener;
    protected ViewGroup container;
    protected ZjSize size;
    protected boolean autoPlay;

    public BaseNativeExpressAd(Activity activity, String posId, ZjNativeExpressAdListener adListener, ViewGroup container) {
        super(activity, posId, "NativeExpressAd");
        this.adListener = adListener;
        this.container = container;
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

    public void setSize(ZjSize size) {
        this.size = size;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
