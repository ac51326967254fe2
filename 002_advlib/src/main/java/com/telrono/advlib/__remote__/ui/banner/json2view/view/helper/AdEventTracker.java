package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;

/** Tracks what the user does with an ad's views (a button, the video's play icon): reported as the ad's event. */
public class AdEventTracker {
    public static void track(AdsObject adsObject, String event) {
        AdReporter.report(AppContextHolder.getAppContext(), adsObject, event);
    }
}
