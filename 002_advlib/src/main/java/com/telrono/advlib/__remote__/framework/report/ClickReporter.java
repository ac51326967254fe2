package com.telrono.advlib.__remote__.framework.report;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.utils.Logger;

/** The results of click URLs that a network (DSP) asked to be told of. */
public class ClickReporter {
    /** Whether the ad's deep link goes through a network's click handler; the ad server names none here. */
    public static boolean canHandle(AdsObject ad) {
        return false;
    }

    public static boolean handle(Context context, AdsObject ad, String url) {
        return false;
    }

    public static void report(String url, String result, String requestId) {
        Logger.log("ClickReporter", "%s %s -> %s", requestId, url, result);
    }
}
