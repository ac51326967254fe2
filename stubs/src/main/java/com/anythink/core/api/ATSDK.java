// Stand-in for the AnyThink (TopOn) SDK entry point: init succeeds; there is no ad network to reach.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    /** Checks the integration of the networks' adapters; there are none to check here. */
    public static void integrationChecking(Context context) {
    }

    public static void initCustomMap(java.util.Map<String, Object> custom) {
    }

    public static void initPlacementCustomMap(String placementId, java.util.Map<String, Object> custom) {
    }

    public static void setChannel(String channel) {
    }

    public static void setSubChannel(String subChannel) {
    }
}
