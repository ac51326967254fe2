package com.telrono.advlib.__remote__.framework.DownloadManUtils;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.utils.network.NetUtils;

import java.util.HashMap;
import java.util.Map;

/** Reports an event of an ad's landing page, download or install. */
public class AdEventReporter {
    public static void report(AdsObject ad, String event) {
        report(ad, event, new HashMap<String, String>());
    }

    public static void report(AdsObject ad, String event, Map<String, String> params) {
        NetUtils.reportMaterial(AppContextHolder.getAppContext(), ad,
                new ExtraParams.MapBuilder<String, String>().append("t", "download").append("op1", event).append(params).getMap());
    }
}
