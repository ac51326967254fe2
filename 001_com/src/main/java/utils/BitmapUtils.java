package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class BitmapUtils {
    /** Scales down to fit maxWidth × maxHeight, then JPEG-compresses to at most maxKb KB. */
    private static byte[] compress(Bitmap bitmap, int maxKb, int maxWidth, int maxHeight) {
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxKb * 1024 && quality > 0);
        return out.toByteArray();
    }

    /** Reads the image at srcPath and writes the compressed JPEG to destPath. */
    public static void compressBitmap(String destPath, String srcPath, int maxKb, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth || options.outHeight / (options.inSampleSize * 2) >= maxHeight) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) throw new IllegalArgumentException("cannot decode " + srcPath);
        try (FileOutputStream fos = new FileOutputStream(destPath)) {
            fos.write(compress(bitmap, maxKb, maxWidth, maxHeight));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Bitmap compressBitmap2(Bitmap bitmap, int maxKb, int maxWidth, int maxHeight) {
        byte[] data = compress(bitmap, maxKb, maxWidth, maxHeight);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
