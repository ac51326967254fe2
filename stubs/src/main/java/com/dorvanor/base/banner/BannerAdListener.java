// Stand-in for the Bxm (dorvanor) ad aggregator's banner listener.
package com.dorvanor.base.banner;

public interface BannerAdListener {
    void onAdError(int code, String msg);
    void onNativeExpressAdLoad();
    void onAdClicked();
    void onAdShow();
    void onAdDislike();
}
