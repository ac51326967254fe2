/*
 * Stores and reads plain-text files in a fixed subdirectory of the app's cache directory, and
 * removes file trees. getCacheFolder supplies that directory, writeString and readString move one
 * string to and from one file, and deleteRecursively clears a file or directory. writeString
 * encodes and readString decodes with the platform default charset, so the two match. The three
 * file operations are marked for worker threads and report failures only by printing the stack
 * trace.
 */
package com.telrono.advlib.__remote__.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.proto.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCacheUtils {
    private static String cacheDirName = "fenmetor";

    /**
     * Creates the subdirectory on first use; later calls find it and return the same path.
     */
    public static File getCacheFolder(Context context) {
        File cacheDirFolder = new File(context.getCacheDir(), cacheDirName);
        if (!cacheDirFolder.exists()) {
            cacheDirFolder.mkdir();
        }
        return cacheDirFolder;
    }

    @WorkerThread
    public static void writeString(@NonNull File file, String content) {
        // Null or empty content writes nothing, so an existing file keeps its old contents instead
        // of being cut to zero bytes.
        if (!TextUtils.isEmpty(content)) {
            OutputStream os = null;
            try {
                // FileOutputStream opens in overwrite mode, replacing any earlier contents.
                os = new FileOutputStream(file);
                os.write(content.getBytes());
                os.flush();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                IoUtils.close(os);
            }
        }
    }

    @WorkerThread
    public static String readString(@NonNull File file) {
        InputStream is = null;
        ByteArrayOutputStream os = null;
        try {
            if (file.exists() && file.canRead()) {
                is = new FileInputStream(file);
                os = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int readCnt;
                while ((readCnt = is.read(buffer)) != -1) {
                    os.write(buffer, 0, readCnt);
                }
                os.flush();
                return os.toString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            IoUtils.close(os);
            IoUtils.close(is);
        }
        // Reached for a missing or unreadable file and after any read error, so an empty result
        // can't be told apart from an empty file.
        return "";
    }

    @WorkerThread
    public static void deleteRecursively(File root) {
        if (root != null && root.exists()) {
            if (root.isDirectory()) {
                File[] files = root.listFiles();
                if (ArrayUtils.isNotEmpty(files)) {
                    for (File file : files) {
                        deleteRecursively(file);
                    }
                }
            }
            // Children go first because File.delete fails on a directory that still has entries; a
            // null or missing root is a no-op.
            root.delete();
        }
    }
}
