package com.belrivia.zypangolinad;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's shared state and its answers to the page: the views shown per tag, and
 * {status, msg} results (a true status as success, a false one as error).
 */
public class T {
    public static final List<ModuleBean> banners = new ArrayList<>();
    public static final List<ModuleBean> draws = new ArrayList<>();
    public static final List<ModuleBean> drawFeeds = new ArrayList<>();

    public static void moduleCallBack(UZModuleContext moduleContext, boolean status, String msg) {
        moduleCallBack(moduleContext, status, msg, null, true);
    }

    public static void moduleCallBack(UZModuleContext moduleContext, boolean status, String msg, boolean deleteCallback) {
        moduleCallBack(moduleContext, status, msg, null, deleteCallback);
    }

    public static void moduleCallBack(UZModuleContext moduleContext, boolean status, String msg, JSONObject ret, boolean deleteCallback) {
        JSONObject result = ret == null ? new JSONObject() : ret;
        try {
            result.put("status", status);
            result.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (status) {
            moduleContext.success(result, deleteCallback);
        } else {
            moduleContext.error(result);
        }
    }

    /** A rect the page left out reads as empty, so every side takes its default. */
    public static JSONObject ConversionJSON(JSONObject json) {
        return json == null ? new JSONObject() : json;
    }

    public static ModuleBean getItemForKey(List<ModuleBean> beans, String tag) {
        for (ModuleBean bean : beans) {
            if (bean.getTag().equals(tag)) {
                return bean;
            }
        }
        return null;
    }
}
