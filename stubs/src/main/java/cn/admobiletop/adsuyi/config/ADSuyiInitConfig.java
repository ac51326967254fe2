// Stand-in for the ADSuyi ad SDK: its init settings.
package cn.admobiletop.adsuyi.config;

public class ADSuyiInitConfig {
    String appId;
    boolean debug, agreePrivacyStrategy, canUseOaid, canUseWifiState, canUseLocation, canUsePhoneState, filterThirdQuestion;

    public static class Builder {
        private final ADSuyiInitConfig c = new ADSuyiInitConfig();

        public Builder appId(String v) { c.appId = v; return this; }
        public Builder debug(boolean v) { c.debug = v; return this; }
        public Builder agreePrivacyStrategy(boolean v) { c.agreePrivacyStrategy = v; return this; }
        public Builder isCanUseOaid(boolean v) { c.canUseOaid = v; return this; }
        public Builder isCanUseWifiState(boolean v) { c.canUseWifiState = v; return this; }
        public Builder isCanUseLocation(boolean v) { c.canUseLocation = v; return this; }
        public Builder isCanUsePhoneState(boolean v) { c.canUsePhoneState = v; return this; }
        public Builder filterThirdQuestion(boolean v) { c.filterThirdQuestion = v; return this; }
        public ADSuyiInitConfig build() { return c; }
    }
}
