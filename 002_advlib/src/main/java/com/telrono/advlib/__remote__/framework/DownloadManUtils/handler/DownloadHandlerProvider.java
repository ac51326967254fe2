package com.telrono.advlib.__remote__.framework.DownloadManUtils.handler;

import android.os.Handler;
import android.os.Looper;

/** The handler on which the library's download and page code posts its view changes: the main thread's. */
public class DownloadHandlerProvider {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
