package com.telrono.advlib.__remote__.framework.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The config that the ad server hands the library: switches by name and the experiments the device is in. */
public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    private final JSONObject config = new JSONObject();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The switch's JSON, null when the config has none. */
    public JSONObject getConfig(String key) {
        return config.optJSONObject(key);
    }

    public JSONObject getJsonConfig(String key) {
        return getConfig(key);
    }

    /** The address that the config puts in place of the given one, else the given one. */
    public static String getUrl(String url) {
        String override = INSTANCE.config.optString("url_" + url, null);
        return override == null ? url : override;
    }

    public List<Integer> getExpIds() {
        List<Integer> ids = new ArrayList<>();
        JSONArray array = config.optJSONArray("exp_ids");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optInt(i));
        }
        return ids;
    }
}
