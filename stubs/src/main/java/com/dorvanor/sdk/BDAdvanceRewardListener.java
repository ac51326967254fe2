// Stand-in for the Bxm (dorvanor) ad aggregator's reward-video listener.
package com.dorvanor.sdk;

public interface BDAdvanceRewardListener {
    void onAdShow();
    void onAdFailed();
    void onAdClicked();
    void onAdLoad();
    void onPlayCompleted();
    void onAdClose();
    void onReward();
}
