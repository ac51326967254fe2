// Stand-in for the Baidu Mobile Ads SDK: the app's id and name given at start.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static String appName, appsid;
    private final Builder builder;

    private BDAdConfig(Builder builder) { this.builder = builder; }

    public void init() {
        appName = builder.appName;
        appsid = builder.appsid;
    }

    public static class Builder {
        private String appName, appsid;

        public Builder setAppName(String appName) { this.appName = appName; return this; }

        public Builder setAppsid(String appsid) { this.appsid = appsid; return this; }

        public BDAdConfig build(Context context) { return new BDAdConfig(this); }
    }
}
