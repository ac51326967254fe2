package com.telrono.advlib.__remote__.ui.incite.trace;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.utils.Logger;

/** Logs each step of an app ad's download and install: the step, its result and the details. */
public class InciteLogger {
    public static void log(AdsObject ad, String step, String result, String detail) {
        Logger.log("[" + ad.getSearchID() + "] " + step + " - " + result + " " + detail);
    }
}
