package com.meltara.speech.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves a picture as a JPEG file. */
public class BitmapSaver {
    /** The file's path, or null when there is no picture or it can't be written. */
    public static String save(Bitmap bitmap, File dest) {
        if (bitmap == null) return null;
        try (FileOutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
