package com.test.ad.demo;

import android.app.Activity;
import android.os.Bundle;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

/** The module's own full-screen ad page: loads a TopOn reward video for the placement, shows it, and closes when it ends or none comes. */
public class RewardVideoAdActivity extends Activity implements ATRewardVideoListener {
    private ATRewardVideoAd rewardVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardVideoAd = new ATRewardVideoAd(this, getIntent().getStringExtra("placementId"));
        rewardVideoAd.setAdListener(this);
        rewardVideoAd.load();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        rewardVideoAd.show(this);
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        finish();
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
        finish();
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        finish();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
    }

    @Override
    public void onReward(ATAdInfo adInfo) {
    }
}
