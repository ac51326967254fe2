package com.meltara.speech.util;

import android.content.Context;

/** Facts of the host app. */
public class AppUtil {
    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
