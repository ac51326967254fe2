package com.zennerix.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date/time formatting and parsing; times are "yyyy-MM-dd HH:mm:ss" and days "yyyy-MM-dd". */
public class TimeUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    private static String fmt(String pattern, Object time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
    }

    private static Date parse(String pattern, String s) {
        try {
            return s == null ? null : new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date yyMMddHHmmss2Date(String s) {
        return parse(FULL, s);
    }

    public static Date getDatrByStrTime(String s) {
        return parse(FULL, s);
    }

    public static Date getDateByStr(String s) {
        return parse(DAY, s);
    }

    public static String date2yyMMddHHmmssS(Date date) {
        return fmt("yyyy-MM-dd HH:mm:ss.SSS", date);
    }

    public static String time2DetailStr(long millis) {
        return fmt(FULL, millis);
    }

    public static String getStrDateShort(long millis) {
        return fmt(DAY, millis);
    }

    public static String getStringDateShort() {
        return getStrDateShort(System.currentTimeMillis());
    }

    public static String getTimeByDate(Date date) {
        return fmt(DAY, date);
    }

    public static Calendar getStyleTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        return c;
    }

    /** A "yyyy-MM-dd" day (or a full time) as a Calendar; today when it does not parse. */
    public static Calendar getStyleTime(String day) {
        return getStyleTime(day != null && day.length() >= 10 ? getDateByStr(day.substring(0, 10)) : null);
    }

    public static String obtainCurrentDay() {
        return fmt("yyyyMMdd", System.currentTimeMillis());
    }

    public static String obtainCurrentSSS() {
        return fmt("yyyyMMddHHmmssSSS", System.currentTimeMillis());
    }

    public static boolean timeIsToday(long millis) {
        return getStrDateShort(millis).equals(getStringDateShort());
    }

    public static boolean timeIsToday(String time) {
        return time != null && time.startsWith(getStringDateShort());
    }

    /** Message time for lists: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd" this year, else the day. */
    public static String format(long millis) {
        Calendar now = Calendar.getInstance(), t = getStyleTime(new Date(millis));
        if (timeIsToday(millis)) return fmt("HH:mm", millis);
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (getStrDateShort(now.getTimeInMillis()).equals(getStrDateShort(millis))) return "昨天 " + fmt("HH:mm", millis);
        return fmt(now.get(Calendar.YEAR) == t.get(Calendar.YEAR) ? "MM-dd" : DAY, millis);
    }

    /** Milliseconds as "mm:ss" (or "h:mm:ss" from an hour). */
    public static String msecToTime(long ms) {
        long s = ms / 1000, h = s / 3600, m = s / 60 % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s % 60) : String.format(Locale.CHINA, "%02d:%02d", m, s % 60);
    }
}
