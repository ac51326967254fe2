// Stand-in for the zxing scanner library's decoder (com.google.zxing.scanner.decode.QRDecode): finds a barcode in a
// picture (a file path or a bitmap) with zxing core off the main thread; the listener gets the result on the main thread,
// or nulls when there is none.
package com.google.zxing.scanner.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.scanner.OnScannerCompletionListener;

import java.util.EnumMap;
import java.util.Map;

public final class QRDecode {
    private QRDecode() {
    }

    public static void decodeQR(String picturePath, OnScannerCompletionListener listener) {
        run(() -> {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, o);
            o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 1024);
            o.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(picturePath, o);
        }, listener);
    }

    public static void decodeQR(Bitmap bitmap, OnScannerCompletionListener listener) {
        run(() -> bitmap, listener);
    }

    private interface Source {
        Bitmap get();
    }

    private static void run(Source source, OnScannerCompletionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = source.get();
            Result result = bitmap == null ? null : decode(bitmap);
            main.post(() -> listener.onScannerCompletion(result, result == null ? null : ResultParser.parseResult(result), bitmap));
        }).start();
    }

    private static Result decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
        } catch (Exception e) {
            return null;
        }
    }
}
