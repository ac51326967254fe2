package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;
import com.telrono.advlib.__remote__.utils.network.NetUtils;

import java.util.HashMap;
import java.util.Map;

/** The reports of a style's views: a click on a view is the ad's click; a named event ("op1") goes out as the library reports its material. */
public class AdReporter {

    /** Nothing is reported without a view (a listener built for an ad alone). */
    public static void report(Context context, IView view) {
        if (view != null && view.getAdsObject() != null) {
            view.getAdsObject().onClickedReport();
        }
    }

    public static void report(Context context, AdsObject adsObject, String event) {
        Map<String, String> params = new HashMap<>();
        params.put("op1", event);
        report(context, adsObject, params);
    }

    public static void report(Context context, AdsObject adsObject, Map<String, String> params) {
        NetUtils.reportMaterial(context, adsObject, params);
    }
}
