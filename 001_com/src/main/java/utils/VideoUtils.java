package utils;

import android.content.Context;

import java.io.File;

public class VideoUtils {
    /** Empties the video proxy cache (cacheDir/video-cache, see HttpProxyManage). */
    public static void cleanVideoCacheDir(Context context) {
        delete(new File(context.getCacheDir(), "video-cache"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
