package com.telrono.advlib.__remote__.core.proto.response;

import java.util.ArrayList;
import java.util.List;

/** The ad server's answer to one request: the ads for the slot. */
public class Response {
    public int code;
    public String message;
    /** 1: the ad server answered in debug mode. */
    public int debug_mode;
    public List<AdsObject> ads;
    private String adslotId;

    public void setAdslotId(String adslotId) {
        this.adslotId = adslotId;
    }

    /** Gives every ad its slot id; a missing list becomes empty. */
    public void initArgs() {
        if (ads == null) {
            ads = new ArrayList<>();
        }
        for (AdsObject ad : ads) {
            ad.setResponseReference(this);
            if (ad.adslot_id == null) {
                ad.adslot_id = adslotId;
            }
        }
    }

    /** Takes all the ads out of the answer. */
    public List<AdsObject> popDataModels() {
        List<AdsObject> all = ads == null ? new ArrayList<AdsObject>() : new ArrayList<>(ads);
        if (ads != null) {
            ads.clear();
        }
        return all;
    }

    /** Takes the first ad out of the answer; null when none is left. */
    public AdsObject popDataModel() {
        return ads == null || ads.isEmpty() ? null : ads.remove(0);
    }
}
