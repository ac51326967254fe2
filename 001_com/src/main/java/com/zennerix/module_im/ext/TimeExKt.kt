/*
 * Turns millisecond durations into short hour/minute/second strings and checks whether a timestamp
 * falls on today or yesterday. All the formatters drop whole days before splitting the rest into
 * units. The date checks compare calendar year, month and day in the default time zone.
 */
@file:JvmName("TimeExKt")

package com.zennerix.module_im.ext

import java.util.Calendar
import java.util.Date

/**
 * 将【毫秒】转换为【小时 ， 分钟， 秒】
 */
fun secondToTime(se: Long): String {
    var time: String? = null
    var hour = 0L
    var minute = 0L
    // Input is milliseconds. For example, 3,725,000 gives hour 1, minute 2 and second 5, producing
    // "1小时2分5秒". A value over one day loses the days: 90,061,000 gives "1小时1分1秒".
    hour = se % (24 * 3600 * 1000) / (60 * 60 * 1000)
    minute = se % (60 * 60 * 1000) / (60 * 1000)
    val msecond = se % (60 * 1000) / 1000
    // Leading zero units are omitted, but once hours show, minutes and seconds are always
    // included, even when zero.
    time = if (hour > 0) {
        hour.toString() + "小时" + minute + "分" + msecond + "秒";
    } else if (minute > 0) {
        minute.toString() + "分" + msecond + "秒";
    } else {
        msecond.toString() + "秒";
    }
    return time;
}

fun Long.getReceivedTime(): String {
    val time: Long = this
    var timer: String = ""
    var hour: Long = 0
    var minute: Long = 0
    var second: Long = 0
    hour = time % (3600 * 24 * 1000) / (3600 * 1000)
    minute = time % (3600 * 1000) / (60 * 1000)
    second = time % (60 * 1000) / 1000

    // Only the largest nonzero unit is kept. For example, 125,000 ms gives "2分钟" and the 5 extra
    // seconds are dropped; 0 gives "0秒".
    if (hour > 0) {
        timer = hour.toString() + "小时"
    } else if (minute > 0) {
        timer = minute.toString() + "分钟";
    } else {
        timer = second.toString() + "秒";
    }
    return timer
}

/**
 * 判断是否是今天
 */
fun Long.isToday(): Boolean {
    // Both dates are broken into year, month and day through `Calendar`, so the check follows
    // local calendar days rather than 24-hour windows.
    val thatDay = Date(this)

    val calendarA = Calendar.getInstance()
    calendarA.time = thatDay
    val yearA = calendarA.get(Calendar.YEAR)
    val monthA = calendarA.get(Calendar.MONTH) + 1
    val dayA = calendarA.get(Calendar.DAY_OF_MONTH)

    val currentDay = Date(System.currentTimeMillis())

    val calendarB = Calendar.getInstance()
    calendarB.time = currentDay

    val yearB = calendarB.get(Calendar.YEAR)
    val monthB = calendarB.get(Calendar.MONTH) + 1
    val dayB = calendarB.get(Calendar.DAY_OF_MONTH)

    return yearA == yearB && monthA == monthB && dayA == dayB
}

/**
 * 判断时间是否是昨天
 */
fun Long.isYesterday(): Boolean {
    val thatDay = Date(this)
    val calendarA = Calendar.getInstance()
    calendarA.time = thatDay
    val yearA = calendarA.get(Calendar.YEAR)
    val monthA = calendarA.get(Calendar.MONTH) + 1
    val dayA = calendarA.get(Calendar.DAY_OF_MONTH)


    val currentDay = Date(System.currentTimeMillis())
    val calendarB = Calendar.getInstance()
    calendarB.time = currentDay
    // 前一天，跨月跨年时由 Calendar 处理
    calendarB.add(Calendar.DAY_OF_MONTH, -1)
    val yearB = calendarB.get(Calendar.YEAR)
    val monthB = calendarB.get(Calendar.MONTH) + 1
    val dayB = calendarB.get(Calendar.DAY_OF_MONTH)

    // The +1 on both months does not change the equality result; it only keeps the values
    // one-based.
    return yearA == yearB && monthA == monthB  && dayA == dayB
}
