// Stand-in for the AnyThink (TopOn) banner listener.
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
    void onBannerLoaded();
    void onBannerFailed(AdError error);
    void onBannerClicked(ATAdInfo ad);
    void onBannerShow(ATAdInfo ad);
    void onBannerClose(ATAdInfo ad);
    void onBannerAutoRefreshed(ATAdInfo ad);
    void onBannerAutoRefreshFail(AdError error);
}
