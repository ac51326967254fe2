package utils;

import android.content.Context;

import com.talbevel.amap.BuildConfig;
import com.umeng.commonsdk.UMConfigure;

/** Umeng start-up: preInit before the privacy consent, init after it. */
public class UmengMange {
    public static void preInitUmeng(Context context, String channel, boolean logEnabled, boolean encryptEnabled) {
        UMConfigure.setLogEnabled(logEnabled);
        UMConfigure.preInit(context, BuildConfig.UMENG_APP_KEY, channel);
    }

    public static void initUmeng(Context context, String channel, boolean logEnabled, boolean encryptEnabled) {
        UMConfigure.setLogEnabled(logEnabled);
        UMConfigure.init(context, BuildConfig.UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, BuildConfig.UMENG_PUSH_SECRET);
    }
}
