package com.zennerix.module_im.util;

import com.zennerix.module_im.type.PermissionType;

/**
 * Reads the combined auth code: a bit set over longs, where permission code n is bit n % 64 of
 * element n / 64.
 */
public class ImSecurityUtil {
    public static boolean hasPermission(PermissionType type, long[] combineAuthCode) {
        int index = type.getCode() / 64;
        return combineAuthCode != null && index < combineAuthCode.length && (combineAuthCode[index] & (1L << (type.getCode() % 64))) != 0;
    }
}
