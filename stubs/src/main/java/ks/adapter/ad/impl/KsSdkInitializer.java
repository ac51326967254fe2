// Stand-in for the Kuaishou ad adapter module: starts the Kuaishou SDK for an app id.
package ks.adapter.ad.impl;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;

public class KsSdkInitializer {
    public static void init(Context context, String appId) {
        if (appId != null && !appId.equals(KsAdSDK.getAppId())) KsAdSDK.init(context, appId);
    }
}
