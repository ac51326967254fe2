// Stand-in for the Pangle (ByteDance) ad SDK: init succeeds once an app id is given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static String appId;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        boolean ok = config.appId != null && !config.appId.isEmpty();
        if (ok) appId = config.appId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) callback.success(); else callback.fail(4000, "appId is empty");
        });
    }

    public static boolean isInitSuccess() { return appId != null; }

    public static TTAdManager getAdManager() { return MANAGER; }

    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }
}
