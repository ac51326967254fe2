// Stand-in for the ZJ ad SDK (com.zj): base of its ExpressFullVideoFeed ads and their network adapters.
package com.zj.zjsdk.base.express;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoAd;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;
import com.zj.zjsdk.base.BaseAd;
import com.zj.zjsdk.internal.callback.AdLoadFailNotifier;
import java.util.List;

public abstract class ExpressAdapter extends BaseAd {
    public ZjExpressFeedFullVideoListener adListener;
    public AdLoadFailNotifier.AdLoadFailListener adapterListener;
    protected ZjSize viewSize;

    public ExpressAdapter(Activity activity, String posId, ZjSize viewSize, ZjExpressFeedFullVideoListener adListener) {
        super(activity, posId, "ExpressFullVideoFeed");
        this.adListener = adListener;
        this.viewSize = viewSize;
    }

    public void setPlatAndId(String platform, String posId) {
        this.platform = platform;
        this.zjPosId = posId;
    }

    protected void onZjAdError(ZjAdError error) {
        if (adListener != null) adListener.onZjAdError(error);
    }

    /** No ad network is reachable here: a load fails at once, and the mediator may try its next placement. */
    public void loadAd(int count) {
        ZjAdError error = new ZjAdError(999996, "no ad");
        if (adapterListener != null) adapterListener.onAdLoadFail(posId, platform, error);
        else onZjAdError(error);
    }

    public void loadAd() {
        loadAd(1);
    }

    /** No ads are shown here, so none need resuming. */
    public void onResume(List<ZjExpressFeedFullVideoAd> ads) {
    }
}
