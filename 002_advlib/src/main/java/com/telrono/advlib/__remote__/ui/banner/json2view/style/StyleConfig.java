/*
 * Keeps the layout-template config and finds the style template for an ad. init starts an
 * asynchronous download. On success, the parsed JSON replaces configJson, sets recodeEnabled and
 * versionCode, clears the bundled ConfigHolder copy and sets configLoaded. Until then, each lookup
 * first parses ConfigHolder.localConfigJson while configJson is still null. Lookups take the first
 * "list" entry that StyleMatcher accepts, and getStyleObject parses a chosen template once and
 * caches it by the bean's key.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.style;

import android.support.v4.util.ArrayMap;
import android.util.LruCache;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.report.ReportSession;
import com.telrono.advlib.__remote__.ui.banner.json2view.BannerStyleTemplates;
import com.telrono.advlib.__remote__.ui.banner.json2view.ConfigHolder;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.utils.network.HttpRequest;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.__remote__.utils.network.ResponseCallback;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StyleConfig {
    /**
     * A failed download is retried while retryCount++ < 3, that is at counts 0, 1 and 2, so there
     * are at most four attempts. Nothing here resets retryCount, so every fetch in the process
     * shares that budget.
     */
    public static final int MAX_RETRIES = 3;
    /**
     * LruCache counts entries by default, so up to 12 parsed templates are kept.
     */
    public static final int CACHE_SIZE = 12;
    public static LruCache<Integer, JSONObject> styleCache;
    private static final String defaultConfigUrl = "https://cdn.adsdk.example/nsdk/res/media/open_json.json";

    // 是否重编码
    public static boolean recodeEnabled = true;

    public static String versionCode = "";

    // 尝试重试次数
    public static int retryCount = 0;

    public static String configUrl = defaultConfigUrl;


    /**
     * True only after the remote config has parsed; loadLocalConfig sets it false.
     * findStyleForAdAuto uses it to choose between the config and the built-in templates.
     */
    public static volatile boolean configLoaded = false;


    /**
     * A zero-length array used only as the monitor for configJson updates.
     */
    private static char[] lock = new char[0];

    private static JSONObject configJson = null;

    /** 静态文件初始化 */

    public static void init() {
        // The fetch returns at once, so lookups made before the callback runs use the bundled
        // config or the built-in templates.
        fetchConfig(); //加载远程模板文件
        styleCache = new LruCache<>(StyleConfig.CACHE_SIZE);
    }

    private static void fetchConfig() {
        // 采样日志
        int sample = new Random().nextInt(1000);

        long start = System.currentTimeMillis();
        if (sample == 1) {
            ReportSession.report(null, "START", "jsonconfig", configUrl, 0L);
        }
        // 拉取远程config
        NetUtils.sendAsync(configUrl, "", new ResponseCallback() {
            @Override
            public void onResult(HttpRequest request, int stateCode, String resutlData, String errMsg) {

                if (stateCode == 1) {
                    if (sample == 1) {
                        ArrayMap extra = new ArrayMap(1);
                        extra.put("opt_download_size", "" + resutlData.length());
                        ReportSession.report(null, "FINISH", "jsonconfig", configUrl, System.currentTimeMillis() - start, extra);
                    }

                    synchronized (lock) {
                        try {
                            // configJson is replaced before the two fields are read. So a
                            // JSONException for a missing "isRecode" or "versioncode" leaves the
                            // new config in use while configLoaded stays false.
                            configJson = new JSONObject(resutlData);
                            recodeEnabled = (boolean) configJson.get("isRecode");
                            versionCode = (String) configJson.get("versioncode");
                            // 重置配置
                            ConfigHolder.localConfigJson = "";
                            configLoaded = true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    if (sample == 1) {
                        ArrayMap extra = new ArrayMap(1);
                        extra.put("opt_error_msg", errMsg);
                        ReportSession.report(null, "FAIL", "jsonconfig", configUrl, System.currentTimeMillis() - start, extra);
                    }
                    // The retry calls fetchConfig again from inside this callback and reads
                    // configUrl anew.
                    if (retryCount++ < MAX_RETRIES) fetchConfig();
                }

            }
        });
    }

    private static void loadLocalConfig() {
        if (configJson == null) {
            synchronized (lock) {
                // Checked again inside the lock so that two threads cannot both parse the bundled
                // copy. After a successful parse, that copy is set to null.
                if (configJson == null) {
                    try {
                        configJson = new JSONObject(ConfigHolder.localConfigJson);
                        ConfigHolder.localConfigJson = null;
                        configLoaded = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The first match in list order wins. Returns null when no entry matches or the config cannot
     * be read as expected.
     */
    public static String findStyleJson(String styleId, int type, String interactionType) {
            try {
                loadLocalConfig();
                JSONArray list = configJson.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObject = list.getJSONObject(i);
                    if (StyleMatcher.matches(jsonObject, styleId, type, interactionType)) {
                        return (String) jsonObject.get("styleJson");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return null;
    }

    public static JsonStyleBean findStyleBean(String styleId, int type, String interactionType) {
        try {
            loadLocalConfig();
            JSONArray list = configJson.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject jsonObject = list.getJSONObject(i);
                if (StyleMatcher.matches(jsonObject, styleId, type, interactionType)) {
                    // The bean receives recodeEnabled's value at the time it is built, so a later
                    // download does not change beans already made.
                    return new JsonStyleBean(styleId, (String) jsonObject.get("styleJson"), type, interactionType, StyleConfig.recodeEnabled);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JsonStyleBean findStyleById(String styleId) {
        // With type 0 and a null interaction type, an entry can match only if its "type" is
        // absent, empty or "0" and its "interaction_type" is absent or empty.
        return findStyleBean(styleId, 0, null);
    }

    public static JsonStyleBean findStyleForAd(AdsObject ad) {
        return findStyleBean("" + ad.style_id, ad.native_material.type, "" + ad.native_material.interaction_type);
    }

    public static JsonStyleBean findStyleForAdAuto(AdsObject ad) {
        JsonStyleBean result;
        // Before the remote config has loaded, the built-in BannerStyleTemplates list is searched
        // instead, even if the bundled config was parsed. Any exception there yields null.
        if (configLoaded) {
            result = findStyleForAd(ad);
        } else {
            try {
                JSONObject holder = new JSONObject(BannerStyleTemplates.styleListJson);
                JSONArray list = holder.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObject = list.getJSONObject(i);
                    if (StyleMatcher.matches(jsonObject, "" + ad.style_id, ad.native_material.type, "" + ad.native_material.interaction_type)) {
                        return new JsonStyleBean("" + ad.style_id, (String) jsonObject.get("styleJson"), ad.native_material.type, "" + ad.native_material.interaction_type, StyleConfig.recodeEnabled);
                    }
                }
            } catch (Exception e){}
            result = null;
        }
        return result;
    }

    public static JSONObject getStyleObject(JsonStyleBean jsb) throws JSONException {
        JSONObject styleObject;
        if (styleCache != null) {
            // The cached JSONObject itself is returned, so every caller with the same key shares
            // one instance.
            styleObject = styleCache.get(jsb.getKey());
            if (styleObject == null) {
                styleObject = new JSONObject(jsb.getStyleJson());
                styleCache.put(jsb.getKey(), styleObject);
            }
        } else {
            // Reached only while styleCache is null, for example when init was not called. It
            // creates the cache and stores this first template.
            synchronized (StyleConfig.class) {
                styleCache = new LruCache<>(StyleConfig.CACHE_SIZE);
                styleObject = new JSONObject(jsb.getStyleJson());
                styleCache.put(jsb.getKey(), styleObject);
            }
        }
        return styleObject;
    }

}
