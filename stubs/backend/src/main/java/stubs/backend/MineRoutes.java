/*
 * Stand-in for the app's backend (see BackendServer): the routes of the mine area (home pages, follows, profile, my posts and comments, collections, wallet).
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(BackendServer s) {
        // The seed's users (an agent, a shop, an inviter): their profiles with their roles, the phones they sign in with, their invitations.
        if (s.seed.has("mineUsers")) for (var u : s.seed.getAsJsonArray("mineUsers")) {
            String id = u.getAsJsonObject().get("userId").getAsString();
            s.profileOf(id).putAll(s.gson.fromJson(u.getAsJsonObject().get("profile"), Map.class));
            s.phoneUsers.put(String.valueOf(s.profileOf(id).get("phone")), id);
            if (u.getAsJsonObject().has("invites")) s.invites.put(id, s.gson.fromJson(u.getAsJsonObject().get("invites"), List.class));
        }
        // 我的 tab and home pages: the shared routes' profile (with the roles it holds) and the counts kept in the follows, posts and invites stores.
        decorate(s, "/v1/egg-user/user/security/getUserInfo", (r, p) -> {
            Map<String, Object> h = withCounts(s, p, String.valueOf(p.get("id")));
            List<Map<String, Object>> invited = s.invites.getOrDefault(String.valueOf(p.get("id")), List.of());
            h.put("eggInviteDTO", Map.of("inviteNum", invited.size(), "inviteFoodsNum", invited.stream().mapToInt(i -> ((Number) i.get("foodsNum")).intValue()).sum(),
                    "inviteHeadImgList", invited.stream().map(i -> s.profileOf(String.valueOf(i.get("userId"))).getOrDefault("headImg", "")).toList()));
            int level = ((Number) p.getOrDefault("warmLevel", 1)).intValue(); // the seed's users have their own level; a new user is at the lowest
            List<String> equities = new ArrayList<>(); // each equity whose level the user's reaches (the seed's table)
            for (var e : s.seed.getAsJsonObject("equityLevels").entrySet()) if (level >= e.getValue().getAsJsonObject().get("level").getAsInt()) equities.add(e.getKey());
            h.put("equityDTO", Map.of("level", level, "equityType", equities, "dazzling", false, "levelUrl", "", "showLevel", true));
            return h;
        });
        decorate(s, "/v1/egg-user/homePage/security/oneself", (r, p) -> withCounts(s, p, String.valueOf(r.header("userId"))));
        decorate(s, "/v1/egg-user/homePage/customer", (r, p) -> {
            Map<String, Object> h = withCounts(s, p, r.get("targetUserId", ""));
            h.put("attention", s.follows.getOrDefault(String.valueOf(r.header("userId")), Set.of()).contains(r.get("targetUserId", "")));
            return h;
        });
        // The profile carries the phone the user signed in with.
        decorate(s, "/v2/egg-user/security/personal-info/get", (r, p) -> {
            Map<String, Object> h = new HashMap<>(p);
            s.phoneUsers.forEach((phone, id) -> { if (id.equals(String.valueOf(p.get("id")))) h.put("phone", phone); });
            return h;
        });
        // Follow (type "0": not followed yet) or unfollow (type "1"); answers whether the user now follows.
        s.routes.put("/v1/egg-user/follow/security/follow", r -> {
            String me = String.valueOf(r.header("userId")), target = r.get("followUserId", "");
            if (target.isEmpty() || target.equals(me)) throw new BackendServer.Failure(400, "不能关注自己");
            Set<String> mine = s.follows.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet());
            if (r.get("type", "0").equals("0") && !mine.contains(target)) s.madeAt.put("follow/" + me + "/" + target, s.ids.incrementAndGet()); // a new fan, 新增粉丝 until read
            if (r.get("type", "0").equals("0")) mine.add(target);
            else mine.remove(target);
            return mine.contains(target);
        });
        // A user's posts on their home page; my posts (type 1, 3) and my collected posts (type 2).
        s.routes.put("/v1/news/list/getHomePagePostList", r -> BackendServer.page(postsOf(s, r, r.get("targetUserId", "")), r));
        s.routes.put("/v1/news/list/security/getPostPageByUser", r -> {
            String me = String.valueOf(r.header("userId"));
            if (!r.get("type", "1").equals("2")) return BackendServer.page(postsOf(s, r, me), r);
            Set<String> collected = s.collects.getOrDefault(me, Set.of());
            List<Map<String, Object>> list = new ArrayList<>();
            for (var p : s.posts) if (collected.contains(String.valueOf(p.get("id")))) {
                Map<String, Object> v = s.postOf(p, r);
                v.put("status", 1);
                list.add(v);
            }
            return BackendServer.page(list, r);
        });
        // My comments on posts and news, newest first, paged by "current".
        s.routes.put("/v1/news/reply/security/my/list", r -> {
            String me = String.valueOf(r.header("userId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (var p : s.posts) for (var c : s.postReplies.getOrDefault(String.valueOf(p.get("id")), List.of())) if (me.equals(String.valueOf(c.get("userId")))) {
                Map<String, Object> item = reply(c, 3, String.valueOf(p.get("id")), String.valueOf(p.getOrDefault("title", p.get("textField"))));
                item.put("replyPostDto", Map.of("id", p.get("id"), "status", 1, "postImgList", p.getOrDefault("postImgList", List.of())));
                list.add(item);
            }
            for (var n : s.seed.getAsJsonArray("news")) {
                var news = n.getAsJsonObject().getAsJsonObject("news");
                for (var c : s.newsReplies.getOrDefault(news.get("id").getAsString(), List.of())) if (me.equals(String.valueOf(c.get("userId")))) {
                    Map<String, Object> item = reply(c, 1, news.get("id").getAsString(), news.get("title").getAsString());
                    item.put("replyNewsDto", Map.of("id", news.get("id").getAsString(), "status", 1));
                    list.add(item);
                }
            }
            list.sort((a, b) -> String.valueOf(b.get("replyTime")).compareTo(String.valueOf(a.get("replyTime"))));
            r.params.putIfAbsent("pageNum", r.get("current", "1"));
            return BackendServer.page(list, r);
        });
        // QR code of the partner registration (type 1) or the device promotion (type 2): the page it opens.
        s.routes.put("/v1/egg-config/config/qrCode", r -> r.base + "/h5/register?type=" + r.get("type", "1") + "&inviter=" + r.header("userId"));
        // Whether the user bound WeChat, and the food that binding earns.
        s.routes.put("/v1/egg-user/grant/security/userHasBindWx", r -> Map.of("isBind", s.profile(r).containsKey("wxOpenId"),
                "foodsNum", s.seed.has("bindWxFoods") ? s.seed.get("bindWxFoods").getAsInt() : 0));
        // WeChat bound to the signed-in user with the identity that WeChat's authorisation hands back.
        s.routes.put("/v1/egg-user/security/wechatAuthor", r -> {
            if (r.get("openId", "").isEmpty()) throw new BackendServer.Failure(400, "微信授权失败");
            s.profile(r).put("wxOpenId", r.get("openId", ""));
            return true;
        });
        // My orders by the order tabs' query type (1 待结算, 2 已结算, 3 已失效, 4 待付款, 5 待使用, 6 退款; 0 all) and page.
        Map<String, List<Integer>> states = Map.of("1", List.of(0), "2", List.of(1), "3", List.of(2), "4", List.of(3), "5", List.of(6), "6", List.of(8, 9, 10));
        Function<BackendServer.Request, List<Map<String, Object>>> myOrders = r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (var o : s.orders.getOrDefault(String.valueOf(r.header("userId")), List.of()))
                if (r.get("queryType", "0").equals("0") || states.getOrDefault(r.get("queryType", "0"), List.of()).contains(((Number) o.get("orderStatus")).intValue())) list.add(o);
            return list;
        };
        s.routes.put("/v2/market/order/user/list", r -> BackendServer.page(myOrders.apply(r), r).get("list"));
        s.routes.put("/v1/market/order/status/count", r -> { // the count beside the 待使用 tab
            r.params.put("queryType", "5");
            return List.of(Map.of("orderCount", myOrders.apply(r).size(), "orderStatus", "6"));
        });
        s.routes.put("/v1/market/order/security/user/getVerificationCode", r -> { // an order's code, shown at the shop
            for (var o : s.orders.getOrDefault(String.valueOf(r.header("userId")), List.of())) if (r.get("orderNo", "").equals(o.get("orderSn")))
                return Map.of("address", String.valueOf(o.getOrDefault("address", "")), "goodsName", String.valueOf(o.get("goodsName")), "phone", String.valueOf(s.profile(r).getOrDefault("phone", "")),
                        "state", ((Number) o.get("orderStatus")).intValue() == 6 ? 0 : 1, "verificationCode", Integer.toString(Math.abs(r.get("orderNo", "").hashCode()) % 1000000));
            throw new BackendServer.Failure(404, "订单不存在");
        });
        // The orders' customer-service phone of each city's group.
        if (s.seed.has("groupCustomerPhones")) s.seed.getAsJsonObject("groupCustomerPhones").entrySet().forEach(e -> s.routes.put("/api/area/location/" + e.getKey() + "/group/customer/phone",
                r -> Map.of("code", e.getKey(), "groupCustomerServicePhone", e.getValue().getAsString())));
        // The gold mall (id 0) and its items: a one-time page of the mall for the user.
        List<String> mall = new ArrayList<>(List.of("0"));
        if (s.seed.has("goldMall")) s.seed.getAsJsonArray("goldMall").forEach(g -> mall.add(g.getAsJsonObject().get("id").getAsString()));
        for (String id : mall) s.routes.put("/api/public/points/" + id + "/url", r -> r.base + "/h5/mall?item=" + id + "&userId=" + r.header("userId") + "&t=" + s.ids.incrementAndGet());
        // The invite posters' backgrounds (answered with 200, which the caller checks), the pictures served beside the H5 pages.
        if (s.seed.has("posterBackgrounds")) for (var u : s.seed.getAsJsonArray("posterBackgrounds")) {
            try (var in = MineRoutes.class.getResourceAsStream("/" + u.getAsString())) {
                s.files.put("/h5/" + u.getAsString(), in.readAllBytes());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        s.routes.put("/v1/egg-config/poster/getPosterBackgroundList", r -> {
            List<String> urls = new ArrayList<>();
            if (s.seed.has("posterBackgrounds")) s.seed.getAsJsonArray("posterBackgrounds").forEach(u -> urls.add(r.base + "/h5/" + u.getAsString()));
            return urls;
        });
    }

    /** The people on the follow page (<base>/h5/follow/list): whom the user follows, and their fans. */
    static String followPage(BackendServer s, String userId) {
        StringBuilder page = new StringBuilder("<h3>关注</h3><ul>");
        for (String id : s.follows.getOrDefault(userId, Set.of())) page.append("<li>").append(s.profileOf(id).get("nickname")).append("</li>");
        page.append("</ul><h3>粉丝</h3><ul>");
        s.follows.forEach((fan, followed) -> { if (followed.contains(userId)) page.append("<li>").append(s.profileOf(fan).get("nickname")).append("</li>"); });
        return page.append("</ul>").toString();
    }

    /** Replaces a route's answer (a profile) by what the function makes of it and the request. */
    @SuppressWarnings("unchecked")
    private static void decorate(BackendServer s, String path, java.util.function.BiFunction<BackendServer.Request, Map<String, Object>, Map<String, Object>> f) {
        Function<BackendServer.Request, Object> base = s.routes.get(path);
        s.routes.put(path, r -> {
            Object answer = base.apply(r);
            return answer instanceof Map ? f.apply(r, (Map<String, Object>) answer) : answer;
        });
    }

    /** A copy of the profile with the user's follow, fan and post counts. */
    private static Map<String, Object> withCounts(BackendServer s, Map<String, Object> p, String userId) {
        Map<String, Object> h = new HashMap<>(p);
        h.put("attentionNum", s.follows.getOrDefault(userId, Set.of()).size());
        h.put("fanNum", s.follows.values().stream().filter(f -> f.contains(userId)).count());
        h.put("forumNum", s.posts.stream().filter(x -> userId.equals(String.valueOf(x.get("userId")))).count());
        return h;
    }

    private static List<Map<String, Object>> postsOf(BackendServer s, BackendServer.Request r, String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (var p : s.posts) if (userId.equals(String.valueOf(p.get("userId")))) list.add(s.postOf(p, r));
        return list;
    }

    private static Map<String, Object> reply(Map<String, Object> c, int type, String id, String title) {
        Map<String, Object> item = new HashMap<>();
        item.put("replyId", c.get("id"));
        item.put("newsId", id);
        item.put("type", type);
        item.put("title", title);
        item.put("newsImgUrl", "");
        item.put("nickName", c.getOrDefault("userNickname", ""));
        item.put("headImg", c.getOrDefault("headImg", ""));
        item.put("replyContent", c.getOrDefault("replyContent", ""));
        item.put("replyImg", c.getOrDefault("replyImg", ""));
        item.put("replyTime", c.getOrDefault("replyTime", c.getOrDefault("addTime", "")));
        return item;
    }
}
