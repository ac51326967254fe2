// Stand-in for Tiny (com.zxy.tiny.Tiny): compresses pictures to JPEG files (scaled to at most 2560 px a side) in a
// "tiny" folder of the temp directory, off the main thread, and answers on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final int MAX_SIDE = 2560;

    public static class FileCompressOptions {
        public int quality = 76;
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    private static File directory() {
        return new File(System.getProperty("java.io.tmpdir"), "tiny");
    }

    public void clearCompressDirectory() {
        File[] files = directory().listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    public BatchFileCompressor source(String[] files) {
        return new BatchFileCompressor(files);
    }

    public static class BatchFileCompressor {
        private final String[] files;
        private FileCompressOptions options = new FileCompressOptions();

        BatchFileCompressor(String[] files) {
            this.files = files;
        }

        public BatchFileCompressor batchAsFile() {
            return this;
        }

        public BatchFileCompressor withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void batchCompress(FileBatchCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    String[] out = new String[files.length];
                    for (int i = 0; i < files.length; i++) out[i] = compress(files[i]);
                    main.post(() -> callback.callback(true, out, null));
                } catch (Exception e) {
                    main.post(() -> callback.callback(false, null, e));
                }
            }).start();
        }

        private String compress(String path) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, o);
            if (bitmap == null) throw new IOException("not a picture: " + path);
            File dir = directory();
            dir.mkdirs();
            File out = new File(dir, System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os);
            }
            return out.getPath();
        }
    }
}
