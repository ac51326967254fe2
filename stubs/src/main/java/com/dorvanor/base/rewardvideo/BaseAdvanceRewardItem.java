// Stand-in for the Bxm (dorvanor) ad aggregator's loaded reward video.
package com.dorvanor.base.rewardvideo;

public interface BaseAdvanceRewardItem {
    void showRewardVideo();
    String getSdkTag();
    void destroy();
}
