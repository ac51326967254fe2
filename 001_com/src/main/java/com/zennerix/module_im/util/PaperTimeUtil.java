package com.zennerix.module_im.util;

/**
 * How long ago a note was published, in words.
 */
public class PaperTimeUtil {
    public static String getInterval(Long publishDate) {
        if (publishDate == null) {
            return "";
        }
        long minutes = Math.max(0, System.currentTimeMillis() - publishDate) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        } else if (minutes < 60 * 24 * 365) {
            return minutes / (60 * 24 * 30) + "个月前";
        }
        return minutes / (60 * 24 * 365) + "年前";
    }
}
