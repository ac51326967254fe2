package com.telrono.advlib.__remote__.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The library's own preferences: device ids it read once, flags and dates it keeps between runs. */
public class SpHelper {
    private static SharedPreferences sp() {
        return AppContextHolder.getAppContext().getSharedPreferences("telrono_advlib", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static Set<String> getStringSet(String key) {
        return sp().getStringSet(key, null);
    }

    public static void putStringSet(String key, Set<String> value) {
        sp().edit().putStringSet(key, new HashSet<>(value)).apply();
    }

    public static void putStringSet(String key, String[] value) {
        putStringSet(key, new HashSet<>(Arrays.asList(value)));
    }

    public static String getAndroidId() {
        return getString("android_id", "");
    }

    public static void saveAndroidId(String value) {
        putString("android_id", value);
    }

    public static String getSerial() {
        return getString("serial", "");
    }

    public static void saveSerial(String value) {
        putString("serial", value);
    }

    public static String getImei() {
        return getString("imei", "");
    }

    public static void saveImei(String value) {
        putString("imei", value);
    }

    public static String getImei2() {
        return getString("imei2", "");
    }

    public static void saveImei2(String value) {
        putString("imei2", value);
    }

    public static String getImsi() {
        return getString("imsi", "");
    }

    public static void saveImsi(String value) {
        putString("imsi", value);
    }

    public static String getMeid() {
        return getString("meid", "");
    }

    public static void saveMeid(String value) {
        putString("meid", value);
    }

    public static int getSimSlotCount() {
        return sp().getInt("sim_slot_count", 0);
    }

    public static void saveSimSlotCount(int value) {
        sp().edit().putInt("sim_slot_count", value).apply();
    }

    /** The debug model the ad server is asked to answer in, when debugging is on. */
    public static boolean isDebugModelEnabled() {
        return getBoolean("debug_model_enabled");
    }

    public static String getDebugModel() {
        return getString("debug_model", "");
    }

    public static String getSavedOaid() {
        return getString("oaid", "");
    }

    public static void saveOaid(String value) {
        putString("oaid", value);
    }
}
