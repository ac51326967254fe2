package com.zennerix.framework.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/** Logcat output, on only when the application's debug() says so. */
public class LogUtil {
    private static final String TAG = "LogUtil";
    public static boolean isDebug;

    public static void d(Object msg) { d(TAG, msg); }

    public static void d(String tag, Object msg) { if (isDebug) Log.d(tag, String.valueOf(msg)); }

    public static void i(Object msg) { i(TAG, msg); }

    public static void i(String tag, Object msg) { if (isDebug) Log.i(tag, String.valueOf(msg)); }

    public static void e(Object msg) { e(TAG, msg); }

    public static void e(String tag, Object msg) { if (isDebug) Log.e(tag, String.valueOf(msg)); }

    public static void json(String json) {
        if (!isDebug || json == null) return;
        try {
            String s = json.trim();
            d(TAG, s.startsWith("[") ? new JSONArray(s).toString(2) : new JSONObject(s).toString(2));
        } catch (Exception e) {
            d(TAG, json);
        }
    }
}
