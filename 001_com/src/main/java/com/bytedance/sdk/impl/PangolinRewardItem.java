/*
 * Holds a loaded rewarded video ad together with the activity it was loaded for, so the video can
 * be shown later on that activity.
 */
package com.bytedance.sdk.impl;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dorvanor.base.rewardvideo.BaseAdvanceRewardItem;

public class PangolinRewardItem implements BaseAdvanceRewardItem {

    public final Activity activity;
    public final TTRewardVideoAd ttRewardVideoAd;

    public PangolinRewardItem(Activity activity, TTRewardVideoAd ttRewardVideoAd) {
        this.activity = activity;
        this.ttRewardVideoAd = ttRewardVideoAd;
    }

    @Override
    public void showRewardVideo() {
        // With a null ad, showing does nothing.
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public String getSdkTag() {
        // No tag is reported, and destroy below does nothing, so the ad is not released here.
        return null;
    }

    @Override
    public void destroy() {

    }
}
