/*
 * Runs jobs on the Android main thread through one shared Handler, inline when the caller is
 * already on that thread.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable job) {
        // Running inline means the job finishes before this method returns; from other threads it
        // only queues.
        if (isOnMainThread()) {
            if (job != null)
                job.run();
        } else {
            mainHandler.post(job);
        }
    }

    /**
     * Always queues, even when called from the main thread.
     */
    public static void runOnMainThreadDelayed(Runnable job, long delaytime) {
        mainHandler.postDelayed(job, delaytime);
    }

    public static boolean isOnMainThread() {
        return mainHandler.getLooper() == Looper.myLooper();
    }
}
