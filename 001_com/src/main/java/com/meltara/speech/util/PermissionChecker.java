package com.meltara.speech.util;

import android.content.pm.PackageManager;

import com.zennerix.framework.utils.ContextHolder;

/** Whether the host app holds a permission. */
public class PermissionChecker {
    public static boolean check(String permission) {
        return ContextHolder.getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
