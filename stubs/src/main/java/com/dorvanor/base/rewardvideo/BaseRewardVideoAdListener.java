// Stand-in for the Bxm (dorvanor) ad aggregator's reward video listener.
package com.dorvanor.base.rewardvideo;

public interface BaseRewardVideoAdListener {
    void onAdError(int code, String msg);
    void onRewardVideoAdLoad(BaseAdvanceRewardItem item);
    void onRewardVideoCached();
    void onAdShow();
    void onAdClicked();
    void onAdClose();
    void onVideoComplete();
    void onAdPlayError(int code, String msg);
    void onRewardVerify();
    void onSkippedVideo();
}
