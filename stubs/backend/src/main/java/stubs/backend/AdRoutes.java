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
        // adlib: the ad server of the in-house ad library: the seed's ads of the requested type, each given the slot
        // asked for, its landing page and its show and click report URLs on this server
        s.routes.put("/adserver/ad/get", r -> {
            JsonArray ads = new JsonArray();
            for (var e : s.seed.getAsJsonArray("adlibAds")) {
                JsonObject ad = e.getAsJsonObject().deepCopy();
                if (!ad.get("adtype").getAsString().equals(r.get("adtype", ""))) continue;
                String id = ad.get("id").getAsString();
                ad.addProperty("adslot_id", r.get("adslotid", ""));
                ad.addProperty("search_id", id + "-" + s.ids.incrementAndGet());
                JsonObject material = ad.getAsJsonObject("native_material");
                if (material.has("video_url")) material.addProperty("video_url", r.base + material.get("video_url").getAsString());
                material.addProperty("c_url", r.base + "/h5/ad/" + id);
                material.add("imp_tracking_url", urls(r.base + "/adserver/report/show?id=" + id + "&adslotid=" + r.get("adslotid", "")));
                material.add("clk_tracking_url", urls(r.base + "/adserver/report/click?id=" + id + "&adslotid=" + r.get("adslotid", "")));
                ads.add(ad);
            }
            return Map.of("ads", ads);
        });
        // adlib: the library's show and click reports, counted per ad
        Map<String, Integer> reports = new java.util.HashMap<>();
        for (String kind : List.of("show", "click")) s.routes.put("/adserver/report/" + kind, r -> {
            String key = kind + ":" + r.get("id", "");
            synchronized (reports) {
                return Map.of("count", reports.merge(key, 1, Integer::sum));
            }
        });
    }

    private static JsonArray urls(String url) {
        JsonArray a = new JsonArray();
        a.add(url);
        return a;
    }
}
