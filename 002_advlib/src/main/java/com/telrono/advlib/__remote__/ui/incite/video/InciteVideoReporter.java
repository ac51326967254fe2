/*
 * Builds parameter maps for rewarded-video events and sends them through NetUtils.reportMaterial.
 * Every report starts from the base parameters (scene, app name, package and orientation flag) and
 * adds the event name as op1, then any event-specific values.
 */
package com.telrono.advlib.__remote__.ui.incite.video;

import android.content.Context;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.utils.network.NetUtils;

import java.util.Map;

public class InciteVideoReporter {
    public static final String SCENE_NAME = "incite_video";

    /**
     * Event names sent as op1. InciteVideoClickListener passes some of them as literal strings,
     * such as "OPEN_APP_SUCCESS" and "CONVERSION_CLICK", so a renamed value must also change
     * there.
     */
    public static final String EVENT_VIDEO_SHOW = "VIDEO_SHOW";

    public static final String EVENT_VIDEO_CLOSE = "VIDEO_CLOSE";

    public static final String EVENT_VIDEO_END_FRAME_SHOW = "VIDEO_END_FRAME_SHOW";

    public static final String EVENT_EXIT_DIALOG_SHOW = "EXIT_DIALOG_SHOW";

    public static final String EVENT_EXIT_DIALOG_EXIT = "EXIT_DIALOG_EXIT";

    public static final String EVENT_EXIT_DIALOG_CANCEL = "EXIT_DIALOG_CANCEL";

    public static final String EVENT_CONVERSION_CLICK = "CONVERSION_CLICK";

    public static final String EVENT_VIDEO_REPLAY_CLICK = "VIDEO_REPLAY_CLICK";

    public static final String EVENT_CLICK_VIDEO_TO_LANDPAGE = "CLICK_VIDEO_TO_LANDPAGE";

    public static final String EVENT_FLOAT_CLOSE_CLICK = "FLOAT_CLOSE_CLICK";

    public static final String EVENT_FLOAT_WINDOW_SHOW = "FLOAT_WINDOW_SHOW";

    public static final String EVENT_OPEN_APP_SUCCESS = "OPEN_APP_SUCCESS";

    public static final String EVENT_BEGIN_PLAY_LOAD_TIME = "BEGIN_PLAY_LOAD_TIME";

    public static final String EVENT_SHOW_LOADING_ERROR = "SHOW_LOADING_ERROR";

    public static final String EVENT_CLICK_LOADING_ERROR_BACK_BUTTON = "CLICK_LOADING_ERROR_BACK_BUTTON";

    public static void reportEvent(Context mContext, AdsObject adsObject, String op) {
        Map<String, String> params = buildBaseParams(adsObject).append("op1", op).getMap();
        NetUtils.reportMaterial(mContext, adsObject, params);
    }

    /**
     * Custom values are appended after the base keys and op1 in the same builder before sending.
     */
    public static void reportEventWithParams(Context mContext, AdsObject adsObject, String op, Map<String, String> customParams) {
        Map<String, String> params = buildBaseParams(adsObject).append("op1", op).append(customParams).getMap();
        NetUtils.reportMaterial(mContext, adsObject, params);
    }

    /**
     * Play and total times are sent as decimal strings; opt_clickType is added only when the click
     * type is non-empty.
     */
    public static void reportPlayEvent(Context mContext, AdsObject adsObject, String op, int playTime, int totalTime, String clickType) {
        Map<String, String> params = buildBaseParams(adsObject).append("op1", op).append("opt_playTime", "" + playTime).append("opt_totalTime", "" + totalTime).getMap();
        if (!TextUtils.isEmpty(clickType)) {
            params.put("opt_clickType", clickType);
        }
        NetUtils.reportMaterial(mContext, adsObject, params);
    }

    /**
     * A null ad yields an empty builder, so only op1 and the event's own values are sent.
     */
    private static ExtraParams.MapBuilder<String, String> buildBaseParams(AdsObject object) {
        if (object == null) {
            return new ExtraParams.MapBuilder<>();
        }
        // Portrait means the material is narrower than it is tall. For example, 720x1280 gives
        // opt_style "1", while a square or a 1280x720 material gives "0".
        boolean verticalStyle = object.native_material.width < object.native_material.height;
        return new ExtraParams.MapBuilder<String, String>().append("t", SCENE_NAME).append("opt_appname", object.getAppName())
                .append("opt_packagename", object.getPackageName())
                .append("opt_style", toStyleFlag(verticalStyle));
    }


    public static String toStyleFlag(boolean vertical) {
        return vertical ? "1" : "0";
    }
}
