// Stand-in for the Bxm (dorvanor) ad aggregator's splash listener.
package com.dorvanor.base.splash;

public interface SplashAdListener {
    void onAdError(int code, String msg);
    void onAdSuccess();
    void onAdShow();
    void onAdClick();
    void onAdClose();
}
