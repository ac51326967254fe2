package com.telrono.advlib.__remote__.core.proto.response.handler.click.builder;

import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.ui.front._imp_adbrowser;
import com.telrono.advlib.__remote__.utils.network.NetUtils;

/** Builds the action of an ad's click: whether the click is reported, and whether it opens the ad's deep link. */
public class AdActionBuilder {
    private AdsObject ad;
    private boolean postClickEvent = true;
    private boolean handleDeepLink;

    public AdActionBuilder addAdsObject(AdsObject ad) {
        this.ad = ad;
        return this;
    }

    public AdActionBuilder addIsPostClickEvent(boolean postClickEvent) {
        this.postClickEvent = postClickEvent;
        return this;
    }

    public AdActionBuilder addHandleDeepLink() {
        handleDeepLink = true;
        return this;
    }

    public AdActionBuilder build() {
        return this;
    }

    public void execute(View view) {
        if (postClickEvent) {
            NetUtils.reportUrlList(ad.native_material.clk_tracking_url);
        }
        if (handleDeepLink) {
            _imp_adbrowser.jumpFenmetorDp(AppContextHolder.getAppContext(), ad.native_material.dp_url);
        }
    }
}
