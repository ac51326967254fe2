// Stand-in for the ZJ ad SDK's configuration (placements, Kuaishou app id), which the ZJ server
// hands out. That server is not reachable here, so nothing is configured.
package com.zj.zjsdk.core.config;

public class ZjSdkConfig {
    private static final ZjSdkConfig INSTANCE = new ZjSdkConfig();
    /** Kuaishou app id from the server config; none here. */
    public String ksAppId;

    public static ZjSdkConfig instance() { return INSTANCE; }

    /** No placement is configured without the server. */
    public AdConfig getAdConfig(String advertisingId, String adType) {
        return null;
    }

    public static class AdConfig {
        public String platform;
        public String adId;
        public int initSwitch;

        public boolean isValid() { return platform != null && adId != null; }
    }
}
