// Stand-in for the Inno device-security SDK (a native library, not present here). It has no SDK
// version field, so the ad library's adapter treats security as unavailable and sends plain data.
package com.inno.innosecure;

import android.content.Context;

public class InnoSecureUtils {
    public static byte[] secureSo(Context context, String data, String key) {
        throw new UnsupportedOperationException("Inno native security library not present");
    }

    public static byte[] decodeSo(Context context, byte[] data, String key) {
        throw new UnsupportedOperationException("Inno native security library not present");
    }
}
