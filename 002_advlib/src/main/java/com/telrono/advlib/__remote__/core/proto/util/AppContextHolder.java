/*
 * Holds the process-wide application Context and gathers activity, process and SDK-tag helpers
 * around it. getAppContext fills the shared volatile field lazily through reflection on
 * ActivityThread unless setAppContext has already stored one; isInBackground falls back to it on
 * older systems. Launch helpers resolve a package's launch intent and start it with the flag a
 * non-activity context needs, reporting or swallowing failures instead of throwing.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.telrono.advlib.__remote__.__bootstrap__.LibInit;
import com.telrono.advlib.__remote__.core.SdkCore;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.reflect.ReflectUtil;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.trdparty.unionset.apply.process.ProcessStateChecker;

public class AppContextHolder {
    private static volatile Context appContext;

    public static Context getAppContext() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully set
        // value, and the second check inside the lock stops two threads from both running the
        // reflection. currentActivityThread().getApplication() is tried first; if it throws,
        // currentApplication() is used, and a failure there escapes to the caller.
        if (appContext == null) {
            synchronized (AppContextHolder.class) {
                if (appContext == null) {
                    try {
                        appContext = (Context) ReflectUtil.on("android.app.ActivityThread")
                                .call("currentActivityThread")
                                .call("getApplication")
                                .get();
                    } catch (Throwable throwable1) {
                        appContext = (Context) ReflectUtil.on("android.app.ActivityThread")
                                .call("currentApplication")
                                .get();
                        throwable1.printStackTrace();
                    }
                }
            }
        }
        return appContext;
    }

    public static void setAppContext(Context context) {
        // Overwrites any cached value, including one found by reflection; passing null makes the
        // next getAppContext look it up again.
        appContext = context;
    }

    public static void startActivityByPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName))
            return;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // A null launch intent is passed on and simply ignored by startActivitySafely.
                Intent intent = ApkUtils.getPackageLaunchIntent(context, packageName);
                startActivitySafely(context, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportWithMessage(SdkCore.class, "exp_ICliUtils_startActivity", e.getMessage(), e);
        }
    }

    public static void startActivitySafely(Context activityContext, Intent intent) {
        try {
            if (intent != null) {
                if (activityContext instanceof Activity) {
                    activityContext.startActivity(intent);
                } else {
                    // Starting an activity from a non-activity context needs
                    // FLAG_ACTIVITY_NEW_TASK; setFlags replaces any flags the intent already had.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityContext.startActivity(intent);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing() || activity.isRestricted()) {
            return false;
        }
        // isDestroyed exists only from API 17, so older systems rely on the finishing and
        // restricted checks alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                if (activity.isDestroyed()) {
                    return false;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return true;
    }

    public static String buildSdkTag(String suffix) {
        String encodedVersion = "";
        try {
            // Yields "cpc/sdk-" plus URL-safe, unwrapped Base64 of the version, then "-" and
            // suffix; if encoding throws, the middle part is empty, e.g. "cpc/sdk--x".
            encodedVersion = Base64.encodeToString(getSdkVersion().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Throwable ignore) {
        }
        return "cpc/sdk-" + encodedVersion + "-" + suffix;
    }

    private static String getSdkVersion() {
        // An empty bootstrap version maps to "0", so the result is always "3.433." followed by a
        // non-empty part or the trimmed version.
        return "3.433." + (LibInit.aisdk_bootstrap_version.equals("") ? "0" : StringUtils.trimVersion(LibInit.aisdk_bootstrap_version));
    }

    public static boolean isMainProcess(Context context) {
        // The main process carries the package name as its process name, so any other process, or
        // a lookup that found nothing, gives false.
        return context.getApplicationContext().getPackageName().equals(getCurrentProcessName(context));
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Returns "" when no running process entry matches this pid.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    public static boolean isInBackground() {
        long t = SystemClock.elapsedRealtime();
        boolean isInBg = true;
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // From API 16 the process importance is read directly; anything but IMPORTANCE_FOREGROUND,
        // including merely visible, counts as background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager.getMyMemoryState(appProcessInfo);
            isInBg = appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        } else {
            isInBg = !ProcessStateChecker.isForeground(AppContextHolder.getAppContext());
        }
        // Logs the result and how long the check took in milliseconds.
        Logger.e("isInBackground", "isInBackground:" + isInBg + " costtime:" + (SystemClock.elapsedRealtime() - t));
        return isInBg;
    }

}
