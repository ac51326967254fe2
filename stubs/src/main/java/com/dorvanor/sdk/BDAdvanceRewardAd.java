// Stand-in for the Bxm (dorvanor) ad aggregator's reward video, run by the app's round scheduler.
// No network adapter is wired into this stand-in, so each network of a round is released without
// an ad; when the rounds run out the listener gets onAdFailed.
package com.dorvanor.sdk;

import android.app.Activity;

import com.dorvanor.sdk.model.AdSdk;
import com.dorvanor.sdk.scheduling.BDAdvanceSchedulingBase;

import java.util.ArrayList;
import java.util.List;

public class BDAdvanceRewardAd extends BDAdvanceSchedulingBase {
    private BDAdvanceRewardListener listener;

    public BDAdvanceRewardAd(Activity activity, String adPositionId) {
        super(activity, "reward", adPositionId);
    }

    public void setBdAdvanceRewardListener(BDAdvanceRewardListener listener) { this.listener = listener; }

    @Override
    public void loadRoundAds(List<AdSdk> roundsAds) {
        for (AdSdk ad : new ArrayList<>(roundsAds)) releaseAd(ad);
    }

    @Override
    public void onAllRoundsFailed() {
        if (listener != null) listener.onAdFailed();
    }

    @Override
    public void onAdReady() {
        if (listener != null) listener.onAdLoad();
    }

    /** Showing needs the winning network's adapter, which this stand-in lacks. */
    public void showAd() {
        if (listener != null) listener.onAdFailed();
    }
}
