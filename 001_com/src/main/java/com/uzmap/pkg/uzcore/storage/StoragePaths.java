/*
 * Resolves a storage root on external storage, or on internal app storage when external storage
 * isn't mounted, and builds per-user, cache, media, download and picture directories beneath it.
 * The constructor runs initPaths once, so basePath and storageRoot stay fixed for the object's
 * life. Every getter appends a subfolder to basePath and creates it on demand. The chosen external
 * root is saved to default shared preferences, so a later instance created without mounted storage
 * can still report it through indexOfStorageRoot.
 */
package com.uzmap.pkg.uzcore.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.deepe.common.text.StringUtils;
import com.deepe.device.storage.StorageHelper;

import java.io.File;

public class StoragePaths {
    /**
     * Subfolder used under the root when the constructor gets a null dirName; its trailing slash
     * lets ensureDir append ".nomedia" inside the folder.
     */
    private static String defaultDirName = "UZMap/";
    private Context appContext;
    private String basePath;
    private String dirName;
    /**
     * Root path ending in a separator; it is empty when storage was unmounted and no root had ever
     * been saved, which makes indexOfStorageRoot return -1.
     */
    private String storageRoot;

    public StoragePaths(Context ctx, String dirName) {
        this.appContext = ctx.getApplicationContext();
        this.dirName = dirName;
        initPaths(this.appContext);
    }

    /**
     * Returns the shared external storage root only when the app may still use legacy storage, and
     * otherwise the app-specific external directory "fslegacy". Both results end in a separator,
     * so callers append names directly.
     */
    public static String getStorageRoot(Context ctx) {
        if (!isScopedStorageRequired(ctx) && StorageHelper.hasLegacyStorageAccess()) {
            return String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()) + File.separator;
        }
        return String.valueOf(ctx.getExternalFilesDir("fslegacy").getAbsolutePath()) + File.separator;
    }

    private static boolean isExternalStorageMounted(Context ctx) {
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            return false;
        }
        return true;
    }

    /**
     * Chooses basePath from the mount state. For example, mounted storage with a null dirName
     * gives root + "UZMap/", which is created together with its .nomedia marker. Only this branch
     * updates the saved root.
     */
    private void initPaths(Context ctx) {
        if (isExternalStorageMounted(ctx)) {
            this.storageRoot = getStorageRoot(ctx);
            this.basePath = String.valueOf(this.storageRoot) + (this.dirName == null ? defaultDirName : this.dirName);
            ensureDir(this.basePath);
            saveLastExtStorage(ctx, this.storageRoot);
            return;
        }
        // Without external storage, keep the last known root and fall back to internal files
        this.storageRoot = readLastExtStorage(ctx);
        if (this.storageRoot == null) {
            this.storageRoot = "";
        }
        // The internal files directory is used as is, with no dirName subfolder and no .nomedia
        // marker.
        this.basePath = ctx.getFilesDir().getAbsolutePath() + File.separator;
    }

    /**
     * Failures in creating the directory or the marker are swallowed, so the caller still
     * continues with the path.
     */
    private void ensureDir(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Keeps media scanners out of this directory
            File nomediaFile = new File(String.valueOf(path) + ".nomedia");
            if (!nomediaFile.exists()) {
                nomediaFile.createNewFile();
            }
        } catch (Exception e) {
        }
    }

    private static String readLastExtStorage(Context ctx) {
        String v = PreferenceManager.getDefaultSharedPreferences(ctx).getString("last_ext_storage", null);
        if (v != null) {
            return v;
        }
        return null;
    }

    private static void saveLastExtStorage(Context ctx, String path) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("last_ext_storage", path);
        editor.apply();
    }

    /**
     * True only when both the device and the app's target SDK are above Android 10 (Q, API 29),
     * where scoped storage applies.
     */
    private static boolean isScopedStorageRequired(Context ctx) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && ctx.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.Q;
    }

    /**
     * Returns where the current or saved root starts inside path, or -1 when no root is known;
     * path must be non-null.
     */
    public int indexOfStorageRoot(String path) {
        if (StringUtils.isEmpty((CharSequence) this.storageRoot)) {
            return -1;
        }
        return path.indexOf(this.storageRoot);
    }

    public final String getBasePath() {
        return this.basePath;
    }

    public final String getWgtPath() {
        File f = new File(String.valueOf(getBasePath()) + "wgt/");
        if (!f.exists()) {
            f.mkdirs();
        }
        return String.valueOf(f.getAbsolutePath()) + File.separator;
    }

    /**
     * With a null dirName each flag gets its own folder, so flag "u1" gives basePath + "u1/". With
     * a dirName set, the flag is ignored and every user shares basePath.
     */
    public final String getUserPath(String flag) {
        File f = new File(String.valueOf(getBasePath()) + (this.dirName != null ? "" : String.valueOf(flag) + File.separator));
        if (!f.exists()) {
            f.mkdirs();
        }
        return String.valueOf(f.getAbsolutePath()) + File.separator;
    }

    /**
     * The cache, media, download and picture folders all sit under getUserPath(flag), so they
     * follow the same flag rule and are each created on demand.
     */
    public final String getCachePath(String flag) {
        File f = new File(String.valueOf(getUserPath(flag)) + "cache/");
        if (!f.exists()) {
            f.mkdirs();
        }
        return String.valueOf(f.getAbsolutePath()) + File.separator;
    }

    public final String getMediaPath(String flag) {
        File f = new File(String.valueOf(getUserPath(flag)) + "media/");
        if (!f.exists()) {
            f.mkdirs();
        }
        return String.valueOf(f.getAbsolutePath()) + File.separator;
    }

    public final String getDownloadPath(String flag) {
        File f = new File(String.valueOf(getUserPath(flag)) + "download/");
        if (!f.exists()) {
            f.mkdirs();
        }
        return String.valueOf(f.getAbsolutePath()) + File.separator;
    }

    public final String getPicturePath(String flag) {
        File f = new File(String.valueOf(getUserPath(flag)) + "picture/");
        if (!f.exists()) {
            f.mkdirs();
        }
        return String.valueOf(f.getAbsolutePath()) + File.separator;
    }
}
