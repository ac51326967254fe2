package com.meltara.speech.util;

import android.os.Build;

/** The device's brand, against the brand groups whose screens behave alike. */
public class ScreenStateChecker {
    public static final String[] PRIMARY_BRANDS = {"huawei", "honor"};
    public static final String[] SECONDARY_BRANDS = {"xiaomi", "redmi"};
    public static final String[] TERTIARY_BRANDS = {"oppo", "vivo"};
    private static final ScreenStateChecker INSTANCE = new ScreenStateChecker();
    public final String brand = String.valueOf(Build.BRAND).toLowerCase();

    public static ScreenStateChecker getInstance() {
        return INSTANCE;
    }
}
