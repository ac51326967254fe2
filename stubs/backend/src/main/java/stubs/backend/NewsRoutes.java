/*
 * Stand-in for the app's backend (see BackendServer): the routes of news and notices.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class NewsRoutes {
    private NewsRoutes() {
    }

    /** The seed's news item with that id (its stored object, so counts written to it show on the next read), or null. */
    static JsonObject news(BackendServer s, String id) {
        for (var n : s.seed.getAsJsonArray("news")) {
            var item = n.getAsJsonObject();
            if (item.has("news") && item.getAsJsonObject("news").get("id").getAsString().equals(id)) return item.getAsJsonObject("news");
        }
        return null;
    }

    /** A comment or reply by id, searched in the news items' and the posts' comments and their replies, or null. */
    static Map<String, Object> reply(BackendServer s, String id) {
        List<Map<String, Object>> found = find(s, id);
        return found == null ? null : found.get(0);
    }

    /** The comment or reply with that id and the comment it stands under (itself for a comment), or null. */
    static List<Map<String, Object>> find(BackendServer s, String id) {
        for (var store : List.of(s.newsReplies, s.postReplies)) for (var replies : store.values()) for (var comment : replies) {
            if (String.valueOf(comment.get("id")).equals(id)) return List.of(comment, comment);
            for (var inner : (List<Map<String, Object>>) comment.get("list")) if (String.valueOf(inner.get("id")).equals(id)) return List.of(inner, comment);
        }
        return null;
    }

    /** How many comments a list holds, their replies included. */
    static int count(List<Map<String, Object>> comments) {
        return comments.stream().mapToInt(c -> 1 + ((List<?>) c.get("list")).size()).sum();
    }

    static void register(BackendServer s) {
        if (s.seed.has("newsReplies")) for (var e : s.seed.getAsJsonArray("newsReplies")) { // the seed's comments, as the add route stores them
            Map<String, Object> reply = new LinkedHashMap<>(s.gson.fromJson(e, Map.class));
            reply.put("id", e.getAsJsonObject().get("id").getAsLong());
            reply.put("list", new java.util.concurrent.CopyOnWriteArrayList<>()); // its replies
            s.newsReplies.computeIfAbsent(String.valueOf(reply.get("newsId")), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(reply);
        }
        Set<String> reads = ConcurrentHashMap.newKeySet(), shares = ConcurrentHashMap.newKeySet(); // "userId/newsId" rewarded once
        Map<String, Long> readTimes = new ConcurrentHashMap<>(); // "userId/newsId" -> seconds read, summed
        Map<String, Set<String>> replyLikes = new ConcurrentHashMap<>(); // comment id -> users who liked it
        s.routes.put("/v1/news/security/action/shield", r -> { // a shielded news item leaves the user's feed; types 3 and up are reports, which keep it
            if (Integer.parseInt(r.get("shieldType", "1")) < 3) s.newsShields.computeIfAbsent(String.valueOf(r.header("userId")), k -> ConcurrentHashMap.newKeySet()).add(r.get("shieldNewsId", ""));
            return null;
        });
        s.routes.put("/api/news/collectOrDelete.json", r -> { // a second call takes the collect back
            Set<String> mine = s.collects.computeIfAbsent(String.valueOf(r.header("userId")), k -> ConcurrentHashMap.newKeySet());
            if (news(s, r.get("newsId", "")) == null) throw new BackendServer.Failure(404, "资讯不存在");
            if (!mine.add(r.get("newsId", ""))) mine.remove(r.get("newsId", ""));
            return null;
        });
        s.routes.put("/api/news/click/add.json", r -> {
            JsonObject news = news(s, r.get("newsId", ""));
            if (news != null) news.addProperty("views", news.get("views").getAsInt() + 1);
            return null;
        });
        s.routes.put("/api/news/read/back.json", r -> { // CommonResult<Void>: no result
            readTimes.merge(r.header("userId") + "/" + r.get("newsId", ""), Long.parseLong(r.get("viewTime", "0")), Long::sum);
            return null;
        });
        s.routes.put("/api/news/read/gold.json", r -> { // 5 beans for the first full read of an item
            boolean first = news(s, r.get("newsId", "")) != null && reads.add(r.header("userId") + "/" + r.get("newsId", ""));
            if (first) s.gold(r.header("userId"), "阅读资讯", 5);
            return Map.of("goldNum", first ? 5 : 0, "goldType", 1);
        });
        s.routes.put("/api/news/share/gold.json", r -> { // 10 beans for the first share of an item
            String user = String.valueOf(r.header("userId"));
            boolean first = news(s, r.get("newsId", "")) != null && shares.add(user + "/" + r.get("newsId", ""));
            if (first) s.gold(user, "分享资讯", 10);
            long shared = shares.stream().filter(k -> k.startsWith(user + "/")).count();
            return Map.of("taskName", "分享资讯", "goldNum", first ? 10 : 0, "totalGold", shared * 10);
        });
        s.routes.put("/news/api/news/like", r -> { // code 0: already liked
            Map<String, Object> likers = s.newsLikes.computeIfAbsent(r.get("newsId", ""), k -> new java.util.concurrent.ConcurrentSkipListMap<>());
            String user = String.valueOf(r.header("userId"));
            if (likers.containsKey(user)) return Map.of("code", 0, "copyWriter", "已经赞过了", "showFlower", 0);
            Map<String, Object> p = s.profileOf(user);
            likers.put(user, Map.of("postId", Long.parseLong(r.get("newsId", "0")), "userId", Long.parseLong(user), "userNickname", p.get("nickname"), "headImg", p.getOrDefault("headImg", "")));
            return Map.of("code", 1, "copyWriter", "赞赏成功", "showFlower", 0);
        });
        s.routes.put("/news/api/news/getNewLikeDetailById", r -> new ArrayList<>(s.newsLikes.getOrDefault(r.get("newsId", ""), Map.of()).values()));
        s.routes.put("/v1/news/reply/security/like", r -> { // action 1 likes, another takes the like back
            Map<String, Object> reply = reply(s, r.get("replyId", ""));
            if (reply == null) throw new BackendServer.Failure(404, "评论不存在");
            Set<String> likers = replyLikes.computeIfAbsent(r.get("replyId", ""), k -> ConcurrentHashMap.newKeySet());
            if ("1".equals(r.get("action", "1"))) likers.add(String.valueOf(r.header("userId")));
            else likers.remove(String.valueOf(r.header("userId")));
            reply.put("likeCount", likers.size());
            return reply;
        });
        s.routes.put("/v1/news/reply/security/remove", r -> { // only one's own comment; answers it marked deleted
            Map<String, Object> reply = reply(s, r.get("replyId", ""));
            if (reply == null || !String.valueOf(reply.get("userId")).equals(r.header("userId"))) throw new BackendServer.Failure(403, "只能删除自己的评论");
            for (var store : List.of(s.newsReplies, s.postReplies)) for (var replies : store.values()) {
                replies.remove(reply);
                for (var parent : replies) ((List<?>) parent.get("list")).remove(reply);
            }
            Map<String, Object> deleted = new LinkedHashMap<>(reply);
            deleted.put("deleteFlag", 1);
            return deleted;
        });
        Map<String, Set<String>> videoLikes = new ConcurrentHashMap<>(); // video id -> users who liked it
        java.util.function.Function<BackendServer.Request, Object> videoOf = r -> { // the request's video, with its likes and views
            for (var v : s.seed.getAsJsonArray("videos")) if (v.getAsJsonObject().get("id").getAsString().equals(r.get("videoId", ""))) return v.getAsJsonObject();
            throw new BackendServer.Failure(404, "视频不存在");
        };
        s.routes.put("/api/video/list", r -> { // the seed's videos as the user sees them, at most pageSize
            List<Object> list = new ArrayList<>();
            for (var v : s.seed.getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject().deepCopy();
                video.addProperty("praise", videoLikes.getOrDefault(video.get("id").getAsString(), Set.of()).contains(String.valueOf(r.header("userId"))));
                if (list.size() < Integer.parseInt(r.get("pageSize", "12"))) list.add(video);
            }
            return list;
        });
        s.routes.put("/api/video/like", r -> { // type 1 likes, another takes the like back
            JsonObject video = (JsonObject) videoOf.apply(r);
            Set<String> likers = videoLikes.computeIfAbsent(r.get("videoId", ""), k -> ConcurrentHashMap.newKeySet());
            if ("1".equals(r.get("type", "1"))) likers.add(String.valueOf(r.header("userId")));
            else likers.remove(String.valueOf(r.header("userId")));
            video.addProperty("likeCount", likers.size());
            return null;
        });
        s.routes.put("/api/video/view", r -> { // a play counts as a view
            JsonObject video = (JsonObject) videoOf.apply(r);
            video.addProperty("clickCount", video.get("clickCount").getAsInt() + 1);
            return null;
        });
        s.routes.put("/v1/news/reply/detail", r -> { // one comment with its replies and its item's title
            Map<String, Object> reply = reply(s, r.get("replyId", ""));
            if (reply == null) throw new BackendServer.Failure(404, "评论已删除");
            Map<String, Object> detail = new LinkedHashMap<>(reply);
            detail.put("type", Integer.parseInt(r.get("type", "1")));
            detail.put("isLike", replyLikes.getOrDefault(String.valueOf(reply.get("id")), Set.of()).contains(String.valueOf(r.header("userId"))) ? 1 : 0);
            JsonObject news = news(s, String.valueOf(reply.get("newsId")));
            if (news != null) {
                detail.put("title", news.get("title").getAsString());
                List<String> pictures = new ArrayList<>(); // the item's pictures, a JSON array
                if (news.has("newsImgList")) for (var p : news.getAsJsonArray("newsImgList")) {
                    pictures.add(p.getAsJsonObject().get("imgUrl").getAsString());
                }
                detail.put("replyNewsDto", Map.of("id", news.get("id").getAsLong(), "status", news.has("status") ? news.get("status").getAsInt() : 1,
                        "imgUrl", pictures.isEmpty() ? "" : s.gson.toJson(pictures)));
            }
            detail.putIfAbsent("list", List.of());
            return detail;
        });
    }
}
