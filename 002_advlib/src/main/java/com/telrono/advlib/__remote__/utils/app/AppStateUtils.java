package com.telrono.advlib.__remote__.utils.app;

import android.content.Context;
import android.content.pm.PackageManager;

/** The state of an app on the device: -1 not installed, 0 installed. */
public class AppStateUtils {
    public static long queryState(Context context, String packageName) {
        return queryState(context.getPackageManager(), packageName);
    }

    public static long queryState(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
