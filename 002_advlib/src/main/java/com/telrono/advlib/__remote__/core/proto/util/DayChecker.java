/*
 * Calendar-day checks on millisecond timestamps in the default time zone: each check moves times
 * to local midnight with clearFields and compares or subtracts the results. Also formats minute
 * counts as hours and minutes, and keeps, per package key in SpHelper, the last date a new day was
 * reported.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.framework.SpHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DayChecker {
    /**
     * True when the timestamp's day lies in the daysCount days before today, today excluded: with
     * today the 10th and daysCount 3, days 7 to 9 match. daysCount 0 puts the lower bound after
     * the upper one, so it is always false.
     */
    public static boolean isWithinDays(long timeMillis, int daysCount) {
        // daysCount 天前零点的时间戳
        final Calendar calCurrentPreDay = Calendar.getInstance();
        clearFields(calCurrentPreDay, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        calCurrentPreDay.add(Calendar.DATE, -daysCount);
        final long currentPreDayTimeMillis = calCurrentPreDay.getTimeInMillis();

        // 昨天零点的时间戳
        final Calendar calPreDayEnd = Calendar.getInstance();
        clearFields(calPreDayEnd, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        calPreDayEnd.add(Calendar.DATE, -1);
        final long preDayEndTimeMillis = calPreDayEnd.getTimeInMillis();

        // 要比较的时间戳当天零点是否在 [currentPreDayTimeMillis, preDayEndTimeMillis] 区间内
        final Calendar calCurrentDay = Calendar.getInstance();
        calCurrentDay.setTimeInMillis(timeMillis);
        clearFields(calCurrentDay, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        final long currentDayTimeMillis = calCurrentDay.getTimeInMillis();
        return currentDayTimeMillis >= currentPreDayTimeMillis && currentDayTimeMillis <= preDayEndTimeMillis;
    }

    /**
     * 判断时间戳是否为当天
     */
    public static boolean isToday(long timeMillis) {
        // 获取今天零点的时间戳
        final Calendar calCurrentPreDay = Calendar.getInstance();
        clearFields(calCurrentPreDay, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        final long currentDayTimeMillis = calCurrentPreDay.getTimeInMillis();

        // 要判断的时间戳当天零点的时间戳
        calCurrentPreDay.setTimeInMillis(timeMillis);
        clearFields(calCurrentPreDay, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        final long dateTimeMillis = calCurrentPreDay.getTimeInMillis();
        return currentDayTimeMillis == dateTimeMillis;
    }

    /**
     * 计算两个时间相差的天数
     */
    public static int daysBetween(long start, long endData) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(start));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(new Date(endData));
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);
        long startMillis = cal.getTime().getTime();
        long endMillis = endCal.getTime().getTime();
        // Difference of the two midnights divided by 86,400,000 and rounded: start at 23:00 on
        // the 1st and end at 01:00 on the 3rd gives 2, and an end before the start gives a
        // negative count.
        int between_days = (int) Math.round((endMillis - startMillis) / (double) (1000 * 3600 * 24));

        return between_days;
    }

    public static boolean isYesterday(long timeMillis) {
        return isWithinDays(timeMillis, 1);
    }

    /**
     * Sets each field to 0; with the hour, minute, second and millisecond fields this moves the
     * Calendar to midnight of its day.
     */
    private static void clearFields(Calendar c, int... which) {
        for (int one : which) {
            c.set(one, 0);
        }
    }

    /**
     * 125 gives "02:05"; only values under 10 are padded, so 6000 gives "100:00".
     */
    public static String formatMinutes(int min) {
        int hours = min / 60;
        int minutes = min % 60;
        StringBuilder sb = new StringBuilder();
        if (hours < 10) sb.append("0");
        sb.append(hours);
        sb.append(":");
        if (minutes < 10) sb.append("0");
        sb.append(minutes);
        return sb.toString();
    }

    /**
     * First call on a given date for pkg returns true and stores that date as yyyy-MM-dd; later
     * calls that day return false without writing. A missing or unparseable stored date also
     * counts as new, and a stored date after today returns false.
     */
    public static boolean isNewDayFor(String pkg) {
        String dayDate = SpHelper.getString("sp_is_new_day" + pkg, "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date();
        String currentDateStr = sdf.format(currentDate);
        if (!(TextUtils.isEmpty(dayDate))) {
            Date previousDataObj;
            try {
                previousDataObj = sdf.parse(dayDate);
                Date currentDataObj = sdf.parse(currentDateStr);
                int val = currentDataObj.compareTo(previousDataObj);
                if (val <= 0) {
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Only reached on a new day, so the stored date moves forward at most once per day per
        // pkg.
        SpHelper.putString("sp_is_new_day" + pkg, currentDateStr);
        return true;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTodayDate() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty string only if formatting throws.
        return "";
    }
}
