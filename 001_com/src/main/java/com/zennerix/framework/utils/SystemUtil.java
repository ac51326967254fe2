package com.zennerix.framework.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

import pojo.DeviceInfoBean;

/** Device identifiers and screen/app facts. */
public class SystemUtil {

    /** The OAID comes from the device vendor's identifier service (MSA), which this build does not carry: none is known. */
    public static String getOaId() {
        return "";
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A random id made on first use and kept. */
    public static String getUUID() {
        String uuid = (String) SharedUtils.getInstance().getValue("device_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedUtils.getInstance().saveValue("device_uuid", uuid);
        }
        return uuid;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneIMEI(Context context) {
        if (context == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    /** The device facts for the H5 bridge; the caller adds the user agent. */
    public static DeviceInfoBean getDeviceInfo(Activity activity) {
        if (activity == null) return null;
        String appVersion;
        try {
            appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        return new DeviceInfoBean(getAndroidId(activity), getUUID(), getPhoneIMEI(activity), getOaId(), Build.BRAND, Build.MODEL,
                Build.VERSION.RELEASE, appVersion);
    }

    /** IMEI where readable, else the Android id. */
    public static String getDeviceId(Context context) {
        String imei = getPhoneIMEI(context);
        return TextUtils.isEmpty(imei) ? getAndroidId(context) : imei;
    }

    /** Installed non-system apps as a JSON array of {appName, packageName}. */
    public static String getApplications(Context context) {
        PackageManager pm = context.getPackageManager();
        JSONArray arr = new JSONArray();
        for (PackageInfo p : pm.getInstalledPackages(0)) {
            if (p.applicationInfo == null || (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            try {
                arr.put(new JSONObject().put("appName", p.applicationInfo.loadLabel(pm).toString()).put("packageName", p.packageName));
            } catch (Exception ignored) {
            }
        }
        return arr.toString();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Screen taller than 1.97:1 (an edge-to-edge display). */
    public static boolean isAllScreenDevice(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        float w = Math.min(dm.widthPixels, dm.heightPixels), h = Math.max(dm.widthPixels, dm.heightPixels);
        return w > 0 && h / w >= 1.97f;
    }

    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
