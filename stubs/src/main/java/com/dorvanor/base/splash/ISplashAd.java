// Stand-in for the Bxm (dorvanor) ad aggregator's splash adapter of one network.
package com.dorvanor.base.splash;

import android.content.Context;
import android.view.ViewGroup;

public interface ISplashAd {
    void loadAd(Context context, SplashAdParam param, SplashAdListener listener);
    void showAd(ViewGroup container);
}
