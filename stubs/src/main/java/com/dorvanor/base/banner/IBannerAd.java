// Stand-in for the Bxm (dorvanor) ad aggregator's banner adapter of one network.
package com.dorvanor.base.banner;

import android.content.Context;
import android.view.ViewGroup;

public interface IBannerAd {
    void loadBannerAd(Context context, ViewGroup adContainer, BannerAdParam param, BannerAdListener listener);
    void showAd();
    void destroy();
}
