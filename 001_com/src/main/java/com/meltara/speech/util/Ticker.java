package com.meltara.speech.util;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread every tenth of a second until it is stopped. */
public class Ticker {
    private static final long PERIOD_MS = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void start(Runnable task) {
        cancel();
        tick = new Runnable() {
            @Override
            public void run() {
                task.run();
                if (tick == this) handler.postDelayed(this, PERIOD_MS);
            }
        };
        handler.post(tick);
    }

    public void stop() {
        cancel();
    }

    public void cancel() {
        if (tick != null) handler.removeCallbacks(tick);
        tick = null;
    }
}
