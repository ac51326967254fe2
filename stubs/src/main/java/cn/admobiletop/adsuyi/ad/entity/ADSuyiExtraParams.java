// Stand-in for the ADSuyi ad SDK: extra request parameters.
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiExtraParams {
    ADSuyiAdSize adSize;
    boolean nativeAdPlayWithMute;

    public static class Builder {
        private final ADSuyiExtraParams p = new ADSuyiExtraParams();

        public Builder adSize(ADSuyiAdSize v) { p.adSize = v; return this; }
        public Builder nativeAdPlayWithMute(boolean v) { p.nativeAdPlayWithMute = v; return this; }
        public ADSuyiExtraParams build() { return p; }
    }
}
