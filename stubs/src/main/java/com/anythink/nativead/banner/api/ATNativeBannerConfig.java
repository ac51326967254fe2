// Stand-in for the AnyThink (TopOn) native-banner look: its size and the call-to-action's colour.
package com.anythink.nativead.banner.api;

public class ATNativeBannerConfig {
    public ATNativeBannerSize bannerSize;
    public int ctaBgColor;
}
