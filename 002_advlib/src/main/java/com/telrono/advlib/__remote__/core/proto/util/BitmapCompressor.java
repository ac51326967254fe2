/*
 * Compresses a bitmap to JPEG bytes, lowering quality until the output fits a byte limit or
 * quality 0 has been tried, and optionally recycles the bitmap.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapCompressor {
    /**
     * Returns null for a null or already recycled bitmap; the result can still exceed size when
     * even quality 0 is too large.
     */
    public static byte[] compressToBytes(Bitmap bitImg, long size, boolean recycle) {
        if (bitImg != null && !bitImg.isRecycled()) {
            ByteArrayOutputStream bos = null;
            byte[] byteArray = null;
            try {
                bos = new ByteArrayOutputStream();
                int quality = 100;
                bitImg.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                // Each pass re-encodes at the current quality and then lowers it by 5, so the
                // first pass repeats quality 100 and the last tried is 0. With a limit larger than
                // the first output, the loop never runs.
                for (; bos.toByteArray().length > size && quality >= 0; quality -= 5) {
                    bos.reset();
                    bitImg.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                }

                if (recycle) {
                    bitImg.recycle();
                }

                byteArray = bos.toByteArray();
                return byteArray;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }

            }

            return byteArray;
        } else return null;
    }
}
