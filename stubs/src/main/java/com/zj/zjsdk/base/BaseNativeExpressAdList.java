// Stand-in for the ZJ ad SDK (com.zj): base of its NativeExpressAdList ads and their network adapters.
package com.zj.zjsdk.base;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAdListListener;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.plat.common.AdLoadFailNotifier;

public abstract class BaseNativeExpressAdList extends BaseAd {
    public ZjNativeExpressAdListListener adListener;
    public AdLoadFailNotifier.AdLoadFailListener adapterListener;
    protected ZjSize size;
    protected boolean autoPlay;

    public BaseNativeExpressAdList(Activity activity, String posId, ZjNativeExpressAdListListener adListener) {
        super(activity, posId, "NativeExpressAdList");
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
    public void loadAd(int adCount) {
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
