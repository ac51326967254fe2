package com.telrono.advlib.__remote__.utils;

/** Array checks. */
public class ArrayUtils {

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }
}
