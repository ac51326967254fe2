/*
 * Decides whether one style-config entry fits a request. styleId and minSdkVersion must be present
 * and fit. "type" and "interaction_type" match anything when absent or empty.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.style;

import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.proto.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StyleMatcher {
    public static boolean matches(JSONObject jsonObject, String styleId, int type, String interactionType) {
        // The checks run in this order and stop at the first failure.
        return matchesStyleId(jsonObject, styleId) && matchesType(jsonObject, String.valueOf(type))
                && matchesInteraction(jsonObject, interactionType) && matchesSdkVersion(jsonObject);
    }

    private static boolean matchesInteraction(JSONObject jsonObject, String interactionType) {
        if (jsonObject.has("interaction_type")) {
            String interaction_type = null;
            try {
                interaction_type = (String) jsonObject.get("interaction_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The stored value must be a JSON string. A null requested interaction type fails
            // against any non-empty value.
            return TextUtils.isEmpty(interaction_type) || interaction_type.equals(interactionType);
        }
        // 如果json不存在，默认符合
        return true;
    }

    private static boolean matchesSdkVersion(JSONObject jsonObject) {
        try {
            Object sdkVersionO = jsonObject.get("minSdkVersion");
            Double sdkVersion;
            if (sdkVersionO instanceof Double) {
                sdkVersion = (Double)sdkVersionO;
            } else if (sdkVersionO instanceof Integer){
                sdkVersion = new Double((Integer) sdkVersionO);
            } else {
                // Other values, such as a Long or a string like "3.4", go through toString. Text
                // that is not a number throws NumberFormatException, which is not caught here. A
                // missing key gives JSONException and false.
                sdkVersion = Double.valueOf(sdkVersionO.toString());
            }
            // 如果版本号为0或者sdk符合版本才返回true
            return sdkVersion == 0 || Double.valueOf(StringUtils.trimVersion("3.433")) >= sdkVersion;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean matchesType(JSONObject jsonObject, String type) {
        if (jsonObject.has("type")) {
            String value = null;
            try {
                value = (String) jsonObject.get("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // type was turned into text by String.valueOf, so a request for 3 matches only when
            // the entry stores "3" as a JSON string.
            return TextUtils.isEmpty(value) || value.equals(type);
        }
        // 如果json不存在，默认符合
        return true;

    }

    private static boolean matchesStyleId(JSONObject jsonObject, String styleId) {
        try {
            // equals compares the raw JSON value with a String, so a styleId stored as the number
            // 12 never matches "12".
            return jsonObject.get("styleId").equals(styleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
