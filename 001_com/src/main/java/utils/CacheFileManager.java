package utils;

import android.content.Context;

import java.io.File;

public class CacheFileManager {
    private static final CacheFileManager INSTANCE = new CacheFileManager();

    public static CacheFileManager get() {
        return INSTANCE;
    }

    /** The cache sub-directory of that name, created when missing. */
    public File getFileDir(String name, Context context) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }
}
