// Stand-in for the Kuaishou ad adapter module: a loaded reward video, shown with its play config.
package ks.adapter.ad.impl;

import android.app.Activity;

import com.dorvanor.base.rewardvideo.BaseAdvanceRewardItem;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

public class KsRewardVideoItem implements BaseAdvanceRewardItem {
    private final Activity activity;
    private KsRewardVideoAd ad;
    private final KsVideoPlayConfig config;

    public KsRewardVideoItem(Activity activity, KsRewardVideoAd ad, KsVideoPlayConfig config) {
        this.activity = activity;
        this.ad = ad;
        this.config = config;
    }

    @Override
    public void showRewardVideo() {
        if (ad != null) ad.showRewardVideoAd(activity, config);
    }

    @Override
    public String getSdkTag() { return "ks"; }

    @Override
    public void destroy() { ad = null; }
}
