package com.zennerix.framework.utils;

import android.os.Build;

public class RomUtils {
    /** Xiaomi's MIUI. */
    public static boolean isMiuiRom() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
