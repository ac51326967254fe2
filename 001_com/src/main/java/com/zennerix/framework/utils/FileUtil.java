package com.zennerix.framework.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/** File sizes and the app's cache folders. */
public class FileUtil {
    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    /** Extension of the file name, without the dot ("" when none). */
    public static String getFilePrefix(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** Size of the named folder under the cache dir, for display. */
    public static String getCacheSize(Context context, String dirName) {
        return Formatter.formatFileSize(context, size(new File(context.getCacheDir(), dirName)));
    }

    public static void cleanCache(Context context, String dirName) {
        delete(new File(context.getCacheDir(), dirName), false);
    }

    private static long size(File f) {
        if (f.isFile()) return f.length();
        long s = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) s += size(c);
        return s;
    }

    private static void delete(File f, boolean self) {
        File[] files = f.listFiles();
        if (files != null) for (File c : files) delete(c, true);
        if (self) f.delete();
    }
}
