package com.telrono.advlib.__remote__.core.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The library core's process-wide state: device ids, the app's identity and the request counters. */
public class GlobalConfig {
    public static String appPackageName;
    public static String appVersionName;
    public static int appVersionCode;
    /** The app that hosts the library, when it differs from the running package. */
    public static String hostPackageName;
    public static String MAC_ADDRESS;
    public static String TKID;
    public static String TUID;
    public static String TK_ID;
    public static String tkId;
    public static String tuId;
    public static String tkid;
    public static String tuid;
    public static String deviceCode;
    public static String qkDtuId;
    public static String androidId;
    public static String newAndroidId;
    public static String oaid;
    public static String serial;
    public static String imei;
    public static String imei2;
    public static String imsi;
    public static String meid;
    public static int simSlotCount;
    public static int screenHeight;
    public static boolean secureDisabled;
    /** Whether the ad request names its slot in the URL too (?adslotid=). */
    public static boolean appendSlotIdToUrl;
    public static final Map<String, String> commonParams = new ConcurrentHashMap<>();
    /** Search id of the last ad opened for each package, read when the package's install is reported. */
    public static final Map<String, String> packageSearchIds = new ConcurrentHashMap<>();
    public static final Map<String, Integer> adslotRequestCounts = new HashMap<>();
    public static int totalRequestCount;

    /** The app went to the background; the core keeps no state that depends on it. */
    public static void onBackground() {
    }
}
