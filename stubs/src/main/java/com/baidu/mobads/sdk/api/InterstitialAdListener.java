// Stand-in for the Baidu Mobile Ads SDK: interstitial events.
package com.baidu.mobads.sdk.api;

public interface InterstitialAdListener {
    void onAdReady();
    void onAdPresent();
    void onAdClick(InterstitialAd ad);
    void onAdDismissed();
    void onAdFailed(String reason);
}
