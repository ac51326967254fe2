// Stand-in for the Inno device-security SDK (a native library, not present here).
package com.inno.innosdk.pb;

public class InnoMain {
    public static String getRid(String key) {
        throw new UnsupportedOperationException("Inno native security library not present");
    }
}
