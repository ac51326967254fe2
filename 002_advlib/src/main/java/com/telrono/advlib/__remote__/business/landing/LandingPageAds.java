package com.telrono.advlib.__remote__.business.landing;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Ads that a landing page carries with it, by slot, for the slots embedded in that page. */
public class LandingPageAds {
    private static final Map<String, AdsObject> ADS = new ConcurrentHashMap<>();

    public static AdsObject getAdsObject(String adslotId) {
        return adslotId == null ? null : ADS.get(adslotId);
    }
}
