package com.telrono.advlib.__remote__.core.proto.util;

import java.io.Closeable;
import java.io.IOException;

/** Closing streams; close logs a failure, closeQuietly drops it. */
public class IoUtils {

    public static void close(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }
}
