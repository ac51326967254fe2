// Stand-in for the ZJ ad SDK (com.zj): base of its FullScreenVideo ads and their network adapters.
package com.zj.zjsdk.base;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.adapter.common.AdLoadFailNotifier;

public abstract class FullScreenVideoAdBase extends BaseAd {
    public ZjFullScreenVideoAdListener adListener;
    public AdLoadFailNotifier.AdLoadFailListener adapterListener;

    public FullScreenVideoAdBase(Activity activity, String posId, ZjFullScreenVideoAdListener adListener) {
        super(activity, posId, "FullScreenVideo");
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

    /** Nothing is ever loaded here, so there is nothing to show. */
    public void showAd() {
    }
}
