package com.telrono.advlib.__remote__.utils;

import android.os.Build;

/** The device's serial number, empty where the app may not read it. */
public class DeviceSerialReader {
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String readSerial() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            return "";
        }
    }
}
