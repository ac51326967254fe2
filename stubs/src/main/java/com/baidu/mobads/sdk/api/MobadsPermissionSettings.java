// Stand-in for the Baidu Mobile Ads SDK: what the SDK may read on the device (kept; the stand-in reads nothing).
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    static boolean readDeviceID, appList, location, storage;

    public static void setPermissionReadDeviceID(boolean allowed) { readDeviceID = allowed; }

    public static void setPermissionAppList(boolean allowed) { appList = allowed; }

    public static void setPermissionLocation(boolean allowed) { location = allowed; }

    public static void setPermissionStorage(boolean allowed) { storage = allowed; }
}
