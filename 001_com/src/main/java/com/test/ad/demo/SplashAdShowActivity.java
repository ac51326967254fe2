package com.test.ad.demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;

/** The TopOn splash that the delegate opens on resume: shows the placement's splash ad, and closes when it ends or none comes. */
public class SplashAdShowActivity extends Activity implements ATSplashAdListener {
    private FrameLayout container;
    private ATSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        splashAd = new ATSplashAd(this, getIntent().getStringExtra("placementId"), null, this, 5000);
        splashAd.loadAd();
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        if (isTimeout) {
            finish();
        } else {
            splashAd.show(this, container);
        }
    }

    @Override
    public void onAdLoadTimeout() {
        finish();
    }

    @Override
    public void onNoAdError(AdError adError) {
        finish();
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {
    }

    @Override
    public void onAdDismiss(ATAdInfo adInfo, IATSplashEyeAd splashEyeAd) {
        finish();
    }
}
