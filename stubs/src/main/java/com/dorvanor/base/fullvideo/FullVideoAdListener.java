// Stand-in for the Bxm (dorvanor) ad aggregator's full-screen video listener.
package com.dorvanor.base.fullvideo;

public interface FullVideoAdListener {
    void onAdError(int code, String msg);
    void onFullScreenVideoAdLoad();
    void onFullScreenVideoCached();
    void onAdShow();
    void onAdVideoBarClick();
    void onAdClose();
    void onVideoComplete();
    void onSkippedVideo();
}
