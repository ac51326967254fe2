// Stand-in for the ZJ ad SDK's configuration (placements, Kuaishou app id), which the ZJ server
// hands out. That server is not reachable here, so nothing is configured.
package com.zj.zjsdk.core.config;

import org.json.JSONObject;

import java.util.Set;

public class ZjSdkConfig {
    private static final ZjSdkConfig INSTANCE = new ZjSdkConfig();
    /** Kuaishou app id from the server config; none here. */
    public String ksAppId;
    /** The app's ZJ app id from the server config; none here. */
    public String zj_appId;

    public static ZjSdkConfig instance() { return INSTANCE; }

    /** No placement is configured without the server. */
    public AdConfig getAdConfig(String advertisingId, String adType) {
        return null;
    }

    /** The next placement after failed ones; none without the server. */
    public AdConfig getAdConfigLunXun(String advertisingId, String adType, Set<String> failedAdIds, String failedPlatform) {
        return null;
    }

    public static class AdConfig {
        public String platform;
        public String adId;
        public int initSwitch, initKs, interfaceType, confirmDialog;
        public JSONObject params, extra;

        public boolean isValid() { return platform != null && adId != null; }
    }
}
