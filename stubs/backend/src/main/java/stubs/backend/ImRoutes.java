/*
 * Stand-in for the app's backend (see BackendServer): the routes of IM (sessions, group room, red envelopes, group info).
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class ImRoutes {
    /** user id -> the users they blocked in private chat. */
    static final Map<String, Set<String>> blocks = new ConcurrentHashMap<>();
    /** Grain gifts, flower transfers (from/to/count), reports and cleared chats, each "from/to/what" in order. */
    static final List<String> gifts = new CopyOnWriteArrayList<>(), flowers = new CopyOnWriteArrayList<>(),
            complaints = new CopyOnWriteArrayList<>(), cleared = new CopyOnWriteArrayList<>(), operations = new CopyOnWriteArrayList<>();
    /** group id -> the users who entered the room, in order; the users who muted it; chat room id -> blocked user id -> minutes (0 for ever). */
    static final Map<String, Set<String>> members = new ConcurrentHashMap<>(), muted = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Integer>> roomBlocks = new ConcurrentHashMap<>();
    /** red package id -> the shares taken (user id, amount, time), in order; group id -> users who asked to be reminded. */
    static final Map<String, List<Map<String, Object>>> winners = new ConcurrentHashMap<>();
    static final Map<String, Set<String>> reminders = new ConcurrentHashMap<>();
    /** "user id/red package id" of the envelopes that reached the user's room. */
    static final Set<String> announced = ConcurrentHashMap.newKeySet();

    private ImRoutes() {
    }

    static void register(BackendServer s) {
        BackendServer.CODE_200.addAll(List.of("/v1/egg-message/im/security/gift", "/v1/egg-message/im/security/complain",
                "/v1/egg-message/group/security/complain", "/v1/egg-message/group/security/info",
                "/v1/egg-message/group/security/members", "/v1/egg-message/group/security/quit", "/v1/egg-message/group/security/mute"));
        // private chat
        s.routes.put("/v1/egg-message/im/security/session", r -> { // both may send unless the target blocked the sender
            String from = r.get("fromUid", ""), to = r.get("toUid", "");
            boolean follow = s.follows.getOrDefault(from, Set.of()).contains(to), followMe = s.follows.getOrDefault(to, Set.of()).contains(from);
            boolean allow = !blocks.getOrDefault(to, Set.of()).contains(from);
            Map<String, Object> target = s.profileOf(to);
            return Map.of("allowSend", allow, "allowSendMedia", allow, "follow", follow, "followMe", followMe, "followMsg", false,
                    "openInfoStatus", true, "showInfoCompleteGuideFlag", false, "targetUser", Map.of("userId", to, "sex", target.get("sex")));
        });
        s.routes.put("/v1/egg-user/user/getSingleUserBriefInfo", r -> brief(s, r.get("targetUserId", "")));
        s.routes.put("/im/user/block", r -> { // status 1 blocks, 0 lifts the block
            Set<String> mine = blocks.computeIfAbsent(r.get("userId", ""), k -> ConcurrentHashMap.newKeySet());
            return "1".equals(r.get("status", "")) ? mine.add(r.get("blockUserId", "")) | true : mine.remove(r.get("blockUserId", "")) | true;
        });
        s.routes.put("/v1/egg-message/im/security/gift", r -> gifts.add(r.header("userId") + "/" + r.get("targetUserId", "") + "/10g"));
        s.routes.put("/v1/egg-message/im/security/complain", r -> complaints.add(r.header("userId") + "/" + r.get("targetUserId", "") + "/" + r.get("content", "")));
        s.routes.put("/v1/user/account/transform", r -> { // flowers go from the user to the target, within the user's balance; the balance left
            int num = Integer.parseInt(r.get("num", "0"));
            if (num <= 0 || num > flowerBalance(s, r.get("userId", ""))) throw new BackendServer.Failure(400, "小红花余额不足");
            flowers.add(r.get("userId", "") + "/" + r.get("targetUserId", "") + "/" + num);
            return flowerBalance(s, r.get("userId", ""));
        });
        s.routes.put("/v1/user/account/balance", r -> flowerBalance(s, r.get("userId", "")));
        var config = s.routes.get("/v1/egg-config/config/all");
        s.routes.put("/v1/egg-config/config/all", r -> { // the flower counts the chat's flower panel offers
            @SuppressWarnings("unchecked") Map<String, Object> all = (Map<String, Object>) config.apply(r);
            all.put("flowerPresentation", s.seed.get("flowerPresentation"));
            return all;
        });
        s.routes.put("/im/message/remove", r -> cleared.add(r.get("userId", "") + "/" + r.get("sessionUserId", "") + "/" + r.get("clearPoint", "")));
        // group chat room
        s.routes.put("/v1/egg-message/group/security/runtime", r -> { // entering the room makes the user a member
            JsonObject group = group(s, r.get("groupId", ""));
            Set<String> in = members.computeIfAbsent(r.get("groupId", ""), k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
            if (r.header("userId") != null) in.add(r.header("userId"));
            for (var p : s.seed.getAsJsonArray("redPackages")) { // the group's envelopes reach the room, once a user
                JsonObject red = p.getAsJsonObject();
                if (red.get("groupId").getAsString().equals(r.get("groupId", "")) && r.header("userId") != null && announced.add(r.header("userId") + "/" + red.get("id")))
                    im("publish", r.header("userId"), "GROUP", r.get("groupId", ""), red.get("senderId").getAsString(), "LN:RedPacket",
                            s.gson.toJson(Map.of("content", s.gson.toJson(Map.of("redPacketId", red.get("id").getAsString(), "name", red.get("title").getAsString())))).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return Map.of("currentNum", inRoom(s, r.get("groupId", "")).size(), "groupId", r.get("groupId", ""), "groupImgUrl", group.get("groupImgUrl").getAsString(),
                    "title", group.get("title").getAsString(), "totalNum", group.get("totalNum").getAsInt(), "globalMute", false);
        });
        s.routes.put("/v1/egg-user/auth/security/get", r -> { // the seed's grants of the user's phone, as the combined bit set
            List<Long> grants = new ArrayList<>();
            for (var e : s.phoneUsers.entrySet()) if (e.getValue().equals(r.get("userId", "")) && s.seed.getAsJsonObject("imAuth").has(e.getKey()))
                for (JsonElement g : s.seed.getAsJsonObject("imAuth").getAsJsonArray(e.getKey())) grants.add(g.getAsLong());
            long[] combined = new long[1 + grants.stream().mapToInt(g -> (int) (g / 64)).max().orElse(0)];
            for (long g : grants) combined[(int) (g / 64)] |= 1L << (g % 64);
            return Map.of("authResources", List.of(Map.of("authCode", 0, "resources", grants)), "combineAuthCode", combined);
        });
        s.routes.put("/v1/im/group/submitChatroomOperate", r -> { // an admin's operation (1: recall), kept; the user's grants again
            operations.add(r.get("userId", "") + "/" + r.get("chatRoomId", "") + "/" + r.get("operationType", "") + "/" + r.get("targetId", ""));
            return s.routes.get("/v1/egg-user/auth/security/get").apply(r);
        });
        s.routes.put("/v1/im/group/message/withdraw", r -> { // the IM server recalls the message
            im("recall", r.get("messageUID", ""), r.get("fromUserId", ""));
            return operations.add(r.get("fromUserId", "") + "/" + r.get("targetId", "") + "/withdraw/" + r.get("messageUID", ""));
        });
        for (String block : List.of("phase", "permanent", "remove")) s.routes.put("/v1/im/group/block/" + block, r -> {
            Map<String, Integer> room = roomBlocks.computeIfAbsent(r.get("chatRoomId", ""), k -> new ConcurrentHashMap<>());
            if (block.equals("remove")) room.remove(r.get("targetUserId", ""));
            else room.put(r.get("targetUserId", ""), Integer.parseInt(r.get("minutes", "0")));
            Integer minutes = room.get(r.get("targetUserId", "")); // the IM server refuses the member's messages until the block ends
            im("gag", r.get("chatRoomId", ""), r.get("targetUserId", ""), minutes == null ? 0L : minutes == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + minutes * 60_000L);
            return true;
        });
        s.routes.put("/v1/im/group/block/list", r -> {
            List<Object> out = new ArrayList<>();
            roomBlocks.getOrDefault(r.get("chatRoomId", ""), Map.of()).forEach((user, minutes) -> out.add(Map.of("chatroomId", r.get("chatRoomId", ""),
                    "id", Integer.parseInt(user), "munite", minutes, "time", "")));
            return out;
        });
        // red envelopes: the seed's, each with its shares (some taken by the seed's users); taken once per user while shares are left
        for (var p : s.seed.getAsJsonArray("redPackages")) if (p.getAsJsonObject().has("takenBy")) winners.computeIfAbsent(p.getAsJsonObject().get("id").getAsString(), id -> {
            List<Map<String, Object>> taken = new CopyOnWriteArrayList<>();
            for (var u : p.getAsJsonObject().getAsJsonArray("takenBy")) taken.add(Map.of("userId", u.getAsString(), "nickName", s.profileOf(u.getAsString()).get("nickname"),
                    "headImg", "", "num", p.getAsJsonObject().getAsJsonArray("shares").get(taken.size()).getAsString(), "receiveTime", p.getAsJsonObject().get("receiveTimeStr").getAsString()));
            return taken;
        });
        s.routes.put("/v1/egg-message/redpackage/security/closest", r -> { // the group's latest; 2 while shares are left, else 1
            JsonObject red = null;
            for (var p : s.seed.getAsJsonArray("redPackages")) if (p.getAsJsonObject().get("groupId").getAsString().equals(r.get("groupId", ""))) red = p.getAsJsonObject();
            if (red == null) return null;
            Map<String, Object> dto = new LinkedHashMap<>(Map.of("redpacketId", red.get("id").getAsLong(), "title", red.get("title").getAsString(),
                    "content", red.get("content").getAsString(), "dayStr", red.get("dayStr").getAsString(), "receiveTimeStr", red.get("receiveTimeStr").getAsString(),
                    "startTime", red.get("receiveTimeStr").getAsString(), "status", left(s, red.get("id").getAsString()) > 0 ? 2 : 1,
                    "enableNotify", reminders.getOrDefault(r.get("groupId", ""), Set.of()).contains(String.valueOf(r.header("userId")))));
            return dto;
        });
        var room = s.routes.get("/v1/im/group/detail");
        s.routes.put("/v1/im/group/detail", r -> { // the city's room holds a red envelope while one of its envelopes has a share left; its count and pictures are its members'
            Object found = room.apply(r);
            if (found == null) return null;
            JsonObject out = ((JsonObject) found).deepCopy();
            boolean left = false;
            for (var p : s.seed.getAsJsonArray("redPackages")) if (p.getAsJsonObject().get("groupId").getAsString().equals(out.get("chatRoomId").getAsString())) left |= left(s, p.getAsJsonObject().get("id").getAsString()) > 0;
            out.addProperty("hasRedPackage", left);
            out.remove("members");
            Set<String> in = inRoom(s, out.get("chatRoomId").getAsString());
            com.google.gson.JsonArray pictures = new com.google.gson.JsonArray();
            for (String id : in) {
                String head = String.valueOf(s.profileOf(id).getOrDefault("headImg", ""));
                pictures.add(head.isEmpty() ? "/h5/img/head/" + id + ".png" : head);
            }
            out.addProperty("joinNum", in.size());
            out.add("joinUserList", pictures);
            return out;
        });
        s.routes.put("/v1/egg-message/redpackage/security/security/remind", r -> {
            Set<String> in = reminders.computeIfAbsent(r.get("groupId", ""), k -> ConcurrentHashMap.newKeySet());
            return Boolean.parseBoolean(r.get("switchVal", "false")) ? in.add(r.header("userId")) | true : in.remove(r.header("userId")) | true;
        });
        s.routes.put("/v1/egg-message/redpackage/security/status", r -> { // 1 taken by the user, 2 none left, 0 open
            String id = r.get("redPackageId", "");
            JsonObject red = redPackage(s, id);
            int status = taken(id, r.get("userId", "")) != null ? 1 : left(s, id) == 0 ? 2 : 0;
            return Map.of("id", Long.parseLong(id), "status", status, "title", red.get("title").getAsString(),
                    "content", status == 2 ? "手慢了，红包派完了" : red.get("content").getAsString());
        });
        s.routes.put("/v1/egg-message/redpackage/security/security/open", r -> { // the next share; none left gives a null result
            String id = r.get("redPackageId", ""), user = r.get("userId", "");
            synchronized (winners) {
                if (taken(id, user) == null) {
                    if (left(s, id) == 0) return null;
                    JsonObject red = redPackage(s, id);
                    Map<String, Object> who = s.profileOf(user);
                    winners.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(Map.of("userId", user, "nickName", who.get("nickname"),
                            "headImg", "", "num", red.getAsJsonArray("shares").get(winners.get(id).size()).getAsString(),
                            "receiveTime", java.time.LocalTime.now().withNano(0).toString()));
                }
            }
            return detail(s, id, user);
        });
        s.routes.put("/v1/egg-message/redpackage/security/detail", r -> detail(s, r.get("redPackageId", ""), String.valueOf(r.header("userId"))));
        // group info, members, notice, complaints
        s.routes.put("/v1/egg-message/group/security/info", r -> {
            JsonObject group = group(s, r.get("groupId", ""));
            return Map.of("members", members(s, r.get("groupId", "")), "mute", muted.getOrDefault(r.get("groupId", ""), Set.of()).contains(String.valueOf(r.header("userId"))),
                    "full", false, "notice", group.get("notice"));
        });
        s.routes.put("/v1/egg-message/group/security/members", r -> members(s, r.get("groupId", "")));
        s.routes.put("/v1/egg-message/group/security/quit", r -> members.getOrDefault(r.get("groupId", ""), Set.of()).remove(r.header("userId")));
        s.routes.put("/v1/egg-message/group/security/mute", r -> {
            Set<String> in = muted.computeIfAbsent(r.get("groupId", ""), k -> ConcurrentHashMap.newKeySet());
            return Boolean.parseBoolean(r.get("mute", "false")) ? in.add(r.header("userId")) : in.remove(r.header("userId"));
        });
        s.routes.put("/v1/egg-message/group/security/complain", r -> complaints.add(r.header("userId") + "/" + r.get("groupId", "") + "/" + r.get("content", "")));
    }

    /** The IM server's part of a route: the IM stand-in (io.rong) when it runs in this process, as the app does under
     *  Robolectric; none when the backend runs on its own. */
    static void im(String call, Object... args) {
        try {
            Class<?> im = Class.forName("io.rong.imlib.RongIMClient");
            for (java.lang.reflect.Method m : im.getMethods())
                if (m.getName().equals(call) && m.getParameterCount() == args.length) m.invoke(im.getMethod("getInstance").invoke(null), args);
        } catch (ClassNotFoundException e) { // on its own: no IM here
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed's starting flowers, plus those received, less those given. */
    private static int flowerBalance(BackendServer s, String userId) {
        int balance = s.seed.get("flowerStart").getAsInt();
        for (String f : flowers) {
            String[] t = f.split("/");
            balance += (t[1].equals(userId) ? 1 : 0) * Integer.parseInt(t[2]) - (t[0].equals(userId) ? 1 : 0) * Integer.parseInt(t[2]);
        }
        return balance;
    }

    static Map<String, Object> brief(BackendServer s, String userId) {
        Map<String, Object> p = s.profileOf(userId);
        return Map.of("userId", userId, "nickname", p.get("nickname"), "headImg", p.getOrDefault("headImg", ""), "isVip", 0);
    }

    private static JsonObject group(BackendServer s, String groupId) {
        for (var g : s.seed.getAsJsonArray("imGroups")) if (g.getAsJsonObject().get("groupId").getAsString().equals(groupId)) return g.getAsJsonObject();
        throw new BackendServer.Failure(404, "no group " + groupId);
    }

    /** The room's members: the seed's, then each user who entered. */
    private static Set<String> inRoom(BackendServer s, String groupId) {
        Set<String> in = new java.util.LinkedHashSet<>();
        for (var c : s.seed.getAsJsonArray("chatRooms")) if (c.getAsJsonObject().get("chatRoomId").getAsString().equals(groupId))
            for (var m : c.getAsJsonObject().getAsJsonArray("members")) in.add(m.getAsString());
        in.addAll(List.copyOf(members.getOrDefault(groupId, Set.of())));
        return in;
    }

    private static List<Object> members(BackendServer s, String groupId) {
        List<Object> out = new ArrayList<>();
        for (String id : inRoom(s, groupId)) {
            Map<String, Object> b = brief(s, id);
            out.add(Map.of("userId", id, "nickName", b.get("nickname"), "headImg", b.get("headImg")));
        }
        return out;
    }

    private static JsonObject redPackage(BackendServer s, String id) {
        for (var p : s.seed.getAsJsonArray("redPackages")) if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
        throw new BackendServer.Failure(404, "no red package " + id);
    }

    private static int left(BackendServer s, String id) {
        return redPackage(s, id).getAsJsonArray("shares").size() - winners.getOrDefault(id, List.of()).size();
    }

    private static Map<String, Object> taken(String id, String userId) {
        for (Map<String, Object> w : winners.getOrDefault(id, List.of())) if (w.get("userId").equals(userId)) return w;
        return null;
    }

    private static Map<String, Object> detail(BackendServer s, String id, String userId) {
        JsonObject red = redPackage(s, id);
        Map<String, Object> mine = taken(id, userId);
        return Map.of("otherReceiveList", winners.getOrDefault(id, List.of()), "receiveNum", winners.getOrDefault(id, List.of()).size(),
                "promptText", mine == null ? "" : mine.get("num") + "元", "senderImg", "", "title", red.get("title").getAsString());
    }
}
