// Stand-in for the ADSuyi ad SDK: init succeeds; there is no ad server, so every load answers onAdFailed.
package cn.admobiletop.adsuyi;

import android.content.Context;

import cn.admobiletop.adsuyi.config.ADSuyiInitConfig;

public class ADSuyiSdk {
    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();
    private ADSuyiInitConfig config;

    public static ADSuyiSdk getInstance() { return INSTANCE; }

    public void init(Context context, ADSuyiInitConfig config) { this.config = config; }

    public String getSdkVersion() { return "stand-in"; }
}
