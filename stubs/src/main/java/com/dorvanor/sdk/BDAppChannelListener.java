// Stand-in for the Bxm (dorvanor) ad aggregator's listener for the app's own channel ad.
package com.dorvanor.sdk;

public interface BDAppChannelListener {
    void loadAppChannelAd();
    void showAppChannelAd();
}
