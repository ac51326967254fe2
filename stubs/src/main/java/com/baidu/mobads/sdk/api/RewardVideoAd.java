// Stand-in for the Baidu Mobile Ads SDK: RewardVideoAd; a load with an ad place id fills with the placeholder ad,
// whose show reports, as a full-screen video does, that it was shown, played to its end, rewarded and closed; an
// empty ad place id answers the SDK's error.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends FullScreenVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(context, adPlaceId, listener, useSurfaceView);
        this.listener = listener;
    }

    @Override
    void rewarded() {
        listener.onRewardVerify(true);
    }

    public interface RewardVideoAdListener extends FullScreenVideoAdListener {
        void onRewardVerify(boolean verified);
    }
}
