package utils;

import android.os.SystemClock;

/** Drops a click that comes within 1000 ms of the last accepted one. */
public class SingleClick {
    private static long lastClick;

    public static boolean clickSingle() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 1000) return false;
        lastClick = now;
        return true;
    }
}
