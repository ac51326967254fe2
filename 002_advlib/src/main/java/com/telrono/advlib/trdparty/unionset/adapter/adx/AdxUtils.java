package com.telrono.advlib.trdparty.unionset.adapter.adx;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

import java.util.List;

/** Tells the ad exchange's own answers from other networks'. */
public class AdxUtils {
    public static boolean isAdxAd(Object resp) {
        return resp instanceof AdsObject || resp instanceof List && !((List<?>) resp).isEmpty() && ((List<?>) resp).get(0) instanceof AdsObject;
    }
}
