// Stand-in for the Bxm (dorvanor) ad aggregator's device facts for a strategy request.
package com.dorvanor.sdk.utils;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;

public class DeviceUtils {
    /** Apps cannot read the IMEI on current Android versions. */
    public static String getImei(Context context) { return ""; }

    public static String getImeiMd5(Context context) {
        String imei = getImei(context);
        if (imei.isEmpty()) return "";
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(imei.getBytes())));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSdkVersion() { return "stand-in"; }

    public static String getPackageName(Context context) { return context == null ? "" : context.getPackageName(); }
}
