/*
 * Checks and requests runtime permissions through the support library.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.telrono.advlib.__remote__.api.permission.PermissionCallback;
import com.telrono.advlib.ui.permission.PermissionRequester;

public class PermissionUtil {
    /**
     * Stops at the first denied permission; an empty array gives false.
     */
    public static boolean anyPermissionMissing(Context context, String[] permissions) {
        boolean missing = false;
        for (String permission : permissions) {
            if (isPermissionMissing(context, permission)) {
                missing = true;
                break;
            }
        }
        return missing;
    }

    public static boolean isPermissionMissing(Context context, String permission) {
        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED);
    }

    //如果不想实现权限回调，则调用ActivityCompat.requestPermissions申请权限且callback==null
    public static void requestPermissions(Context context, String[] permissions, PermissionCallback callback) {
        // Non-Activity contexts are ignored without any callback, because a permission request
        // needs an Activity.
        if (context instanceof Activity) {
            if (callback != null) {
                new PermissionRequester(context, permissions, callback).request();
            } else {
                // Request code 123; the answer goes only to that Activity's
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions((Activity) context, permissions, 123);
            }
        }
    }
}
