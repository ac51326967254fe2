package com.telrono.advlib.__remote__.framework.lifecycle;

/** The core's work when the app comes back to the foreground. */
public class ForegroundHandler {
    /** The core keeps no state that depends on the app being in the foreground (see GlobalConfig.onBackground). */
    public static void onForeground() {
    }
}
