// Stand-in for the Bxm (dorvanor) ad aggregator's reward video, run by the app's round scheduler.
// Each network of a round loads the stand-in's placeholder ad; showing it reports through the
// listener that it was shown, rewarded, played to its end and closed.
package com.dorvanor.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dorvanor.sdk.model.AdSdk;
import com.dorvanor.sdk.scheduling.BDAdvanceSchedulingBase;
import com.dorvanor.sdk.strategy.AdResult;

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
        for (AdSdk ad : new ArrayList<>(roundsAds)) onAdLoaded(ad, new AdResult(ad.name));
    }

    @Override
    public void onAllRoundsFailed() {
        if (listener != null) listener.onAdFailed();
    }

    @Override
    public void onAdReady() {
        if (listener != null) listener.onAdLoad();
    }

    public void showAd() {
        if (listener == null) return;
        if (selectedAd == null) {
            listener.onAdFailed();
            return;
        }
        selectedAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onReward();
            listener.onPlayCompleted();
            listener.onAdClose();
        });
    }
}
