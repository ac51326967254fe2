// Stand-in for the novel SDK's reward ad. The stand-in never loads one (no ad server).
package com.fenneLin;

import android.app.Activity;

public abstract class YmRewardAd {
    public abstract boolean isAdEnable();
    public abstract void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    public abstract void showRewardAd(Activity activity);

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdClick();
        void onAdClose();
        void onAdComplete();
        void onAdError();
        void onRewardVerify();
        void onAdSkipped();
    }
}
