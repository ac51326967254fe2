package com.telrono.advlib.__remote__.utils;

import android.util.Log;

/** The library's log: debug levels print only in debug mode, warnings and errors always. */
public class Logger {
    private static final String TAG = "advlib";
    public static boolean debugMode;
    /** Whether long payloads (requests, answers) are logged. */
    public static boolean verbose;

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    public static void log(String msg) {
        if (debugMode) Log.d(TAG, msg);
    }

    public static void log(boolean pretty, String msg) {
        log(msg);
    }

    public static void log(String tag, String msg, Object... args) {
        if (debugMode) Log.d(tag, format(msg, args));
    }

    public static void log(int level, String tag, String msg, Object... args) {
        if (debugMode || level >= Log.WARN) Log.println(level, tag, format(msg, args));
    }

    public static void log(Class cls, String msg, Throwable t) {
        if (debugMode) Log.d(cls.getSimpleName(), msg, t);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void verbose(String tag, String msg, Object... args) {
        if (debugMode) Log.v(tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        log(tag, msg, args);
    }

    public static void trace(String tag, String msg) {
        if (debugMode) Log.v(tag, msg);
    }

    public static void info(String tag, String msg, Object... args) {
        if (debugMode) Log.i(tag, format(msg, args));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
