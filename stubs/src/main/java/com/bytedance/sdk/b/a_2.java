// Stand-in for the Pangle (ByteDance) ad SDK: the ad module's helper that starts the SDK for an app id and hands out its manager.
package com.bytedance.sdk.b;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class a_2 {
    public static void c(Context context, String appId) {
        if (TTAdSdk.isInitSuccess()) return;
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                android.util.Log.w("a_2", "Pangle init failed: " + msg);
            }
        });
    }

    public static TTAdManager a() {
        return TTAdSdk.getAdManager();
    }
}
