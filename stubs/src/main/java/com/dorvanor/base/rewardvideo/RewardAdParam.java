// Stand-in for the Bxm (dorvanor) ad aggregator's request settings for one ad load.
package com.dorvanor.base.rewardvideo;

import com.dorvanor.base.AdParam;

public class RewardAdParam extends AdParam {
}
