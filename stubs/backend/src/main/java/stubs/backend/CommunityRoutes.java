/*
 * Stand-in for the app's backend (see BackendServer): the routes of the community (circle lists, posts, comments, forums, topics),
 * and a stand-in for the OSS object store that every upload goes to (post pictures, avatars, web pages' pictures).
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

final class CommunityRoutes {
    private CommunityRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        s.routes.put("/v1/egg-config/oss/token", r -> { // upload credentials for the signed-in user; the OSS stand-in takes only these
            String keyId = "STS." + r.header("userId") + "." + s.ids.incrementAndGet();
            s.ossKeys.add(keyId);
            return Map.of("accessKeyId", keyId, "accessKeySecret", UUID.randomUUID().toString(), "securityToken", UUID.randomUUID().toString());
        });
        // Forums (plates) and topics of a city, each with the number of posts in it.
        Function<JsonElement, Map<String, Object>> counted = e -> {
            Map<String, Object> m = s.gson.fromJson(e, Map.class);
            String id = e.getAsJsonObject().get("id").getAsString();
            m.put("participantsNum", s.posts.stream().filter(p -> String.valueOf(p.get("forumId")).equals(id) || ("," + p.get("topicIds") + ",").contains("," + id + ",")).count());
            m.put("shareUrl", "");
            return m;
        };
        BiFunction<String, BackendServer.Request, List<Map<String, Object>>> ofArea = (key, r) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (var e : s.seed.getAsJsonArray(key)) if (r.get("areaCode", "").isEmpty() || !e.getAsJsonObject().has("areaCode") // one without a city is every city's
                    || r.get("areaCode", "").equals(e.getAsJsonObject().get("areaCode").getAsString())) out.add(counted.apply(e));
            int size = Integer.parseInt(r.get("size", "-1")); // -1: all of them
            return size < 0 ? out : out.subList(0, Math.min(out.size(), size));
        };
        BiFunction<String, String, Map<String, Object>> byId = (key, id) -> {
            for (var e : s.seed.getAsJsonArray(key)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return counted.apply(e);
            return null;
        };
        s.routes.put("/news/api/forum/getForumListByArea", r -> { // each forum's share links to its page
            var forums = ofArea.apply("forums", r);
            forums.forEach(f -> f.put("shareUrl", r.base + "/h5/forum/" + ((Number) f.get("id")).longValue() + "?forumId=" + ((Number) f.get("id")).longValue()));
            return forums;
        });
        s.routes.put("/news/api/forum/getForumById", r -> {
            var forum = byId.apply("forums", r.get("id", ""));
            if (forum == null) throw new BackendServer.Failure(404, "版块不存在");
            forum.put("shareUrl", r.base + "/h5/forum/" + ((Number) forum.get("id")).longValue() + "?forumId=" + ((Number) forum.get("id")).longValue());
            return forum;
        });
        Function<BackendServer.Request, List<Map<String, Object>>> topicsOf = r -> { // each topic's share links to its page
            var topics = ofArea.apply("topics", r);
            topics.forEach(t -> t.put("shareUrl", r.base + "/h5/topic/" + ((Number) t.get("id")).longValue() + "?topicId=" + ((Number) t.get("id")).longValue()));
            return topics;
        };
        s.routes.put("/v1/news/topic/getTopicListByArea", topicsOf::apply);
        s.routes.put("/v1/news/topic/hotTopic", r -> { // the city's topics, most posts first
            List<Map<String, Object>> topics = new ArrayList<>(topicsOf.apply(r));
            topics.sort(Comparator.comparing(t -> -((Number) t.get("participantsNum")).longValue()));
            return topics;
        });
        s.routes.put("/v1/news/local/circle/index", r -> { // the publish entry page: the kinds of post, then the city's topics to post in
            Map<String, Object> entry = s.gson.fromJson(s.seed.get("publishEntry"), Map.class);
            List<Map<String, Object>> secondary = new ArrayList<>();
            for (var t : ofArea.apply("topics", r)) secondary.add(Map.of("id", t.get("id"), "icon", t.getOrDefault("img", ""), "title", t.get("title"),
                    "subTitle", t.getOrDefault("descp", ""), "protocolUrl", "egg://community/topicDetail?topicId=" + ((Number) t.get("id")).longValue()));
            entry.put("secondary", secondary);
            return entry;
        });
        s.routes.put("/v1/news/topic/getTopicById", r -> { // id 0: no topic chosen, none is answered
            var topic = byId.apply("topics", r.get("id", ""));
            if (topic == null && !"0".equals(r.get("id", ""))) throw new BackendServer.Failure(404, "话题不存在");
            if (topic != null) topic.put("shareUrl", r.base + "/h5/topic/" + ((Number) topic.get("id")).longValue() + "?topicId=" + ((Number) topic.get("id")).longValue());
            return topic;
        });
        // Post detail: the authors' details, collect, delete, like detail, grain.
        s.routes.put("/v1/egg-user/info/userDetailInfo", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.get("userIds", "").split(",")) if (!id.isEmpty()) {
                Map<String, Object> p = s.profileOf(id);
                out.add(Map.of("userId", id, "nickname", p.get("nickname"), "headImg", p.getOrDefault("headImg", ""), "sex", p.get("sex"),
                        "personalProfile", p.getOrDefault("personalProfile", "")));
            }
            return out;
        });
        s.routes.put("/v1/news/security/action/collect", r -> { // a second collect takes the first back
            Set<String> mine = s.collects.computeIfAbsent(String.valueOf(r.header("userId")), k -> ConcurrentHashMap.newKeySet());
            String id = r.get("postId", "");
            if (!mine.add(id)) mine.remove(id);
            return Map.of();
        });
        Function<BackendServer.Request, Object> delete = r -> { // only the author deletes a post
            String id = r.get("postId", r.get("id", ""));
            for (var p : s.posts) if (String.valueOf(p.get("id")).equals(id)) {
                if (!String.valueOf(p.get("userId")).equals(r.header("userId"))) throw new BackendServer.Failure(403, "只能删除自己的帖子");
                s.posts.remove(p);
                return true;
            }
            throw new BackendServer.Failure(404, "帖子不存在");
        };
        s.routes.put("/v1/news/security/publish/delete", delete);
        s.routes.put("/v1/news/security/publish/deleteNew", delete);
        s.routes.put("/v1/news/detail/getPostLikeDetailById", r -> {
            List<Object> out = new ArrayList<>();
            for (String user : s.postLikes.getOrDefault(r.get("postId", ""), Set.of())) {
                Map<String, Object> p = s.profileOf(user);
                out.add(Map.of("postId", Long.parseLong(r.get("postId", "")), "userId", Long.parseLong(user), "userNickname", p.get("nickname"), "headImg", p.getOrDefault("headImg", "")));
            }
            return out;
        });
        Map<String, Integer> grains = new ConcurrentHashMap<>(); // post id -> grain granted to it
        Set<String> granted = ConcurrentHashMap.newKeySet(); // "user/post": a reader of a promoted post gets its grain once
        s.routes.put("/v1/news/grain/security/grant", r -> {
            if (!granted.add(r.header("userId") + "/" + r.get("postId", ""))) throw new BackendServer.Failure(400, "奖励已领取");
            return grains.merge(r.get("postId", ""), 1, Integer::sum);
        });
        BackendServer.CODE_200.add("/v1/news/grain/security/grant"); // its caller checks for 200
        var detail = s.routes.get("/v1/news/detail/getPostDetailById");
        s.routes.put("/v1/news/detail/getPostDetailById", r -> { // a promoted post's grain, received once granted to the reader
            Map<String, Object> post = (Map<String, Object>) detail.apply(r);
            if (post.get("grainInfo") != null) {
                Map<String, Object> grain = new HashMap<>((Map<String, Object>) post.get("grainInfo"));
                grain.put("received", granted.contains(r.header("userId") + "/" + post.get("id")));
                post.put("grainInfo", grain);
            }
            return post;
        });
        s.routes.put("/v1/news/grain/list", r -> { // posts that got grain, most first
            List<Map<String, Object>> out = new ArrayList<>();
            for (var p : s.posts) if (grains.containsKey(String.valueOf(p.get("id"))))
                out.add(Map.of("postId", String.valueOf(p.get("id")), "grainTotal", String.valueOf(grains.get(String.valueOf(p.get("id")))), "briefContent", String.valueOf(p.get("title"))));
            out.sort(Comparator.comparing(g -> -Integer.parseInt((String) g.get("grainTotal"))));
            return Map.of("topicId", "", "result", out);
        });
        // The circle's header cards.
        s.routes.put("/v1/news/list/getForumToppingPost", r -> {
            List<Object> out = new ArrayList<>();
            for (var p : s.posts) if (Boolean.TRUE.equals(p.get("topping"))) out.add(Map.of("id", String.valueOf(p.get("id")), "title", p.get("title")));
            return out;
        });
        Function<BackendServer.Request, List<Map<String, Object>>> hot = r -> { // posts by likes and comments
            List<Map<String, Object>> all = new ArrayList<>();
            for (var p : s.posts) all.add(s.postOf(p, r));
            all.sort(Comparator.comparing(p -> -((Integer) p.get("likeCount") + (Integer) p.get("commentCount"))));
            return all;
        };
        s.routes.put("/news/api/forum/public/getHotForums", r -> BackendServer.page(hot.apply(r), r));
        s.routes.put("/news/api/forum/getHotForumShareInfo", r -> Map.of("shareButtonText", "分享榜单", "title", "本地热帖榜",
                "contentDesc", hot.apply(r).isEmpty() ? "" : hot.apply(r).get(0).get("title"), "shareUrl", r.base + "/h5/hotPost?areaCode=" + r.get("areaCode", ""), "imgUrl", ""));
        s.routes.put("/v1/news/local/circle/getLocalCrumbsInfo", r -> { // the hottest topic and today's posts
            var topics = new ArrayList<>(ofArea.apply("topics", r));
            topics.sort(Comparator.comparing(t -> -((Number) t.get("participantsNum")).longValue()));
            Map<String, Object> ext = new HashMap<>();
            if (!topics.isEmpty()) {
                ext.put("latestTopicTitle", topics.get(0).get("title"));
                ext.put("latestTopicId", ((Number) topics.get(0).get("id")).longValue());
            }
            ext.put("headImages", List.of());
            return Map.of("name", "本地话题", "backgroundImgUrl", "", "type", 1, "jumpUrl", "egg://community/topicDetail?topicId=" + ext.getOrDefault("latestTopicId", ""),
                    "latestCount", s.posts.stream().filter(p -> java.time.LocalDate.now().toString().equals(p.get("displayTime"))).count(), "extData", ext);
        });
        s.routes.put("/v2/egg-message/group/security/newCrumb", r -> { // the chat room of the city the user last posted in, else the first
            var rooms = s.seed.getAsJsonArray("chatRooms");
            if (rooms.isEmpty()) return null;
            var room = rooms.get(0).getAsJsonObject();
            return Map.of("groupId", room.get("chatRoomId").getAsString(), "groupTitle", "同城群聊", "backgroundImgUrl", "", "joinButtonVisible", true,
                    "memberHeadImgList", s.gson.fromJson(room.get("joinUserList"), List.class), "gotoGroupList", false, "groupListUrl", "");
        });
        s.routes.put("/v1/egg-message/interact/getUnReadInteract", r -> { // others' comments and likes on the user's posts
            String user = String.valueOf(r.header("userId"));
            int count = 0;
            String head = "";
            for (var p : s.posts) if (user.equals(String.valueOf(p.get("userId")))) {
                String id = String.valueOf(p.get("id"));
                for (String liker : s.postLikes.getOrDefault(id, Set.of())) if (!liker.equals(user)) count++;
                for (var reply : s.postReplies.getOrDefault(id, List.of())) if (!user.equals(String.valueOf(reply.get("userId")))) {
                    count++;
                    head = String.valueOf(reply.get("headImg"));
                }
            }
            return Map.of("messageCount", count, "headImageUrl", head, "jumpUrl", r.base + "/h5/interact", "latestMessageType", 1);
        });
        s.routes.put("/v1/egg-user/search/security/followList", r -> { // the @-mention picker: the users one follows, by nickname
            List<Object> out = new ArrayList<>();
            for (String id : s.follows.getOrDefault(r.get("userId", ""), Set.of())) {
                Map<String, Object> p = s.profileOf(id);
                if (String.valueOf(p.get("nickname")).contains(r.get("nickName", ""))) out.add(Map.of("userId", id, "nickname", p.get("nickname"), "headImg", p.getOrDefault("headImg", "")));
            }
            return BackendServer.page(out, r).get("list");
        });
        s.routes.put("/v1/user/warmLevel/getNotAvailablePopupExplain", r -> { // the level that unlocks an equity, from the seed's table
            var equity = s.seed.getAsJsonObject("equityLevels").get(r.get("equity", ""));
            if (equity == null) throw new BackendServer.Failure(404, "无此权益");
            return equity;
        });
        s.routes.put("/v1/news/forumReply/manage/batchAddReply", r -> { // the comment manager: several comments at once, in order
            var list = s.postReplies.computeIfAbsent(r.get("forumId", ""), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            Map<String, Object> author = s.profileOf(r.get("userId", String.valueOf(r.header("userId"))));
            for (var e : r.json.getAsJsonArray("replyList")) {
                Map<String, Object> reply = new java.util.LinkedHashMap<>();
                reply.put("id", s.ids.incrementAndGet());
                reply.put("newsId", r.get("forumId", ""));
                reply.put("userId", author.get("id"));
                reply.put("userNickname", author.get("nickname"));
                reply.put("replyContent", e.getAsJsonObject().get("content").getAsString());
                reply.put("replyTime", java.time.LocalDate.now().toString());
                reply.put("list", new java.util.concurrent.CopyOnWriteArrayList<>());
                list.add(0, reply);
            }
            return null;
        });
        // People to follow: the authors of posts whom the user does not follow yet.
        s.routes.put("/v1/egg-user/follow/recommendFollowUsers", r -> {
            String user = String.valueOf(r.header("userId"));
            Set<String> followed = s.follows.getOrDefault(user, Set.of());
            List<Object> out = new ArrayList<>();
            for (String id : new java.util.LinkedHashSet<>(s.posts.stream().map(p -> String.valueOf(p.get("userId"))).toList())) if (!id.equals(user) && !followed.contains(id)) {
                Map<String, Object> p = s.profileOf(id);
                out.add(Map.of("userId", id, "nickname", p.get("nickname"), "headImg", p.getOrDefault("headImg", ""), "desc", p.getOrDefault("personalProfile", ""),
                        "followed", 0, "sex", p.get("sex"), "isVip", 0, "imgInfo", List.of(), "userLabels", p.get("userTagList"), "userWarmLevelDTO", Map.of()));
            }
            return BackendServer.page(out, r);
        });
    }

    /** The OSS stand-in: a PUT signed with a handed-out key keeps the file under its path, a GET reads it back. */
    static void file(BackendServer s, HttpExchange ex, String path, byte[] body) throws IOException {
        byte[] out = new byte[0];
        int status = 200;
        if ("PUT".equals(ex.getRequestMethod())) {
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            if (auth.startsWith("OSS ") && s.ossKeys.contains(auth.substring(4, Math.max(4, auth.indexOf(':'))))) {
                s.files.put(path, body);
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            } else status = 403;
        } else {
            out = s.files.get(path);
        }
        ex.getResponseHeaders().set("x-oss-request-id", String.valueOf(s.ids.incrementAndGet()));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
