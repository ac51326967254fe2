// Stand-in for the Baidu Mobile Ads SDK: SDK settings.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static String getSDKVersion() { return "stand-in"; }
}
