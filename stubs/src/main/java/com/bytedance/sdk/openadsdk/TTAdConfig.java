// Stand-in for the Pangle (ByteDance) ad SDK: SDK settings (only the app id matters to the stand-in).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String appId;

    TTAdConfig(String appId) { this.appId = appId; }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder appName(String appName) { return this; }
        public Builder useTextureView(boolean use) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder themeStatus(int status) { return this; }

        public TTAdConfig build() { return new TTAdConfig(appId); }
    }
}
