package com.zennerix.framework.utils;

import java.util.Calendar;

public class DateUtil {
    /** Millis of 00:00 tomorrow. */
    public static long getStartTimeOfTomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
