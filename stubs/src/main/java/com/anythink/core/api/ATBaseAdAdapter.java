// Stand-in for AnyThink's (TopOn) base of custom-network adapters; the SDK creates them by class name.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;

    /** The SDK's load of an adapter it created: it hands the adapter its listener, then the network's extras. */
    public void hostLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATCustomLoadListener listener) {
        mLoadListener = listener;
        loadCustomNetworkAd(context, serverExtra, localExtra);
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();
}
