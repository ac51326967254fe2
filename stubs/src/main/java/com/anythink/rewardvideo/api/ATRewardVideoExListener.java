// Stand-in for the AnyThink (TopOn) reward-video listener with deep-link, download-confirm and play-again events.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoExListener extends ATRewardVideoListener {
    void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess);

    void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo);

    void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo);

    void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo);

    void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo);

    void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo);

    void onAgainReward(ATAdInfo adInfo);
}
