// Stand-in for the APICloud engine's storage helper: whether the classic shared-storage paths are usable.
package com.deepe.device.storage;

import android.os.Build;
import android.os.Environment;

public class StorageHelper {
    public static boolean hasLegacyStorageAccess() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy();
    }
}
