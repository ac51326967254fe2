/*
 * Wraps an already rendered ad view as a native express ad, returning it as the media view and
 * reporting clicks and impressions to the base class when clickAd and show are called.
 */
package com.dalletia;

import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class DalletiaNativeExpressAd extends CustomNativeAd {
    View adView;

    public DalletiaNativeExpressAd(View adView){
        this.adView = adView;
    }

    @Override
    public View getAdMediaView(Object... object) {
        return adView;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    public void clickAd() {
        notifyAdClicked();
    }

    public void show() {
        notifyAdImpression();
    }
}
