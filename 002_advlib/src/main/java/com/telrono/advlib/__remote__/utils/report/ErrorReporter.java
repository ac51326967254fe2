package com.telrono.advlib.__remote__.utils.report;

import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.core.ICliUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Logs a caught library error and sends it, off the calling thread, through the ICliUtils error report. */
public class ErrorReporter {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void report(Object source, String desc, Throwable t) {
        report(source, desc, null, t);
    }

    public static void report(Object source, String desc, String msg, Throwable t) {
        final Class cls = source instanceof Class ? (Class) source : source == null ? ErrorReporter.class : source.getClass();
        final String what = msg == null ? desc : desc + ": " + msg;
        final Exception e = t instanceof Exception ? (Exception) t : new Exception(t);
        Logger.e(cls.getSimpleName(), what);
        EXECUTOR.execute(() -> ICliUtils.reportException(cls, what, e));
    }

    /** The message with the error's extra values (e.g. the manifest's components). */
    public static void report(Object source, String desc, String msg, Map<String, String> extras, Throwable t) {
        report(source, desc, msg + " " + extras, t);
    }

    public static void reportException(Class cls, String desc, Throwable t) {
        report(cls, desc, t);
    }

    public static void reportWithMessage(Class cls, String desc, String msg, Throwable t) {
        report(cls, desc, msg, t);
    }
}
