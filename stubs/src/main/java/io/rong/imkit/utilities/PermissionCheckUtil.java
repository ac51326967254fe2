// Stand-in for the RongCloud IM SDK (io.rong.imkit.utilities.PermissionCheckUtil): checks and requests runtime permissions.
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions) if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) { fragment.requestPermissions(permissions, requestCode); }

    /** Names the permissions that were refused. */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        StringBuilder sb = new StringBuilder("需要以下权限：");
        for (int i = 0; i < permissions.length && i < grantResults.length; i++)
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) sb.append('\n').append(permissions[i].substring(permissions[i].lastIndexOf('.') + 1));
        return sb.toString();
    }
}
