package com.telrono.advlib.__remote__.ui.incite.trace;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.utils.Logger;

/** Logs the steps of a reward ad's install flow. */
public class InciteLogger {
    public static void log(AdsObject ad, String step, String state, String detail) {
        Logger.log("Incite", "%s %s: %s %s", ad == null ? "" : ad.getSearchID(), step, state, detail);
    }
}
