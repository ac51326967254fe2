package com.telrono.advlib.__remote__.core.proto.util;

import android.os.Build;

/** Facts about the device that the library's views adjust to. */
public class DeviceUtils {
    public static boolean isOppo() {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
