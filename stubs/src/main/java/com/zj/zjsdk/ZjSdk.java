// Stand-in for the ZJ ad SDK entry: starts the Kuaishou SDK with the app id from the ZJ config.
package com.zj.zjsdk;

import android.content.Context;

import com.zj.zjsdk.core.config.ZjSdkConfig;

import ks.adapter.ad.impl.KsSdkInitializer;

public class ZjSdk {
    public static void initKs(Context context) {
        KsSdkInitializer.init(context, ZjSdkConfig.instance().ksAppId);
    }
}
