// Stand-in for the Bxm (dorvanor) ad aggregator's interstitial listener.
package com.dorvanor.base.interaction;

public interface InteractionAdListener {
    void onAdError(int code, String msg);
    void onNativeExpressAdLoad();
    void onAdRenderSuccess();
    void onAdShow();
    void onAdClicked();
    void onAdDismiss();
}
