// Stand-in for the Inno device-security SDK (a native library, not present here): it cannot be created.
package com.inno.innosecure;

import android.content.Context;

public class InnoSecureMain {
    public InnoSecureMain(Context context, String appKey, String channel, String extra) {
        throw new UnsupportedOperationException("Inno native security library not present");
    }

    public byte[] innoSecureEncodeV2(String data) {
        throw new UnsupportedOperationException();
    }

    public byte[] innoSecureEncodeData(byte[] data) {
        throw new UnsupportedOperationException();
    }

    public byte[] innoSecureDecodeV2(byte[] data) {
        throw new UnsupportedOperationException();
    }
}
