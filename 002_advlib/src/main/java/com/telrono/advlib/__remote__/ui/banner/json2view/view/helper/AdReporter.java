package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.videoplayer.VideoPlayerView;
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

    // the video players' reports (framework/videoplayer), named by VideoPlayerView's events
    public static void reportEvent(Context context, AdsObject adsObject, Map<String, String> params) {
        report(context, adsObject, params);
    }

    public static void reportViewInit(Context context, AdsObject adsObject) {
        report(context, adsObject, "REPORT_VIDEO_VIEW_INIT");
    }

    public static void reportVideoStart(Context context, AdsObject adsObject) {
        report(context, adsObject, VideoPlayerView.EVENT_START_PLAY);
    }

    /** The sampled play report of a deck; fallback: the library's own player plays the video. */
    public static void reportPlayStart(Context context, AdsObject adsObject, boolean fallback) {
        Map<String, String> params = new HashMap<>();
        params.put("op1", VideoPlayerView.EVENT_START_PLAY);
        params.put("opt_fallback", fallback ? "1" : "0");
        report(context, adsObject, params);
    }

    public static void reportVideoPlay(Context context, AdsObject adsObject, boolean onStart, Map<String, String> extra) {
        Map<String, String> params = new HashMap<>();
        if (extra != null) {
            params.putAll(extra);
        }
        params.put("op1", VideoPlayerView.EVENT_VALID_PLAY);
        params.put("opt_on_start", onStart ? "1" : "0");
        report(context, adsObject, params);
    }

    /** The seconds played so far (AdsObject.getPlayTime()). */
    public static void reportPlayTime(Context context, AdsObject adsObject) {
        Map<String, String> params = new HashMap<>();
        params.put("op1", VideoPlayerView.EVENT_PLAY_TIME);
        params.put("opt_playTime", String.valueOf(adsObject.getPlayTime()));
        report(context, adsObject, params);
    }

    public static void reportVideoFinish(Context context, AdsObject adsObject) {
        report(context, adsObject, VideoPlayerView.EVENT_ON_COMPLETE);
    }

    public static void reportVideoHidden(Context context, AdsObject adsObject) {
        report(context, adsObject, "REPORT_VIDEO_HIDDEN");
    }
}
