// Stand-in for the Kuaishou (kwad) ad SDK: init succeeds; loads go through the load manager.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static String appId;

    public static void init(Context context, String appId) { KsAdSDK.appId = appId; }

    public static String getAppId() { return appId; }

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
