package com.telrono.advlib.__remote__.framework.report;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

/** The video reports of one ad; its players create it with the ad. */
public class VideoReporter {
    private final AdsObject adsObject;

    public VideoReporter(AdsObject adsObject) {
        this.adsObject = adsObject;
    }
}
