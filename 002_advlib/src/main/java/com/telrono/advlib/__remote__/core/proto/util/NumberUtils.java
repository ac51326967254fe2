/*
 * Converts loosely typed input into values without throwing. Casts give back a default when the
 * object does not fit the class. Integer and long parsing treats empty or unparsable text as zero.
 * A regular expression checks text for an optional sign followed by digits.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class NumberUtils {
    /**
     * Anchored on both ends, so the whole string must be an optional plus or minus sign followed
     * by zero or more digits; a lone sign matches too, since the digit run may be empty.
     */
    public static final Pattern SIGNED_INTEGER_PATTERN = Pattern.compile("^[-\\+]?[\\d]*$");

    /**
     * 安全的类型转换
     * @param obj 需要转换的对象
     * @param clz 目标类
     * @param defaultValue 默认值
     * @return 安全的转换结果
     */
    @SuppressWarnings("unchecked")
    public static <T> T castOrDefault(Object obj, Class<T> clz, T defaultValue) {
        // Falls back to defaultValue when either argument is null or the object's runtime class
        // cannot be assigned to clz. For example, castOrDefault(5, Number.class, 0) returns 5, but
        // castOrDefault("x", Integer.class, 0) returns 0. A primitive class such as int.class
        // never matches a boxed object.
        return (clz != null && obj != null &&
                (clz == obj.getClass() ||
                        clz.isAssignableFrom(obj.getClass())))
                ? (T) obj : defaultValue;
    }

    /**
     * 安全的类型转换
     * @param obj 需要转换的对象
     * @param clz 目标类
     * @return 安全的转换结果
     */
    public static <T> T castIfInstance(Object obj, Class<T> clz) {
        return castOrDefault(obj, clz, null);
    }

    public static <T extends Integer> int intValueOrZero(T value) {
        return (value != null) ? value : 0;
    }

    public static int parseInt(String str) {
        int result = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                // Empty or null text skips parsing and stays 0; malformed or out-of-range text
                // such as "3000000000" throws NumberFormatException, which is swallowed, so the
                // result is also 0.
                result = Integer.valueOf(str);
            }
        } catch (NumberFormatException ignored) {
        }
        return result;
    }

    public static long parseLong(String str) {
        long result = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                // Same fallback as parseInt: empty, malformed or overflowing text yields 0.
                result = Long.valueOf(str);
            }
        } catch (NumberFormatException ignored) {
        }
        return result;
    }

    public static boolean isNumeric(String str) {
        // A match does not guarantee parseInt or parseLong will succeed, because the pattern puts
        // no limit on the number of digits.
        return !TextUtils.isEmpty(str) && SIGNED_INTEGER_PATTERN.matcher(str).matches();
    }
}
