// Stand-in for the Baidu Mobile Ads SDK: banner events.
package com.baidu.mobads.sdk.api;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdSwitch();
    void onAdShow(JSONObject info);
    void onAdReady(AdView adView);
    void onAdFailed(String reason);
    void onAdClick(JSONObject info);
    void onAdClose(JSONObject info);
}
