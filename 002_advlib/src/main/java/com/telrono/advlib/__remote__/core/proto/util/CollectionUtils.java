/*
 * Null-and-empty checks for strings, collections, maps, arrays, JSON objects and SDK objects, plus
 * small array and fallback helpers. Two families differ: isEmptyValue treats any Collection and
 * any array, primitive ones included, as able to be empty. isBlankValue, which allNotEmpty and
 * isJsonObjectString build on, only knows List, Map, String, JSONObject and Object[], and reports
 * any other non-null value as not blank.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.core.ICliBundle;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CollectionUtils {

    public static boolean isEmptyCollection(Collection<?> value) {
        return value == null || value.size() <= 0;
    }

    public static boolean isEmptyMap(Map<?, ?> value) {
        return value == null || value.size() <= 0;
    }

    public static boolean isEmptyString(String value) {
        return TextUtils.isEmpty(value);
    }

    public static <T> boolean isEmptyObjectArray(T[] value) {
        return value == null || value.length <= 0;
    }

    public static boolean isEmptyArray(Object value) {
        // Anything that is not an array counts as empty, so a non-array object returns true.
        return value == null || !value.getClass().isArray() || Array.getLength(value) <= 0;
    }

    public static boolean isBundleEmpty(ICliBundle value) {
        // Empty means the object or its tbundle field is null; nothing inside the bundle is
        // inspected.
        return value == null || value.tbundle == null;
    }

    public static boolean isMaterialEmpty(AdsObject value) {
        return value == null || value.native_material == null;
    }

    public static boolean isEmptyValue(Object value) {
        // Checks type by type; a primitive array goes through isEmptyArray, and any other non-null
        // object, such as a number, is never empty.
        if (value instanceof Collection) {
            return isEmptyCollection((Collection<Object>) value);
        } else if (value instanceof Map) {
            return isEmptyMap((Map<Object, Object>) value);
        } else if (value instanceof String) {
            return ((String) value).length() <= 0;
        } else {
            if (value != null && value.getClass().isArray()) {
                return isEmptyArray(value);
            } else {
                return value == null;
            }

        }
    }

    public static <T> boolean isBlankValue(T value) {
        if (value != null) {
            if (value instanceof String) {
                return ((String) value).length() == 0;
            }
            if (value instanceof List) {
                return ((List<?>) value).size() == 0;
            }
            if (value instanceof Map) {
                return ((Map<?, ?>) value).size() == 0;
            }
            if (value instanceof JSONObject) {
                return ((JSONObject) value).length() == 0;
            }
            // Only reference arrays match here; an int[] falls through and is reported as not
            // blank.
            if (value instanceof Object[]) {
                return ((Object[]) value).length == 0;
            }
            return false;
        }
        return true;
    }

    public static <T> boolean isNotBlankValue(T value) {
        return !isBlankValue(value);
    }

    public static <T> boolean allNotEmpty(Object... args) {
        // A null args array gives false, while a call with no arguments gives true, since the loop
        // finds nothing blank.
        if (args != null) {
            for (Object value : args) {
                if (isBlankValue(value)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isJsonObjectString(String value) {
        // Only the first character is checked, so leading whitespace gives false and "{abc" gives
        // true; nothing is parsed.
        return isNotBlankValue(value) && value.startsWith("{");
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    public static Object toPrimitiveArray(final Object array) {
        Object outputArray = array;
        // Unboxes Integer[], Boolean[], Double[] or Long[] into the matching primitive array, e.g.
        // Integer[]{1,2} becomes int[]{1,2}. Empty arrays, non-arrays and other component types
        // come back as the same object. A null element makes Array.set throw
        // IllegalArgumentException.
        if (!isEmptyArray(array)) {
            final Class<?> wrapperType = array.getClass().getComponentType();
            Class<?> primitiveType = null;
            if (Integer.class == wrapperType)
                primitiveType = int.class;
            else if (Boolean.class == wrapperType)
                primitiveType = boolean.class;
            else if (Double.class == wrapperType) {
                primitiveType = double.class;
            } else if (Long.class == wrapperType) {
                primitiveType = long.class;
            }
            if (primitiveType != null) {
                int length = Array.getLength(array);
                outputArray = Array.newInstance(primitiveType, length);
                for (int i = 0; i < length; i++) {
                    Array.set(outputArray, i, Array.get(array, i));
                }
            }
        }
        return outputArray;
    }

    public static <T> T getArrayElementOr(Object array, int idx, T fallbackVal) {
        Object value = fallbackVal;
        // Returns fallbackVal for a null or empty array, a non-array, an index past the end, or a
        // null element. idx must be non-negative, since a negative index reaches Array.get and
        // throws. The result is an unchecked cast, so a wrong T only fails where the caller uses
        // it.
        if (!isEmptyArray(array) && array.getClass().isArray() && Array.getLength(array) > idx) {
            value = Array.get(array, idx);
            if (value == null) {
                return fallbackVal;
            }
        }
        return (T) value;
    }

    /**
     * 返回第一个不为 null 的值，类似 SQL 中的 ISNULL 函数
     **/
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }

    public static String orEmptyString(String str) {
        return firstNonNull(str, "");
    }

    public static boolean isDigitChar(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isAllDigits(String value) {
        // An empty string returns true and a null string throws; only ASCII 0-9 count, so "12a"
        // stops at 'a'.
        int digits = value.length();
        for (int i = 0; i < digits; i++) {
            if (!isDigitChar(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
