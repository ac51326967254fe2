// Stand-in for the Bxm (dorvanor) ad aggregator's reward video adapter of one network.
package com.dorvanor.base.rewardvideo;

import android.app.Activity;

public interface IRewardVideoAd {
    void loadAd(Activity activity, RewardAdParam param, BaseRewardVideoAdListener listener);
}
