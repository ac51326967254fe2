/*
 * Flags a call as a double click if it comes within 500 ms of the previous call, whichever way the
 * clock moved; every call stores its time in the shared static field.
 */
package com.telrono.advlib.__remote__.core.proto.util;

public class ClickGuard {
    public static long lastClickTime = 0;

    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastClickTime) <= 500) {
            lastClickTime = now;
            return true;
        } else {
            lastClickTime = now;
            return false;
        }
    }
}
