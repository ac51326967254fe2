// Stand-in for the Baidu Mobile Ads SDK: splash ad events.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();
    void onAdFailed(String reason);
    void onAdPresent();
    void onAdDismissed();
    void onAdClick();
    void onLpClosed();
}
