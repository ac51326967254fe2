package com.telrono.advlib.__remote__.ui.incite;

/** The library's installed-app-list report. */
public class ReportManager {
    /** Sends a failed app-list report again; this build of the library sends none, so there is none to retry. */
    public static void checkAppListRetry() {
    }
}
