/*
 * Stand-in for the app's backend (see BackendServer): the routes of the same-city people and notes.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class NativesRoutes {
    private NativesRoutes() {
    }

    static void register(BackendServer s) {
        // notes, newest first, each with the time it expires (validDay days after it was written)
        List<Map<String, Object>> notes = new CopyOnWriteArrayList<>();
        for (var e : s.seed.getAsJsonArray("notes")) {
            var n = e.getAsJsonObject();
            notes.add(note(s, n.get("userId").getAsString(), n.get("textField").getAsString(), n.get("validDay").getAsString(), ""));
        }
        for (var e : s.seed.getAsJsonArray("natives")) { // the people of the city are users: their profile is their one record
            var n = e.getAsJsonObject();
            Map<String, Object> p = s.profileOf(n.get("userId").getAsString());
            for (String f : List.of("headImg", "generation", "industryId", "industry", "personalProfile")) p.put(f, n.get(f).getAsString());
            p.put("nickname", n.get("nickName").getAsString());
            p.put("sex", n.get("sex").getAsInt());
            p.put("age", n.get("age").getAsInt());
            n.getAsJsonArray("hobbyList").forEach(h -> ((List<String>) p.get("userTagList")).add(h.getAsString()));
        }
        s.routes.put("/v1/news/note/getNotePublish", r -> { // the guidance, and the user's own notes, newest first
            List<Map<String, Object>> own = new ArrayList<>();
            for (var n : notes) if (n.get("userId").equals(r.header("userId"))) own.add(n);
            return Map.of("guidance", s.seed.getAsJsonObject("notePublish").get("guidance").getAsString(), "carouselList", own);
        });
        s.routes.put("/v1/news/note/create", r -> { // a note of the signed-in user, shown with them in the same-city list
            String text = r.get("textField", "").trim();
            if (text.codePointCount(0, text.length()) < 5) throw new BackendServer.Failure(400, "请用完整的一句话描述，至少5个字哦");
            Map<String, Object> note = note(s, r.header("userId"), text, r.get("validDay", "1"), r.base);
            notes.add(0, note);
            return Map.of("paramMap", Map.of("note", note));
        });
        // where each user last asked for the list: the request's city and position
        Map<String, String[]> places = new ConcurrentHashMap<>();
        // the people of the city the request names, with the filter's sex (0 all), age range and industry; the user
        // appears among them while a note of theirs is live, and so does each user who last asked from that city.
        // A filter that leaves nobody gives the others ("OTHER").
        s.routes.put("/v3/user/native/list/{id}", r -> {
            String self = r.path.substring(r.path.lastIndexOf('/') + 1), area = r.get("currentAreaCode", "");
            String lat = r.get("lat", ""), lon = r.get("lon", "");
            places.put(self, new String[]{area, lat, lon});
            List<String[]> people = new ArrayList<>(); // id, city, lat, lon: the seed's people, then the users by their newest live note
            for (var e : s.seed.getAsJsonArray("natives")) {
                var n = e.getAsJsonObject();
                people.add(new String[]{n.get("userId").getAsString(), n.get("areaCode").getAsString(), n.get("lat").getAsString(), n.get("lon").getAsString()});
            }
            for (var note : notes) {
                String id = (String) note.get("userId");
                String[] place = places.get(id);
                if (place != null && liveNote(notes, id) == note) people.add(new String[]{id, place[0], place[1], place[2]});
            }
            List<Map<String, Object>> city = new ArrayList<>(), matching = new ArrayList<>();
            Map<String, Object> own = liveNote(notes, self);
            if (own != null) {
                Map<String, Object> row = row(s, self);
                row.put("distance", "1km内");
                row.put("recommendType", 1);
                row.put("dynamic", Map.of("type", "note", "note", own));
                city.add(row);
            }
            for (String[] n : people) {
                if (!n[1].equals(area) || n[0].equals(self)) continue;
                Map<String, Object> row = row(s, n[0]), p = s.profileOf(n[0]);
                if (!lat.isEmpty() && !lon.isEmpty() && !n[2].isEmpty() && !n[3].isEmpty()) { // without both positions no distance is shown
                    double y = Double.parseDouble(lat), x = Double.parseDouble(lon);
                    double km = Math.hypot(Double.parseDouble(n[2]) - y, (Double.parseDouble(n[3]) - x) * Math.cos(Math.toRadians(y))) * 111.2;
                    row.put("distance", km < 1 ? "1km内" : String.format("%.1fkm", km));
                }
                row.put("recommendType", 0);
                Map<String, Object> note = liveNote(notes, n[0]);
                if (note != null) row.put("dynamic", Map.of("type", "note", "note", note));
                city.add(row);
                // a user whose profile has no age or industry is left out by a filter that names one
                int sex = (int) Double.parseDouble(r.get("sex", "0")), age = ((Number) p.getOrDefault("age", -1)).intValue();
                String industry = (String) p.getOrDefault("industryId", "");
                if ((sex == 0 || sex == ((Number) p.get("sex")).intValue()) && age >= Integer.parseInt(r.get("minAge", String.valueOf(age)))
                        && age <= Integer.parseInt(r.get("maxAge", String.valueOf(age))) && r.get("industryId", industry).equals(industry))
                    matching.add(row);
            }
            if (own != null) matching.add(0, city.get(0));
            boolean other = "FILTER".equals(r.get("recommendCategory", "")) && matching.isEmpty();
            Map<String, Object> page = BackendServer.page(other ? city : matching, r);
            return Map.of("recommendCategory", other ? "OTHER" : r.get("recommendCategory", "NORMAL"), "nativeInfoList", page.get("list"));
        });
        // ad reports: how often each ad was shown and clicked
        Map<String, Integer> adShows = new ConcurrentHashMap<>(), adClicks = new ConcurrentHashMap<>();
        s.routes.put("/api/advert/show.json", r -> {
            adShows.merge(r.get("advertId", ""), 1, Integer::sum);
            return Map.of();
        });
        s.routes.put("/api/advert/click.json", r -> {
            adClicks.merge(r.get("advertId", ""), 1, Integer::sum);
            return Map.of();
        });
        // voice ads whose task is a trial of the advertised app: per user and task, the seconds tried before the last
        // pause and when the running part began (0 while paused); the app's download is served from this server
        Map<String, long[]> trials = new ConcurrentHashMap<>();
        for (var e : s.seed.getAsJsonArray("voiceAds"))
            if (e.getAsJsonObject().has("downloadUrl")) s.files.put(e.getAsJsonObject().get("downloadUrl").getAsString(), e.getAsJsonObject().get("adName").getAsString().getBytes());
        try (var video = NativesRoutes.class.getResourceAsStream("/voice-mall.mp4")) { // the mall voice ad's goods video
            s.files.put("/video/voice-mall.mp4", video.readAllBytes());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        s.routes.put("/v1/voice/experience/info", r -> { // the trial page, with the seconds still to try
            var page = voiceAd(s, r).getAsJsonObject("experience").deepCopy();
            page.addProperty("surplusNeedSeconds", trialLeft(s, r, trials));
            return page;
        });
        s.routes.put("/v1/voice/experience/begin", r -> {
            long[] trial = trials.computeIfAbsent(r.header("userId") + "/" + r.get("tagId", ""), k -> new long[2]);
            if (trial[1] == 0) trial[1] = System.currentTimeMillis();
            return Map.of();
        });
        s.routes.put("/v1/voice/experience/stepFinish", r -> { // the screen went off: the trial pauses
            long[] trial = trials.get(r.header("userId") + "/" + r.get("tagId", ""));
            if (trial != null && trial[1] != 0) {
                trial[0] += System.currentTimeMillis() - trial[1];
                trial[1] = 0;
            }
            return Map.of();
        });
        s.routes.put("/v1/voice/experience/check", r -> { // passed once the trial ran its seconds
            int left = trialLeft(s, r, trials);
            return Map.of("result", left == 0, "needSecond", left, "tipsSecond", voiceAd(s, r).getAsJsonObject("experience").get("tipsSecond").getAsInt());
        });
        s.routes.put("/v1/voice/experience/uploadPic", r -> { // a trial's screenshot, kept for review under the user and task
            byte[] pic = java.util.Base64.getDecoder().decode(r.get("pic", ""));
            if (pic.length == 0) throw new BackendServer.Failure(400, "请上传截图");
            voiceAd(s, r);
            s.files.put("/voice/screenshot/" + r.header("userId") + "/" + r.get("tagId", "") + ".jpg", pic);
            return Map.of();
        });
        s.routes.put("/v1/voice/experience/close", r -> { // a trial mission was left
            voiceAd(s, r);
            return Map.of();
        });
        s.routes.put("/v1/voice/experience/quit", r -> { // the reward is given up: the trial starts over
            voiceAd(s, r);
            return trials.remove(r.header("userId") + "/" + r.get("tagId", "")) != null;
        });
        s.routes.put("/v1/voice/browse/check", r -> Map.of("result", trialLeft(s, r, trials) == 0)); // the page was open its seconds
        s.routes.put("/v1/voice/advert/appInfo", r -> Map.of());
        s.routes.put("/v1/user/personal-info/getAccountMaterialGuide", r -> { // how complete the user's profile is
            int percent = (Integer) ((Map<?, ?>) s.routes.get("/v2/egg-user/security/personal-info/get").apply(r)).get("infoCompletePercent");
            return Map.of("currInterviewNum", 0, "infoCompletePercent", percent, "perfect", percent == 100, "tips", percent < 100);
        });
    }

    private static Map<String, Object> note(BackendServer s, String userId, String text, String validDay, String base) {
        Map<String, Object> note = new LinkedHashMap<>();
        String id = String.valueOf(s.ids.incrementAndGet());
        note.put("id", id);
        note.put("userId", userId);
        note.put("textField", text);
        note.put("displayTime", System.currentTimeMillis()); // when it was written; the chat's card tells how long ago
        note.put("validDay", Long.parseLong(validDay));
        note.put("userImg", s.profileOf(userId).getOrDefault("headImg", ""));
        note.put("shareUrl", base + "/h5/note/" + id + "?noteId=" + id);
        note.put("expires", LocalDateTime.now().plusDays(Long.parseLong(validDay)).toString());
        return note;
    }

    /** A row of the same-city list, from the person's profile. */
    private static Map<String, Object> row(BackendServer s, String userId) {
        Map<String, Object> p = s.profileOf(userId), row = new LinkedHashMap<>();
        row.put("userId", Long.parseLong(userId));
        row.put("nickName", p.get("nickname"));
        for (String f : List.of("headImg", "generation", "industry", "personalProfile")) row.put(f, p.getOrDefault(f, ""));
        row.put("sex", p.get("sex"));
        row.put("hobbyList", p.get("userTagList"));
        return row;
    }

    private static Map<String, Object> liveNote(List<Map<String, Object>> notes, String userId) {
        for (var n : notes)
            if (n.get("userId").equals(userId) && LocalDateTime.parse((String) n.get("expires")).isAfter(LocalDateTime.now())) return n;
        return null;
    }

    private static JsonObject voiceAd(BackendServer s, BackendServer.Request r) {
        var ads = BackendServer.filter(s.seed.getAsJsonArray("voiceAds"), "adId", r.get("tagId", ""));
        if (ads.isEmpty()) throw new BackendServer.Failure(8007, "广告已失效");
        return (JsonObject) ads.get(0);
    }

    private static int trialLeft(BackendServer s, BackendServer.Request r, Map<String, long[]> trials) {
        long[] trial = trials.getOrDefault(r.header("userId") + "/" + r.get("tagId", ""), new long[2]);
        long tried = trial[0] + (trial[1] == 0 ? 0 : System.currentTimeMillis() - trial[1]);
        return (int) Math.max(0, voiceAd(s, r).getAsJsonObject("experience").get("taskNeedSeconds").getAsInt() - tried / 1000);
    }
}
