// Stand-in for the Pangle (ByteDance) ad SDK: the SDK manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }

    public String getSDKVersion() { return "stand-in"; }

    /** The stand-in reads no device data, so it needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
