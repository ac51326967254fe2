/*
 * Stand-in for the app's backend (see BackendServer): the routes of ads (ad slots, reports, the in-house ad library's ad server, voice ads).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class AdRoutes {
    private AdRoutes() {
    }

    static void register(BackendServer s) {
        // adlib: the ad server of the in-house ad library. The library POSTs its request (JSON: adslot.id, search_id)
        // and reads the answer in the ad server's own form, without the envelope; the slot's ad type is the one the seed
        // registers for it (adlibSlots).
        s.raw.add("/adserver/ad/request");
        s.routes.put("/adserver/ad/request", r -> {
            String slot = r.json.getAsJsonObject("adslot").get("id").getAsString();
            var type = s.seed.getAsJsonObject("adlibSlots").get(slot);
            return Map.of("code", 0, "ads", ads(s, r, slot, type == null ? "" : type.getAsString(), r.json.get("search_id").getAsString()));
        });
        // adlib: an app ad's APK (its c_url), served as a file of this server
        for (var e : s.seed.getAsJsonArray("adlibAds")) {
            JsonObject material = e.getAsJsonObject().getAsJsonObject("native_material");
            if (material.has("c_url")) s.files.put(material.get("c_url").getAsString(), (material.get("app_package").getAsString() + "\n").repeat(4096).getBytes());
        }
        // adlib: the library's show and click reports, counted per ad, and its event, bid, conversion and error
        // reports, counted per event (op1), and its video's start, complete and pause reports, counted per ad
        Map<String, Integer> reports = new java.util.HashMap<>();
        for (String kind : List.of("show", "click", "event", "bid", "conv", "error", "start", "complete", "pause")) s.routes.put("/adserver/report/" + kind, r -> {
            String key = kind + ":" + r.get("id", r.get("op1", ""));
            synchronized (reports) {
                return Map.of("count", reports.merge(key, 1, Integer::sum));
            }
        });
    }

    /** The seed's ads of the type, each given the slot, the request's search id, its landing page (an app ad: its APK) and its show and click report URLs on this server. */
    private static JsonArray ads(BackendServer s, BackendServer.Request r, String slot, String type, String searchId) {
        JsonArray ads = new JsonArray();
        for (var e : s.seed.getAsJsonArray("adlibAds")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            if (!ad.get("adtype").getAsString().equals(type)) continue;
            String id = ad.get("id").getAsString();
            ad.addProperty("adslot_id", slot);
            ad.addProperty("search_id", searchId);
            JsonObject material = ad.getAsJsonObject("native_material");
            if (material.has("video_url")) {
                material.addProperty("video_url", r.base + material.get("video_url").getAsString());
                // the video's progress reports by the second of play: its start, its end, a pause or stop (99999)
                JsonObject scale = new JsonObject();
                scale.add("0", urls(r.base + "/adserver/report/start?id=" + id));
                scale.add(material.get("video_duration").getAsString(), urls(r.base + "/adserver/report/complete?id=" + id));
                scale.add("99999", urls(r.base + "/adserver/report/pause?id=" + id));
                material.add("scale_showed_urls", scale);
            }
            material.addProperty("c_url", r.base + (material.has("c_url") ? material.get("c_url").getAsString() : "/h5/ad/" + id));
            material.add("imp_tracking_url", urls(r.base + "/adserver/report/show?id=" + id + "&adslotid=" + slot));
            material.add("clk_tracking_url", urls(r.base + "/adserver/report/click?id=" + id + "&adslotid=" + slot));
            ads.add(ad);
        }
        return ads;
    }

    private static JsonArray urls(String url) {
        JsonArray a = new JsonArray();
        a.add(url);
        return a;
    }
}
