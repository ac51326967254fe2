// Stand-in for the ZJ ad SDK (com.zj): base of its NativeAd ads and their network adapters.
package com.zj.zjsdk.base.natives;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjNativeAdListener;
import com.zj.zjsdk.base.BaseAd;
import com.zj.zjsdk.platform.common.AdLoadFailNotifier;

public abstract class BaseNativeAd extends BaseAd {
    public ZjNativeAdListener listener;
    public AdLoadFailNotifier.AdLoadFailListener adapterListener;

    public BaseNativeAd(Activity activity, String posId, ZjNativeAdListener listener) {
        super(activity, posId, "NativeAd");
        this.listener = listener;
    }

    public void setPlatAndId(String platform, String posId) {
        this.platform = platform;
        this.zjPosId = posId;
    }

    protected void onZjAdError(ZjAdError error) {
        if (listener != null) listener.onZjAdError(error);
    }

    /** No ad network is reachable here: a load fails at once, and the mediator may try its next placement. */
    public void loadAd() {
        ZjAdError error = new ZjAdError(999996, "no ad");
        if (adapterListener != null) adapterListener.onAdLoadFail(posId, platform, error);
        else onZjAdError(error);
    }
}
