/*
 * Stand-in for the app's backend (see BackendServer): the routes of the app shell (home columns, VIP pages, sign-in page, managed accounts, the tabs' calls).
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

final class ShellRoutes {
    private ShellRoutes() {
    }

    /** The page the app's web screens load from the h5 base: a plain page named by the seed's h5Pages, else by its path. */
    static String h5Page(BackendServer s, BackendServer.Request r) {
        String page = r.path.substring("/h5/".length());
        JsonObject titles = s.seed.has("h5Pages") ? s.seed.getAsJsonObject("h5Pages") : new JsonObject();
        String title = titles.has(page) ? titles.get(page).getAsString() : page;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2><p>" + r.params + "</p>" + (page.equals("follow/list") ? MineRoutes.followPage(s, r.get("userId", "")) : "") + "</body></html>";
    }

    /** Whether a seed item (a column, a news item) is the given city's: one without a city is every city's, as is every item for no city. */
    static boolean inCity(JsonObject item, String code) {
        return code.isEmpty() || !item.has("areaCode") || item.get("areaCode").getAsString().equals(code);
    }

    static void register(BackendServer s) {
        // Home columns of the request's city: the channel ids a user chose there, in their order; a new user has the seed's followed channels.
        Map<String, List<Long>> chosen = new ConcurrentHashMap<>();
        Function<BackendServer.Request, List<Map<String, Object>>> userChannels = r -> {
            List<Long> ids = chosen.get(r.get("userId", "") + "/" + r.get("locationCode", ""));
            List<Map<String, Object>> out = new ArrayList<>();
            for (var c : s.seed.getAsJsonArray("channels")) {
                Map<String, Object> channel = s.gson.fromJson(c, Map.class);
                long id = c.getAsJsonObject().get("channelId").getAsLong();
                if (inCity(c.getAsJsonObject(), r.get("locationCode", "")) && (ids == null ? c.getAsJsonObject().get("focusOn").getAsInt() == 1 : ids.contains(id))) out.add(channel);
            }
            if (ids != null) out.sort(java.util.Comparator.comparingInt(c -> ids.indexOf(((Number) c.get("channelId")).longValue())));
            for (int i = 0; i < out.size(); i++) out.get(i).put("sort", i + 1);
            return out;
        };
        s.routes.put("/v1/user/channel/location/getUserChannel", r -> userChannels.apply(r));
        s.routes.put("/v1/user/channel/location/getAllUserChannel", r -> { // the user's channels, and the pool of the others
            List<Map<String, Object>> mine = userChannels.apply(r), pool = new ArrayList<>();
            for (var c : s.seed.getAsJsonArray("channels")) {
                if (inCity(c.getAsJsonObject(), r.get("locationCode", "")) && mine.stream().noneMatch(m -> ((Number) m.get("channelId")).longValue() == c.getAsJsonObject().get("channelId").getAsLong())) pool.add(s.gson.fromJson(c, Map.class));
            }
            return Map.of("userChannelList", mine, "allChannelList", pool);
        });
        s.routes.put("/v1/user/channel/location/updateUserChannel", r -> {
            List<Long> ids = new ArrayList<>();
            for (var c : r.json.getAsJsonArray("userChannelEditParams")) ids.add(c.getAsJsonObject().get("channelId").getAsLong());
            chosen.put(r.get("userId", "") + "/" + r.get("locationCode", ""), ids);
            return true;
        });
        s.routes.put("/v1/news/topic/getTopicById", r -> {
            for (var t : s.seed.getAsJsonArray("topics")) if (t.getAsJsonObject().get("id").getAsString().equals(r.get("id", ""))) return t;
            throw new BackendServer.Failure(404, "话题不存在");
        });

        // Sign-in page: the remind switch, the gift for 7 days in a row, the make-up sign for yesterday, and the gift after 看视频.
        Set<String> reminded = ConcurrentHashMap.newKeySet(), gifts = ConcurrentHashMap.newKeySet();
        Function<BackendServer.Request, LocalDate> runStart = r -> { // first day of the user's current run of signed days
            String user = r.header("userId") + "/";
            LocalDate d = LocalDate.now();
            if (!s.signed.contains(user + d)) d = d.minusDays(1);
            while (s.signed.contains(user + d.minusDays(1))) d = d.minusDays(1);
            return s.signed.contains(user + d) ? d : LocalDate.now();
        };
        Function<BackendServer.Request, Boolean> giftReady = r -> {
            LocalDate start = runStart.apply(r);
            return s.signed.contains(r.header("userId") + "/" + start.plusDays(6)) && !gifts.contains(r.header("userId") + "/" + start);
        };
        s.routes.put("/v1/activity/sign/signWarningOperate", r -> r.get("operate", "0").equals("1") ? reminded.add(r.header("userId")) | true : reminded.remove(r.header("userId")) | true);
        s.routes.put("/v1/activity/sign/giftInfo", r -> Map.of("enableReceive", giftReady.apply(r), "signDayContinueForAward", 7, "signGiftGoldNum", 100, "signGiftType", 1));
        s.routes.put("/v1/activity/sign/receiveGift", r -> {
            if (!giftReady.apply(r)) throw new BackendServer.Failure(400, "连续签到7天才能领取");
            return gifts.add(r.header("userId") + "/" + runStart.apply(r));
        });
        s.routes.put("/v1/activity/sign/fillSign", r -> {
            if (!s.signed.add(r.header("userId") + "/" + LocalDate.now().minusDays(1))) throw new BackendServer.Failure(400, "昨日已签到");
            return Map.of("sign", true, "goldNum", 10, "enableGift", false);
        });
        Function<BackendServer.Request, java.util.stream.Stream<Map<String, String>>> today = r -> s.golds.getOrDefault(r.header("userId"), List.of()).stream()
                .filter(g -> g.get("createTime").startsWith(LocalDate.now().toString())); // the user's flower records of today
        s.routes.put("/v1/activity/sign/afterVideoReward", r -> { // the gift after 看视频: three multiples (rotated by date) of today's sign-in flowers, one chosen once a day
            if (!s.signed.contains(r.header("userId") + "/" + LocalDate.now())) throw new BackendServer.Failure(400, "今日未签到");
            if (today.apply(r).anyMatch(g -> g.get("name").equals("看视频奖励"))) throw new BackendServer.Failure(400, "今日已领取");
            int flowers = today.apply(r).filter(g -> g.get("name").equals("签到")).mapToInt(g -> Integer.parseInt(g.get("amount"))).sum(), day = Integer.parseInt(r.get("day", "1"));
            List<Map<String, Object>> prizes = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                int multiple = (i + LocalDate.now().getDayOfMonth()) % 3 + 1;
                prizes.add(Map.of("goldNum", String.valueOf(flowers * multiple), "multiple", String.valueOf(multiple), "selected", i == day));
                if (i == day) s.gold(r.header("userId"), "看视频奖励", flowers * multiple);
            }
            return prizes;
        });
        var signInfo = s.routes.get("/v1/activity/sign/signInfo");
        s.routes.put("/v1/activity/sign/signInfo", r -> {
            @SuppressWarnings("unchecked") Map<String, Object> info = (Map<String, Object>) signInfo.apply(r);
            long received = gifts.stream().filter(g -> g.startsWith(r.header("userId") + "/")).count();
            int videos = s.golds.getOrDefault(r.header("userId"), List.of()).stream().filter(g -> g.get("name").equals("看视频奖励")).mapToInt(g -> Integer.parseInt(g.get("amount"))).sum();
            info.put("totalGold", (Integer) info.get("totalGold") + 100 * (int) received + videos);
            info.put("enableOpenSignWarning", reminded.contains(r.header("userId")));
            info.put("enableReceive", giftReady.apply(r));
            return info;
        });
        var signRecord = s.routes.get("/v1/activity/sign/listSignRecord");
        s.routes.put("/v1/activity/sign/listSignRecord", r -> { // the gift shows on the 7th day of the run
            LocalDate giftDay = runStart.apply(r).plusDays(6);
            List<Object> week = new ArrayList<>();
            for (Object o : (List<?>) signRecord.apply(r)) {
                Map<String, Object> day = new HashMap<>((Map<String, Object>) o);
                day.put("enableGift", day.get("signDate").equals(giftDay.getMonthValue() + "." + giftDay.getDayOfMonth()));
                week.add(day);
            }
            return week;
        });

        // Managed (virtual) accounts: an admin's accounts, which they may switch to and back.
        Map<String, List<String>> managed = new ConcurrentHashMap<>();
        for (var v : s.seed.getAsJsonArray("virtualUsers")) s.profileOf(v.getAsJsonObject().get("userId").getAsString()).putAll(s.gson.fromJson(v.getAsJsonObject().get("profile"), Map.class));
        Function<String, Map<String, Object>> account = id -> Map.of("virtualId", id, "userId", id,
                "virtualNickName", String.valueOf(s.profileOf(id).get("nickname")), "virtualHeadImg", String.valueOf(s.profileOf(id).getOrDefault("headImg", "")));
        Function<BackendServer.Request, String> admin = r -> { // the admin's id once switched, else the signed-in user
            String id = r.get("virtualAdminId", "");
            return id.isEmpty() ? r.get("currentUserId", r.get("userId", String.valueOf(r.header("userId")))) : id;
        };
        s.routes.put("/v1/user/virtual/getAdminVirtualList", r -> {
            String a = admin.apply(r);
            List<Map<String, Object>> all = new ArrayList<>();
            for (String id : concat(a, managed.getOrDefault(a, List.of()))) {
                Map<String, Object> row = new LinkedHashMap<>(account.apply(id));
                row.put("isLogin", id.equals(r.header("userId")));
                all.add(row);
            }
            return BackendServer.page(all, r).get("list");
        });
        s.routes.put("/v1/user/virtual/getVirtualList", r -> {
            List<String> mine = managed.getOrDefault(admin.apply(r), List.of());
            List<Map<String, Object>> found = new ArrayList<>();
            for (var v : s.seed.getAsJsonArray("virtualUsers")) {
                String id = v.getAsJsonObject().get("userId").getAsString();
                if (mine.contains(id) || !String.valueOf(s.profileOf(id).get("nickname")).contains(r.get("virtualNickName", ""))) continue;
                Map<String, Object> row = new LinkedHashMap<>(account.apply(id));
                row.put("userId", admin.apply(r)); // the admin it is added to
                found.add(row);
            }
            return BackendServer.page(found, r).get("list");
        });
        s.routes.put("/v1/user/virtual/addVirtualToAdminAccount", r -> {
            List<String> mine = managed.computeIfAbsent(admin.apply(r), k -> new CopyOnWriteArrayList<>());
            if (mine.contains(r.get("virtualId", ""))) throw new BackendServer.Failure(400, "账号已添加");
            mine.add(r.get("virtualId", ""));
            return "ok";
        });
        s.routes.put("/v1/user/virtual/virtualToLogin", r -> {
            String a = admin.apply(r), target = r.get("targetUserId", "");
            if (!target.equals(a) && !managed.getOrDefault(a, List.of()).contains(target)) throw new BackendServer.Failure(403, "无权登录该账号");
            Map<String, Object> user = new LinkedHashMap<>(s.profileOf(target));
            s.phoneUsers.forEach((phone, id) -> { if (id.equals(target)) user.put("phone", phone); });
            user.put("token", "T" + target + "-" + s.ids.incrementAndGet());
            user.put("refreshToken", "R" + target + "-" + s.ids.incrementAndGet());
            return Map.of("virtualAdminId", a, "user", user);
        });
    }

    private static List<String> concat(String first, List<String> rest) {
        List<String> all = new ArrayList<>(List.of(first));
        all.addAll(rest);
        return all;
    }
}
