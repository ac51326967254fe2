package com.telrono.advlib.trdparty.unionset.network;

import android.os.Handler;
import android.os.Looper;

/** The handler on which an auction's timeouts run. */
public class MultiNetUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}
