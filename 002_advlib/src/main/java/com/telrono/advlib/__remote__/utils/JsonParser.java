/*
 * Wraps JsonBeanConverter so that failures are printed and give null instead of throwing. Parsed
 * beans that are AdsObject instances get the source JSON through initStash and then initArgs.
 * toResponse also sets the ad slot id on the Response and calls its initArgs after that.
 */
package com.telrono.advlib.__remote__.utils;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static <T> T fromJson(JSONObject jsonObject, Class<T> clz) {
        T result = null;
        try {
            result = JsonBeanConverter.toObject(jsonObject, clz);
            initAdsObject(jsonObject, result);
        } catch (Throwable e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private static void initAdsObject(JSONObject jsonObject, Object result) {
        if (result instanceof AdsObject) {
            // A JSONException from initStash is only printed, and initArgs still runs.
            try {
                ((AdsObject) result).initStash(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((AdsObject) result).initArgs();
        }
    }

    public static Response toResponse(JSONObject root, String adslotID) {
        Response result = fromJson(root, Response.class);
        if (result != null) {
            // A null adslotID leaves whatever slot id the JSON gave.
            if (adslotID != null) {
                result.setAdslotId(adslotID);
            }
            result.initArgs();
        }

        return result;
    }

    public static <T> T fromJsonString(String jsonString, Class<T> clz) {
        T result = null;
        try {
            result = fromJson(new JSONObject(jsonString), clz);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toJsonString(Object object) {
        String result = null;
        try {
            // JsonParser.toJsonObject returns null on failure; calling toString on it then throws
            // inside this try, so the result stays null.
            result = toJsonObject(object).toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static JSONObject toJsonObject(Object jsonBean) {
        JSONObject result = null;
        try {
            result = JsonBeanConverter.toJsonObject(jsonBean);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }
}
