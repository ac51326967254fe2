package com.telrono.advlib.__remote__.core.proto.response;

import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.core.ICliUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** One ad as the ad server sends it, with the listeners that follow its banner's state. */
public class AdsObject {
    public String adslot_id;
    public String search_id;
    public int ecpm;
    public NativeMaterial native_material;
    private final List<ICliUtils.BannerStateListener> stateListenerSet = new CopyOnWriteArrayList<>();
    /** The ad's JSON as it came, for handing the ad to another screen. */
    private transient String stash;

    public List<ICliUtils.BannerStateListener> getStateListenerSet() {
        return stateListenerSet;
    }

    public void initStash(JSONObject json) throws JSONException {
        stash = json.toString();
    }

    public void initArgs() {
        if (native_material == null) {
            native_material = new NativeMaterial();
        }
    }

    public String getStash() {
        return stash;
    }

    // members the ad views and elements use (ui/banner, ui/elements, ui/aggregate, ui/widget)

    // members the reward video, players and browser use (ui/incite, ui/front, framework)
    /** Values that the library's screens attach to the ad (the reward page's scene, the time already played). */
    private final transient Map<String, Object> stashMap = new HashMap<>();

    public void putStash(String key, Object value) {
        stashMap.put(key, value);
    }

    public Object getStash(String key) {
        return stashMap.get(key);
    }

    /** Milliseconds of the video already played before this screen. */
    public long getPlayTime() {
        Object playTime = stashMap.get("play_time");
        return playTime == null ? 0 : (Long) playTime;
    }

    public String getAppName() {
        return native_material.app_name;
    }

    public String getPackageName() {
        return native_material.app_package;
    }

    // members the request, report and util code uses (core, utils, trdparty)

    public NativeMaterial getNativeMaterial() throws NoSuchMaterialException {
        if (native_material == null) {
            throw new NoSuchMaterialException("no material in ad " + search_id);
        }
        return native_material;
    }

    public String getAdslotId() {
        return adslot_id;
    }

    public String getSearchID() {
        return search_id;
    }

    public void setSearchID(String searchId) {
        search_id = searchId;
    }
}
