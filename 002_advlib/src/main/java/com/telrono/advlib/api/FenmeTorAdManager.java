package com.telrono.advlib.api;

import android.content.Context;

import com.telrono.advlib.core.IMultiAdRequest;

import ads.sdk.core.ServiceRegistry;
import ads.sdk.loader.SdkBootstrap;

/** Entry of the ad library: starts its core and hands out ad requests once the core has registered them. */
public class FenmeTorAdManager {
    private static final FenmeTorAdManager instance = new FenmeTorAdManager();

    public static FenmeTorAdManager getInstance() {
        return instance;
    }

    public boolean init(Context context, String option) {
        return SdkBootstrap.initialize(context.getApplicationContext(), option);
    }

    /** Null while no request implementation is registered. */
    public IMultiAdRequest createAdRequest() {
        return ServiceRegistry.getInstance().createInstance(IMultiAdRequest.class);
    }
}
