/*
 * Stand-in for the app's backend, which can't be had here: a small JDK HTTP server on this machine's loopback
 * address. It keeps its state in memory (seeded from seed.json), computes every answer from that store and the
 * request, and wraps it in the envelope that the app's CommonResult reads: {"code":0,"errorMsg":..,"result":..}.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.function.Function;

public class BackendServer {
    /** One request as the handlers see it: path, query and form or JSON body parameters, and the server's own URL. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject json;
        public final String base;
        final com.sun.net.httpserver.Headers headers;

        Request(String path, String base, com.sun.net.httpserver.Headers headers) {
            this.path = path;
            this.base = base;
            this.headers = headers;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public String get(String name, String fallback) {
            if (params.containsKey(name)) return params.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) return json.get(name).getAsString();
            return fallback;
        }
    }

    /** Thrown by a handler to answer in the envelope with a failure code and message. */
    public static class Failure extends RuntimeException {
        final int code;
        /** The business code that some callers read beside the code (e.g. a WeChat user without a phone). */
        String bizCode;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Gson gson = new Gson();
    private final HttpServer server;
    /** The routes by path; each part's routes are registered by its own class (ShellRoutes, CommunityRoutes, ...). */
    final Map<String, Function<Request, Object>> routes = new HashMap<>();
    /** seed.json, with each part's seed-<part>.json merged in (arrays appended, other keys added). */
    final JsonObject seed;
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    private final Set<String> closedWindows = ConcurrentHashMap.newKeySet();
    final Set<String> signed = ConcurrentHashMap.newKeySet();
    final AtomicLong ids = new AtomicLong(1000);
    // Stores that several parts read and write.
    /** community: posts, newest first (seed + published). */
    final List<Map<String, Object>> posts = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** community: post id -> users who liked it. */
    final Map<String, Set<String>> postLikes = new ConcurrentHashMap<>();
    /** mine: each user's profile as edited in the app. */
    final Map<String, Map<String, Object>> profiles = new ConcurrentHashMap<>();
    /** app: user ids by phone. */
    final Map<String, String> phoneUsers = new ConcurrentHashMap<>();
    /** news: comments by news id, newest first. */
    final Map<String, List<Map<String, Object>>> newsReplies = new ConcurrentHashMap<>();
    /** community and mine: post id -> its comments, newest first. */
    final Map<String, List<Map<String, Object>>> postReplies = new ConcurrentHashMap<>();
    /** mine and community: user id -> the user ids they follow. */
    final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** notices: when each follow and like was made, in the order of the ids sequence ("follow/<fan>/<user>", "like/<post>/<liker>"; a comment's is its id). */
    final Map<String, Long> madeAt = new ConcurrentHashMap<>();
    /** notices: user id -> the notices of the comments that @-mention them, newest first. */
    final Map<String, List<Map<String, Object>>> mentions = new ConcurrentHashMap<>();
    /** community, news and mine: user id -> the ids of the posts and news items they collected. */
    final Map<String, Set<String>> collects = new ConcurrentHashMap<>();
    /** mine: user id -> their flower records, newest first, as sign-in and rewards add them. */
    final Map<String, List<Map<String, String>>> golds = new ConcurrentHashMap<>();
    /** mine: user id -> their shopping orders (the order list; a settled order's commission is wallet income). */
    final Map<String, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();
    /** mine: user id -> the users they invited, with the flowers and the cash each brought them (wallet income). */
    final Map<String, List<Map<String, Object>>> invites = new ConcurrentHashMap<>();
    /** community: the files uploaded to the OSS stand-in, by path (/bucket/key), and the upload keys it handed out. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Set<String> ossKeys = ConcurrentHashMap.newKeySet();
    /** news: user id -> the news ids they shielded, left out of their feed. */
    final Map<String, Set<String>> newsShields = new ConcurrentHashMap<>();
    /** news: news id -> its likers (as the like list shows them) by user id. */
    final Map<String, Map<String, Object>> newsLikes = new ConcurrentHashMap<>();
    /** login: the access tokens of the sessions logged out; a request that sends one is refused. */
    final Set<String> endedTokens = ConcurrentHashMap.newKeySet();
    public final List<String> calls = new ArrayList<>();
    /** The SMS codes sent and not used yet, by phone: what the phone's owner reads. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The services behind these paths answer success with 200; the others with 0 (the callers check for that one). Parts add theirs. */
    static final Set<String> CODE_200 = ConcurrentHashMap.newKeySet();
    /** Paths of the outside servers that answer in their own form, without the envelope (the ad library's ad server). */
    final Set<String> raw = ConcurrentHashMap.newKeySet();

    static {
        CODE_200.addAll(List.of("/v1/egg-message/sms/vcode", "/v1/egg-user/login/smsLogin", "/v1/egg-config/poster/getPosterBackgroundList", "/v1/news/forumReply/manage/batchAddReply"));
    }

    /** The parts whose routes and seed files are registered after the shared ones. */
    private static final List<String> PARTS = List.of("shell", "login", "web", "community", "im", "mine", "news", "natives", "ads");

    public BackendServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String part : PARTS) {
            var in = BackendServer.class.getResourceAsStream("/seed-" + part + ".json");
            if (in == null) continue;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> {
                if (seed.has(e.getKey()) && seed.get(e.getKey()).isJsonArray() && e.getValue().isJsonArray()) seed.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                else seed.add(e.getKey(), e.getValue());
            });
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        routes();
    }

    private void routes() {
        routes.put("/v1/base/equipment/report", r -> {
            // One device id per device: the same android id and UUID get the id they got the first time.
            String key = r.get("androidId", "") + "/" + r.get("uuid", "");
            Map<String, String> bean = new HashMap<>();
            bean.put("equipmentId", devices.computeIfAbsent(key, k -> "E" + ids.incrementAndGet()));
            return bean;
        });
        routes.put("/v1/egg-config/config/getSpecificConfig", r -> {
            JsonObject configs = seed.getAsJsonObject("specificConfig");
            String key = r.get("configKey", "");
            if (!configs.has(key)) throw new Failure(404, "no config " + key);
            return configs.get(key).getAsString();
        });
        routes.put("/v1/egg-config/config/all", r -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("h5Server", r.base + "/h5/");
            config.put("commentEmoji", seed.get("commentEmoji").getAsString());
            config.put("shareChannel", "web"); // shares go out as web pages: the stand-in has no mini-program
            seed.getAsJsonObject("pages").entrySet().forEach(e -> config.put(e.getKey(), r.base + e.getValue().getAsString())); // SpecificConfig's page addresses
            return config;
        });
        routes.put("/v1/base/app/auditStatus", r -> false); // not in a store's review: ads and reports run
        routes.put("/v1/base/domain/getBaseUrlInfo", r -> r.base + "/h5/");
        routes.put("/v1/egg-config/advert/getNewAdvertSDKConfig", r -> seed.get("advertSDKConfig"));
        routes.put("/v2/egg-config/advert/newShunt", r -> filter(seed.getAsJsonArray("advertStrategy"), "position",
                r.get("advertPostion", "")));
        routes.put("/v1/egg-config/advert/getAdvertInfo", r -> filter(seed.getAsJsonArray("adverts"), "type",
                r.get("type", "")));
        routes.put("/v1/egg-config/popWindows/list", r -> {
            List<Object> open = new ArrayList<>();
            for (var w : seed.getAsJsonArray("popWindows")) {
                JsonObject window = w.getAsJsonObject();
                boolean forPage = window.get("position").getAsString().equals(r.get("position", ""));
                if (forPage && !closedWindows.contains(window.get("id").getAsString())) open.add(window);
            }
            return open;
        });
        routes.put("/v1/egg-config/popWindows/close", r -> closedWindows.add(r.get("popUpId", "")));
        // part routes
        routes.put("/v1/egg-message/im/security/token", r -> r.get("userId", "")); // the IM stand-in takes the user id as its token
        for (var e : seed.getAsJsonArray("posts")) posts.add(gson.fromJson(e, Map.class));
        Function<Request, Object> postPage = r -> { // community: a page of posts, of one forum or topic when asked
            String forumId = r.get("forumId", ""), topicId = r.get("topicId", "");
            List<Object> all = new ArrayList<>();
            for (var p : posts) if ((forumId.isEmpty() || forumId.equals(String.valueOf(p.get("forumId"))))
                    && (topicId.isEmpty() || String.valueOf(p.get("topicIds")).contains(topicId))) all.add(postOf(p, r));
            int size = Integer.parseInt(r.get("pageSize", "10")), page = Integer.parseInt(r.get("pageNum", "1"));
            int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
            return Map.of("list", all.subList(from, to), "total", all.size(), "pageNum", page, "hasNextPage", to < all.size(), "isLastPage", to >= all.size());
        };
        routes.put("/v1/news/list/getPostPage", postPage);
        routes.put("/news/api/forum/getPostPage", postPage);
        routes.put("/v1/news/list/followUserForums", r -> { // community: posts of the users the request's user follows
            Set<String> followed = follows.getOrDefault(String.valueOf(r.header("userId")), Set.of());
            List<Object> all = new ArrayList<>();
            for (var p : posts) if (followed.contains(String.valueOf(p.get("userId")))) all.add(postOf(p, r));
            boolean more = posts.stream().map(p -> String.valueOf(p.get("userId"))).anyMatch(id -> !id.equals(String.valueOf(r.header("userId"))) && !followed.contains(id));
            return Map.of("list", page(all, r), "showFollowGuide", more ? 1 : 0); // the guide to recommended follows, while authors are left to follow
        });
        routes.put("/v1/news/detail/getPostDetailById", r -> {
            for (var p : posts) if (String.valueOf(p.get("id")).equals(r.get("id", ""))) return postOf(p, r);
            throw new Failure(404, "帖子不存在");
        });
        routes.put("/v1/news/security/action/new/like", r -> { // community: a second like takes the first back
            Set<String> likes = postLikes.computeIfAbsent(r.get("postId", ""), k -> ConcurrentHashMap.newKeySet());
            String user = String.valueOf(r.header("userId"));
            boolean liked = likes.add(user) || !likes.remove(user);
            if (liked) madeAt.put("like/" + r.get("postId", "") + "/" + user, ids.incrementAndGet());
            return Map.of("code", liked ? 1 : 0, "copyWriter", liked ? "点赞成功" : "已取消点赞", "showFlower", 0); // code 1: the like was applied
        });
        routes.put("/v1/news/security/publish/save", r -> { // community: a new post, first in the list; one that names the user's own post edits it
            Map<String, Object> post = posts.stream().filter(p -> String.valueOf(p.get("id")).equals(r.get("id", ""))
                    && String.valueOf(p.get("userId")).equals(String.valueOf(r.header("userId")))).findFirst().orElse(null);
            boolean edit = post != null;
            if (!edit) {
                post = new LinkedHashMap<>();
                post.put("id", String.valueOf(ids.incrementAndGet()));
                post.put("userId", r.header("userId"));
                post.put("userName", profileOf(r.header("userId")).get("nickname"));
                post.put("postType", 1); // a post (2 is a note)
            }
            String id = String.valueOf(post.get("id"));
            for (String k : List.of("title", "textField", "location", "areaCode")) post.put(k, r.get(k, ""));
            if (r.json != null && r.json.has("postImgList")) post.put("postImgList", gson.fromJson(r.json.get("postImgList"), List.class));
            post.putIfAbsent("postImgList", List.of());
            if (r.json != null && r.json.has("forumBean") && r.json.get("forumBean").isJsonObject()) {
                post.put("forumId", r.json.getAsJsonObject("forumBean").get("id").getAsString());
            }
            if (r.json != null && r.json.has("topicBean") && r.json.get("topicBean").isJsonObject()) {
                post.put("topicIds", r.json.getAsJsonObject("topicBean").get("id").getAsString());
            }
            if (!edit) {
                post.put("displayTime", LocalDate.now().toString());
                posts.add(0, post);
            }
            return Map.of("goldNum", 0, "guidePayment", false, "shareUrl", r.base + "/h5/post/" + id + "?postId=" + id,
                    "forumPost", Map.of("id", id, "title", post.get("title"), "textField", post.get("textField")));
        });
        Function<Request, Set<LocalDate>> signDays = r -> { // app: the days the request's user signed in (10 beans a day)
            Set<LocalDate> days = new java.util.TreeSet<>();
            for (String k : signed) if (k.startsWith(r.header("userId") + "/")) days.add(LocalDate.parse(k.substring(k.lastIndexOf('/') + 1)));
            return days;
        };
        routes.put("/v1/activity/sign/doSign", r -> {
            if (!signed.add(r.header("userId") + "/" + LocalDate.now())) throw new Failure(400, "今日已签到");
            gold(r.header("userId"), "签到", 10);
            return Map.of("sign", true, "goldNum", 10, "tomorrowFlowers", 10, "enableGift", false);
        });
        routes.put("/v1/activity/sign/listSignRecord", r -> { // app: the week around today
            Set<LocalDate> days = signDays.apply(r);
            List<Object> week = new ArrayList<>();
            for (int i = -3; i <= 3; i++) {
                LocalDate d = LocalDate.now().plusDays(i);
                week.add(Map.of("signDate", d.getMonthValue() + "." + d.getDayOfMonth(), "signFlag", days.contains(d), "isToday", i == 0,
                        "goldNum", 10, "fill", false, "enableGift", false));
            }
            return week;
        });
        routes.put("/v1/activity/sign/signInfo", r -> {
            Set<LocalDate> days = signDays.apply(r);
            LocalDate today = LocalDate.now();
            int run = 0;
            for (LocalDate d = days.contains(today) ? today : today.minusDays(1); days.contains(d); d = d.minusDays(1)) run++;
            Map<String, Object> info = new HashMap<>();
            int mended = days.contains(today) ? 2 : 1; // the run once yesterday is signed (made up)
            for (LocalDate d = today.minusDays(2); days.contains(d); d = d.minusDays(1)) mended++;
            info.put("count", run); // the page's 已连续签到
            info.put("countContinue", mended); // the make-up dialog's run after it
            info.put("todaySignState", days.contains(today));
            info.put("yesterdaySignState", days.contains(today.minusDays(1)) ? 0 : 1); // 1: yesterday can be made up
            info.put("totalGold", days.size() * 10);
            info.put("goldNum", 10);
            Map<String, Integer> perUser = new HashMap<>();
            for (String k : signed) perUser.merge(k.substring(0, k.lastIndexOf('/')), 1, Integer::sum);
            info.put("rank", 1 + (int) perUser.values().stream().filter(c -> c > days.size()).count());
            info.put("enableReceive", false);
            return info;
        });
        Function<Request, Map<String, Object>> profile = this::profile;
        BiFunction<Request, Map<String, Object>, Map<String, Object>> homePage = (r, p) -> { // mine: a profile as its home page shows it
            Map<String, Object> h = new HashMap<>(p);
            h.put("relationshipStatusStr", List.of("保密", "单身", "恋爱中", "已婚").get((Integer) p.get("relationshipStatus")));
            h.put("coverDTO", Map.of("customMadeCoverLevel", false, "showCustomMadeCover", false));
            h.put("shareTitle", p.get("nickname") + "的主页");
            h.put("shareUrl", r.base + "/h5/home/{targetUserId}"); // a share's link: the page of the user the code fills in
            return h;
        };
        routes.put("/v1/egg-user/homePage/security/oneself", r -> homePage.apply(r, profile.apply(r)));
        routes.put("/v1/egg-user/homePage/customer", r -> homePage.apply(r, profileOf(r.get("targetUserId", ""))));
        routes.put("/v2/egg-user/security/personal-info/get", r -> { // mine: the profile with its labels and how complete it is
            Map<String, Object> p = new HashMap<>(profile.apply(r));
            p.put("sexStr", List.of("未知", "男", "女").get((Integer) p.get("sex")));
            p.put("relationshipStatusStr", List.of("保密", "单身", "恋爱中", "已婚").get((Integer) p.get("relationshipStatus")));
            p.put("isDefaultPersonalProfile", !p.containsKey("personalProfile"));
            long done = profileDone(p);
            p.put("infoCompletePercent", (int) (done * 100 / 8));
            p.put("infoCompleteTaskText", done == 8 ? "资料已完善" : "完善资料 " + done + "/8");
            return p;
        });
        for (String field : List.of("nickname", "introduction", "sex", "emotion", "birth", "hometown", "job", "head-img", "wechat")) routes.put("/v1/egg-user/security/personal-info/" + field, r -> { // mine: stores the edited fields
            Map<String, Object> p = profile.apply(r);
            if (r.json != null) r.json.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive() && !e.getKey().equals("userId")) p.put(e.getKey(), e.getValue().getAsJsonPrimitive().isNumber() ? e.getValue().getAsInt() : e.getValue().getAsString()); });
            if (field.equals("job")) p.put("industry", r.get("jobTypeName", "") + " " + r.get("jobCategoryName", ""));
            if (field.equals("nickname")) p.put("isTempNickName", "0"); // the name given at sign-up may be changed once
            return null;
        });
        routes.put("/v2/egg-user/tag/security/list", r -> { // mine: the seed's labels and the user's own, chosen ones flagged
            List<String> chosen = (List<String>) profile.apply(r).get("userTagList"), all = new ArrayList<>();
            if (seed.has("userTags")) seed.getAsJsonArray("userTags").forEach(t -> all.add(t.getAsString()));
            chosen.stream().filter(t -> !all.contains(t)).forEach(all::add);
            return all.stream().map(t -> Map.of("label", t, "chooseFlag", chosen.contains(t) ? 1 : 0)).toList();
        });
        routes.put("/v1/egg-user/tag/security/tag", r -> { // mine: the labels flagged chosen become the user's labels
            List<String> chosen = (List<String>) profile.apply(r).get("userTagList");
            chosen.clear();
            if (r.json != null && r.json.has("specificUserTagParamList")) r.json.getAsJsonArray("specificUserTagParamList").forEach(t -> { if (t.getAsJsonObject().get("chooseFlag").getAsInt() == 1) chosen.add(t.getAsJsonObject().get("label").getAsString()); });
            return null;
        });
        routes.put("/v1/egg-user/tag/security/custom-tag", r -> { // mine: a new label of the user's own, chosen
            String label = r.get("label", "").trim();
            if (label.isEmpty()) throw new Failure(400, "标签不能为空");
            List<String> chosen = (List<String>) profile.apply(r).get("userTagList");
            if (!chosen.contains(label)) chosen.add(label);
            return Map.of("label", label, "chooseFlag", 1);
        });
        Function<Request, List<Map<String, String>>> goldFlows = r -> golds.getOrDefault(String.valueOf(r.header("userId")), List.of()); // mine: the user's flower records
        routes.put("/api/index/myGold", r -> { // mine: balance, yesterday's income and the records
            List<Map<String, String>> flows = goldFlows.apply(r);
            double total = flows.stream().mapToDouble(f -> Double.parseDouble(f.get("amount"))).sum(), yesterday = flows.stream().filter(f -> f.get("createTime").startsWith(LocalDate.now().minusDays(1).toString()) && !f.get("amount").startsWith("-")).mapToDouble(f -> Double.parseDouble(f.get("amount"))).sum();
            return Map.of("totalGold", String.valueOf(total), "goldYesterday", String.valueOf(yesterday), "goldFlows", flows);
        });
        java.util.function.BiFunction<Request, Integer, List<Map<String, Object>>> orderCash = (r, status) -> { // mine: the commissions of the user's orders in one settle state, as cash records
            List<Map<String, Object>> flows = new ArrayList<>();
            for (var o : orders.getOrDefault(r.get("userId", String.valueOf(r.header("userId"))), List.of())) if (((Number) o.get("orderStatus")).intValue() == status)
                flows.add(Map.of("id", flows.size() + 1, "remark", "购物返佣", "amount", String.valueOf(o.get("commission")), "plus", true, "createTime", String.valueOf(o.get("sourceOrderCreateTime"))));
            return flows;
        };
        java.util.function.BiFunction<Request, String, List<Map<String, Object>>> cashFlows = (r, code) -> { // mine: shopping income is the settled orders', invitation income the invited users'
            List<Map<String, Object>> flows = new ArrayList<>(code.isEmpty() || code.equals("SHOP") ? orderCash.apply(r, 1) : List.of());
            if (code.isEmpty() || code.equals("INVITE")) for (var i : invites.getOrDefault(r.get("userId", String.valueOf(r.header("userId"))), List.of()))
                flows.add(Map.of("id", flows.size() + 1, "remark", "邀请" + profileOf(String.valueOf(i.get("userId"))).get("nickname"), "amount", String.valueOf(i.get("amount")), "plus", true, "createTime", String.valueOf(i.get("createTime"))));
            return flows;
        };
        java.util.function.ToLongFunction<Map<String, Object>> cents = f -> Math.round(Double.parseDouble((String) f.get("amount")) * 100); // money is counted in cents
        routes.put("/v1/user/account/cash/income", r -> { // mine: wallet totals and one tab per seed income type
            List<Object> types = new ArrayList<>();
            long total = 0;
            if (seed.has("incomeTypes")) for (var t : seed.getAsJsonArray("incomeTypes")) {
                String code = t.getAsJsonObject().get("cashFlowCode").getAsString();
                long sum = cashFlows.apply(r, code).stream().mapToLong(cents).sum();
                total += sum;
                types.add(Map.of("cashFlowCode", code, "cashFlowLabel", t.getAsJsonObject().get("cashFlowLabel").getAsString(), "amount", sum / 100.0, "showOrder", t.getAsJsonObject().get("showOrder").getAsBoolean(), "showGuide", t.getAsJsonObject().get("showGuide").getAsBoolean()));
            }
            long unsettled = orderCash.apply(r, 0).stream().mapToLong(cents).sum();
            return Map.of("estimateCash", (total + unsettled) / 100.0, "drawablelCash", total / 100.0, "settledCash", total / 100.0, "noSettlementCash", unsettled / 100.0, "incomeTypes", types);
        });
        routes.put("/v1/user/account/cash/flow", r -> { // mine: one page of an income type's records
            List<Map<String, Object>> flows = cashFlows.apply(r, r.get("cashFlowCode", ""));
            int size = Integer.parseInt(r.get("pageSize", "10")), from = Math.min(flows.size(), (Integer.parseInt(r.get("pageNum", "1")) - 1) * size);
            return Map.of("list", flows.subList(from, Math.min(flows.size(), from + size)), "total", flows.size(), "hasNextPage", from + size < flows.size());
        });
        routes.put("/api/index/goldDetail", r -> { // mine: today's income by source
            List<Map<String, String>> today = goldFlows.apply(r).stream().filter(f -> f.get("createTime").startsWith(LocalDate.now().toString()) && !f.get("amount").startsWith("-")).toList();
            return Map.of("totalGold", String.valueOf(today.stream().mapToDouble(f -> Double.parseDouble(f.get("amount"))).sum()), "goldDetail", today);
        });
        var voiceErrors = new java.util.concurrent.CopyOnWriteArrayList<String>(); // crash reports of the voice-read module
        routes.put("/v1/voice/error/upload", r -> voiceErrors.add(r.get("appId", "") + "/" + r.get("errorMsg", "")));
        List<Map<String, String>> feedbacks = new java.util.concurrent.CopyOnWriteArrayList<>(), reports = new java.util.concurrent.CopyOnWriteArrayList<>(); // app: what users sent
        routes.put("/v1/base/feedback/publish", r -> { // app: keeps the feedback; empty content is refused
            if (r.get("content", "").isBlank()) throw new Failure(400, "反馈内容不能为空");
            feedbacks.add(Map.of("userId", r.get("userId", ""), "content", r.get("content", ""), "contact", r.get("contact", "")));
            return null;
        });
        for (String path : new String[]{"/api/news/inform", "/api/video/inform", "/v1/news/security/action/inform"}) routes.put(path, r -> { // app: keeps a report of a news item, reply, video or post
            Map<String, String> report = new HashMap<>(r.params);
            if (r.json != null) r.json.entrySet().forEach(e -> report.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            report.put("path", r.path);
            reports.add(report);
            return null;
        });
        Map<String, Long> readAt = new ConcurrentHashMap<>(); // when a user last read a message type: "userId/type" -> the ids sequence then
        routes.put("/v1/egg-message/center/type/list", r -> { // notices: one per seed message type of that type that has a description
            List<Object> list = new ArrayList<>();
            long read = readAt.getOrDefault(r.header("userId") + "/" + r.get("messageType", ""), 0L);
            for (var item : notices(String.valueOf(r.header("userId")), r.get("messageType", ""))) { // others' likes and comments on the user's posts, the comments that @ them
                item.put("readStatus", (Long) item.remove("at") > read ? 0 : 1);
                list.add(item);
            }
            for (var t : seed.getAsJsonObject("messageCenter").getAsJsonArray("messageTypes")) {
                var type = t.getAsJsonObject();
                if (!type.get("messageType").getAsString().equals(r.get("messageType", "")) || type.get("description").getAsString().isEmpty()) continue;
                list.add(Map.of("msgType", type.has("msgType") ? type.get("msgType").getAsString() : type.get("messageType").getAsString(), "nickname", type.get("title").getAsString(),
                        "content", type.get("description").getAsString(), "addTime", type.get("lastTime").getAsString(), "readStatus", 0,
                        "linkParam", type.has("linkParam") ? type.get("linkParam").toString() : "{}", "action", type.has("action") ? type.get("action").getAsString() : ""));
            }
            return Map.of("list", list, "total", list.size(), "hasNextPage", false);
        });
        Function<String, List<Object>> otherNews = id -> { // news: the seed items after this one, then those before, at most 3
            List<Object> out = new ArrayList<>(), before = new ArrayList<>();
            for (var n : seed.getAsJsonArray("news")) if (n.getAsJsonObject().getAsJsonObject("news").get("id").getAsString().equals(id)) { before.addAll(out); out.clear(); } else out.add(n);
            out.addAll(before);
            return out.subList(0, Math.min(3, out.size()));
        };
        routes.put("/news/api/news/getNewsDetailById", r -> { // news: the seed item, its page made from its title and source
            for (var n : seed.getAsJsonArray("news")) {
                var news = n.getAsJsonObject().getAsJsonObject("news").deepCopy();
                if (!news.get("id").getAsString().equals(r.get("newsId", ""))) continue;
                if (!news.has("content")) news.addProperty("content", "<h3>" + news.get("title").getAsString() + "</h3><p>" + news.get("author").getAsString() + "</p>"); // a gallery's is its pictures
                news.addProperty("comments", NewsRoutes.count(newsReplies.getOrDefault(r.get("newsId", ""), List.of())));
                news.addProperty("collect", collects.getOrDefault(String.valueOf(r.header("userId")), Set.of()).contains(r.get("newsId", "")) ? 1 : 0);
                news.addProperty("liked", newsLikes.getOrDefault(r.get("newsId", ""), Map.of()).containsKey(String.valueOf(r.header("userId"))) ? 1 : 0);
                news.addProperty("shareUrl", r.base + "/h5/news/" + news.get("id").getAsString() + "?newsId=" + news.get("id").getAsString()); // a share's link: the item's page, with a query as shares append "&…"
                return Map.of("news", news);
            }
            throw new Failure(404, "资讯不存在");
        });
        routes.put("/api/news/detail/recommend.json", r -> otherNews.apply(r.get("newsId", "")));
        routes.put("/api/news/imgs/recommend.json", r -> { // news: a gallery's last page shows the other galleries (type 2), which it opens as galleries, by the picture array its imgUrl holds
            List<Object> out = new ArrayList<>();
            for (var n : seed.getAsJsonArray("news")) {
                var item = n.getAsJsonObject().deepCopy();
                var news = item.getAsJsonObject("news");
                if (news.get("type").getAsInt() != 2 || news.get("id").getAsString().equals(r.get("newsId", ""))) continue;
                var urls = new com.google.gson.JsonArray(); // the pictures' plain addresses, which the page loads as they are
                if (news.has("newsImgList")) for (var img : news.getAsJsonArray("newsImgList")) urls.add(r.base + img.getAsJsonObject().get("imgUrl").getAsString());
                news.addProperty("imgUrl", urls.toString());
                out.add(item);
            }
            return out;
        });
        routes.put("/v1/news/reply/list", r -> { // news: a page of one item's comments; replyListNew (pageNum) gets them under "replys"
            var all = (postReplies.containsKey(r.get("newsId", "")) ? postReplies : newsReplies).getOrDefault(r.get("newsId", ""), List.of()); // a post's comments (community) or a news item's
            boolean dto = r.params.containsKey("pageNum");
            int size = Integer.parseInt(r.get("pageSize", "10")), page = Integer.parseInt(r.get(dto ? "pageNum" : "curPage", "1"));
            int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
            Map<String, Object> list = Map.of("list", all.subList(from, to), "total", all.size(), "pageNum", page, "hasNextPage", to < all.size(), "isLastPage", to >= all.size());
            return dto ? Map.of("replys", list, "hotReplys", List.of()) : list;
        });
        routes.put("/v1/news/reply/security/add", r -> { // news: a new comment, stored first in its item's list
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", ids.incrementAndGet());
            reply.put("newsId", r.get("newsId", ""));
            reply.put("userId", r.header("userId"));
            for (String k : List.of("userNickname", "headImg", "replyContent", "replyImg", "parentUserNickname")) reply.put(k, r.get(k, ""));
            reply.put("replyTime", LocalDate.now().toString());
            reply.put("list", new java.util.concurrent.CopyOnWriteArrayList<>()); // its replies
            var store = "3".equals(r.get("type", "")) ? postReplies : newsReplies; // type 3: a comment on a post
            var list = store.computeIfAbsent(r.get("newsId", ""), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            var parent = NewsRoutes.find(this, r.get("parentId", "")); // a reply to a comment or to one of its replies: filed under the comment
            if (parent != null) list = (List<Map<String, Object>>) parent.get(1).get("list");
            list.add(0, reply);
            // each user @-mentioned (the comment dialog's escaped <a wst-user-href='<userId>'>@name</a>) gets a notice showing the comment's words
            var mention = java.util.regex.Pattern.compile("\\\\u003ca wst-user-href='([^']*)'\\\\u003e(.*?)\\\\u003c/a\\\\u003e").matcher(r.get("replyContent", ""));
            String words = mention.replaceAll("$2");
            mention.reset().results().map(m -> m.group(1)).distinct().forEach(user -> mentions.computeIfAbsent(user, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, Map.of("nickname", reply.get("userNickname"),
                    "icon", reply.get("headImg"), "action", "在评论中@了你", "content", words, "addTime", reply.get("replyTime"), "at", reply.get("id"))));
            return reply;
        });
        var voiceEvents = new java.util.concurrent.CopyOnWriteArrayList<String>(); // page events of the voice-read module
        routes.put("/v1/voice/event/track", r -> voiceEvents.add(r.get("userId", "") + "/" + r.get("event", "")));
        var voiceReads = new ConcurrentHashMap<String, Integer>(); // voice ads served per user/ad
        routes.put("/v1/voice/advert/single", r -> { // the seed voice ad the user was served least and still may read; 8007 none, 8008 all used up
            if (!seed.has("voiceAds") || seed.getAsJsonArray("voiceAds").isEmpty()) throw new Failure(8007, "暂无广告");
            String user = r.header("userId");
            JsonObject ad = null;
            for (var e : seed.getAsJsonArray("voiceAds")) { // seed order among ads served as often
                var next = e.getAsJsonObject();
                int served = voiceReads.getOrDefault(user + "/" + next.get("adId").getAsString(), 0);
                if (served < next.get("maxReadNum").getAsInt() && (ad == null || served < voiceReads.getOrDefault(user + "/" + ad.get("adId").getAsString(), 0))) ad = next;
            }
            if (ad == null) throw new Failure(8008, "今日朗读次数已用完");
            int max = ad.get("maxReadNum").getAsInt(), read = voiceReads.merge(user + "/" + ad.get("adId").getAsString(), 1, Integer::sum);
            var shown = ad.deepCopy(); // the ad's facts, its app's download on this server, the task's tag and the readings left
            shown.addProperty("openLogId", String.valueOf(ids.incrementAndGet()));
            shown.addProperty("tagId", ad.get("adId").getAsString());
            shown.addProperty("surplusReadNum", max - read);
            if (ad.has("downloadUrl")) shown.addProperty("downloadUrl", r.base + ad.get("downloadUrl").getAsString());
            if (ad.has("advertGoods")) for (String url : new String[]{"videoUrl", "buyUrl"}) // a mall ad's video and goods page
                shown.getAsJsonObject("advertGoods").addProperty(url, r.base + ad.getAsJsonObject("advertGoods").get(url).getAsString());
            return shown;
        });
        routes.put("/v1/voice/advert/tagStatus", r -> seed.has("voiceAds") && filter(seed.getAsJsonArray("voiceAds"), "adId", r.get("tagId", "")).size() > 0 && !r.get("tagId", "").isEmpty());
        Set<String> checkedPushes = ConcurrentHashMap.newKeySet(); // push: "userId/msgId" of the notifications a user opened
        routes.put("/v1/egg-message/push/security/checked", r -> { // CommonResult<Void>: an empty object
            checkedPushes.add(r.get("userId", "") + "/" + r.get("msgId", ""));
            return Map.of();
        });
        routes.put("/v1/egg-message/sms/vcode", r -> { // app: a fresh 6-digit code for the phone, "sent" to this server's output
            String phone = r.get("phone", ""), code = String.format("%06d", new java.util.Random().nextInt(1000000));
            if (!phone.matches("1\\d{10}")) throw new Failure(400, "手机号格式不正确");
            smsCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return true;
        });
        routes.put("/v1/egg-user/login/smsLogin", r -> { // app: the code sent to the phone logs in (once) as that phone's user
            String phone = r.get("phone", "");
            if (!r.get("smsCode", "").equals(smsCodes.get(phone))) throw new Failure(400, "验证码错误");
            smsCodes.remove(phone);
            boolean first = !phoneUsers.containsKey(phone);
            String userId = phoneUsers.computeIfAbsent(phone, k -> String.valueOf(ids.incrementAndGet()));
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", userId);
            user.put("phone", phone);
            user.put("nickName", profileOf(userId).get("nickname")); // the name their profile holds
            user.put("headImg", "");
            user.put("firstLogin", first);
            user.put("accessToken", "T" + userId + "-" + ids.incrementAndGet());
            user.put("refreshToken", "R" + userId + "-" + ids.incrementAndGet());
            return user;
        });
        routes.put("/api/vip/view/userId", r -> Map.of("activationStatus", 0, "activationVip", 0, "applyArea", r.get("areaCode", ""))); // no card is activated here
        routes.put("/v1/egg-user/user/security/getUserInfo", r -> { // a user's base info; none (logged out) gives an empty one, which 我的 shows as a guest
            if (seed.has("users")) for (var u : seed.getAsJsonArray("users")) if (u.getAsJsonObject().get("userId").getAsString().equals(r.get("userId", ""))) return u;
            return r.get("userId", "").isEmpty() ? Map.of() : profileOf(r.get("userId", "")); // a user who logged in here: their profile
        });
        routes.put("/api/public/points/2", r -> seed.has("goldMall") ? seed.get("goldMall") : List.of()); // gold-mall cards (type 2)
        routes.put("/api/mission/listMission", r -> { // task hall: the seed's tasks (none without), each with the asking user's progress
            JsonObject missions = seed.has("missions") ? seed.getAsJsonObject("missions").deepCopy() : gson.toJsonTree(Map.of("newbieTaskList", List.of(), "dailyTaskList", List.of())).getAsJsonObject();
            String user = String.valueOf(r.header("userId")), today = LocalDate.now().toString();
            long comments = newsReplies.values().stream().flatMap(List::stream) // the user's comments on news items today, replies to comments too
                    .flatMap(c -> java.util.stream.Stream.concat(java.util.stream.Stream.of(c), ((List<Map<String, Object>>) c.get("list")).stream()))
                    .filter(c -> user.equals(String.valueOf(c.get("userId"))) && today.equals(c.get("replyTime"))).count();
            Map<String, Long> done = Map.of("每日签到", signed.contains(user + "/" + today) ? 1L : 0L, "评论资讯", comments,
                    "发布第一条动态", posts.stream().filter(p -> user.equals(String.valueOf(p.get("userId")))).count(), "完善个人资料", profileDone(profileOf(user)) == 8 ? 1L : 0L);
            for (String list : List.of("newbieTaskList", "dailyTaskList")) for (var t : missions.getAsJsonArray(list)) {
                JsonObject task = t.getAsJsonObject();
                long total = task.get("totalNum").getAsLong(), num = Math.min(total, done.getOrDefault(task.get("name").getAsString(), 0L));
                task.addProperty("completedNum", num);
                task.addProperty("completed", num == total);
            }
            return missions;
        });
        routes.put("/v1/egg-message/center/list", r -> { // message centre: the seed's types, unread until read
            JsonObject center = seed.getAsJsonObject("messageCenter").deepCopy();
            for (String key : new String[]{"topMessageTypes", "messageTypes"}) for (var t : center.getAsJsonArray(key)) {
                JsonObject type = t.getAsJsonObject();
                String user = r.get("userId", ""), name = type.get("messageType").getAsString();
                long read = readAt.getOrDefault(user + "/" + name, 0L); // what came after the last read is unread
                if (name.equals("LIKE_AND_COMMENT") || name.equals("AT_ME")) type.addProperty("unreadNum", notices(user, name).stream().filter(n -> (Long) n.get("at") > read).count());
                else if (name.equals("ADD_FUNS")) type.addProperty("unreadNum", follows.entrySet().stream().filter(f -> f.getValue().contains(user) && madeAt.getOrDefault("follow/" + f.getKey() + "/" + user, 0L) > read).count());
                else if (read > 0) type.addProperty("unreadNum", 0);
            }
            return center;
        });
        routes.put("/v1/egg-message/center/read", r -> readAt.put(r.header("userId") + "/" + r.get("messageType", ""), ids.incrementAndGet()));
        routes.put("/v1/egg-message/im/security/connect", r -> !r.get("userId", "").isEmpty());
        routes.put("/v1/egg-config/dict/load", r -> seed.getAsJsonObject("dicts").get(r.get("group", "")));
        routes.put("/v1/im/group/detail", r -> { // the city's chat room; none gives a null result
            for (var c : seed.getAsJsonArray("chatRooms")) if (c.getAsJsonObject().get("areaCode").getAsString().equals(r.get("areaCode", ""))) return c;
            return null;
        });
        routes.put("/news/api/index/mix/recommend", r -> { // the city's news feed without the pinned (top 2) items, paged by curPage/pagesize
            List<Object> feed = new ArrayList<>(), videos = new ArrayList<>();
            Set<String> shielded = newsShields.getOrDefault(String.valueOf(r.header("userId")), Set.of());
            for (var n : seed.getAsJsonArray("news")) if (n.getAsJsonObject().getAsJsonObject("news").get("top").getAsInt() != 2
                    && ShellRoutes.inCity(n.getAsJsonObject().getAsJsonObject("news"), r.get("areaCode", ""))
                    && !shielded.contains(n.getAsJsonObject().getAsJsonObject("news").get("id").getAsString())) feed.add(n);
            if (seed.has("videos")) for (var v : seed.getAsJsonArray("videos")) if (ShellRoutes.inCity(v.getAsJsonObject(), r.get("areaCode", ""))) videos.add(v);
            if (!videos.isEmpty() && feed.size() > 2) feed.add(2, Map.of("videos", videos)); // the small-video row
            if (seed.has("feedAdverts")) for (var a : seed.getAsJsonArray("feedAdverts")) if (ShellRoutes.inCity(a.getAsJsonObject(), r.get("areaCode", ""))) { // the city's advert rows close its feed
                JsonObject entry = a.getAsJsonObject().deepCopy();
                for (var ad : entry.getAsJsonArray("advert")) ad.getAsJsonObject().addProperty("address", r.base + ad.getAsJsonObject().get("address").getAsString()); // its page at this server
                feed.add(entry);
            }
            int size = Integer.parseInt(r.get("pagesize", "10")), from = Math.max(0, (Integer.parseInt(r.get("curPage", "1")) - 1) * size);
            return Map.of("list", feed.subList(Math.min(from, feed.size()), Math.min(from + size, feed.size())));
        });
        routes.put("/news/api/index/mix/top/recommend", r -> {
            List<Object> top = new ArrayList<>();
            for (var n : seed.getAsJsonArray("news")) if (n.getAsJsonObject().getAsJsonObject("news").get("top").getAsInt() == 2
                    && ShellRoutes.inCity(n.getAsJsonObject().getAsJsonObject("news"), r.get("areaCode", ""))) top.add(n);
            return Map.of("list", top);
        });
        routes.put("/v1/api/area/list", r -> seed.get("areas"));
        routes.put("/v1/api/area/fromCode", r -> {
            for (var a : seed.getAsJsonArray("areas")) {
                if (a.getAsJsonObject().get("code").getAsString().equals(r.get("code", ""))) return a;
            }
            throw new Failure(404, "no area " + r.get("code", ""));
        });
        routes.put("/v1/base/appVersion/getAppChnlVersionInfo", r -> seed.get("appVersion"));
        routes.put("/v1/activity/sign/todayIsSign", r -> Map.of("enableSignToday",
                !signed.contains(r.header("userId") + "/" + LocalDate.now())));
        ShellRoutes.register(this);
        LoginRoutes.register(this);
        WebRoutes.register(this);
        CommunityRoutes.register(this);
        ImRoutes.register(this);
        MineRoutes.register(this);
        NewsRoutes.register(this);
        NativesRoutes.register(this);
        AdRoutes.register(this);
    }

    /** A post as the request's user sees it: with its like count and whether they liked it. */
    Map<String, Object> postOf(Map<String, Object> p, Request r) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        Set<String> likes = postLikes.getOrDefault(String.valueOf(p.get("id")), Set.of());
        v.put("liked", likes.contains(String.valueOf(r.header("userId"))) ? 1 : 0);
        v.put("likeCount", likes.size());
        List<Map<String, Object>> replies = postReplies.getOrDefault(String.valueOf(p.get("id")), List.of());
        v.put("commentCount", NewsRoutes.count(replies));
        v.put("collected", collects.getOrDefault(String.valueOf(r.header("userId")), Set.of()).contains(String.valueOf(p.get("id"))) ? 1 : 0);
        for (var f : seed.getAsJsonArray("forums")) if (f.getAsJsonObject().get("id").getAsString().equals(String.valueOf(p.get("forumId")))) v.put("forum", f);
        List<Object> topics = new ArrayList<>();
        for (var t : seed.getAsJsonArray("topics")) if (("," + p.get("topicIds") + ",").contains("," + t.getAsJsonObject().get("id").getAsString() + ",")) topics.add(t);
        v.put("topicList", topics);
        v.put("topicStr", topics.isEmpty() ? "" : "#" + ((com.google.gson.JsonObject) topics.get(0)).get("title").getAsString() + "#"); // the row's topic, which its tap opens
        List<?> imgs = (List<?>) p.getOrDefault("postImgList", List.of());
        StringBuilder content = new StringBuilder("<p>" + p.get("textField") + "</p>"); // the detail page's body: the text, then the pictures
        for (Object img : imgs) content.append("<p><img src=\"").append(((Map<?, ?>) img).get("imgUrl")).append("\"></p>");
        v.put("content", content.toString());
        v.put("postContentImgList", imgs); // the rows draw these
        if (!imgs.isEmpty()) v.put("shareImg", imgs.get(0)); // a share's picture: the post's first
        v.put("shareUrl", r.base + "/h5/post/" + p.get("id") + "?postId=" + p.get("id")); // a share's link: the post's page, with a query as shares append "&…"
        return v;
    }

    /** The notices of a message type for the user (NoticeBean.ListBean rows, each with "at", when it came). */
    List<Map<String, Object>> notices(String user, String type) {
        if (type.equals("AT_ME")) return mentions.getOrDefault(user, List.of()).stream().map(n -> (Map<String, Object>) new HashMap<>(n)).toList();
        return type.equals("LIKE_AND_COMMENT") ? interactions(user) : List.of();
    }

    /** Others' likes and comments on the user's posts, as notice rows (NoticeBean.ListBean). */
    List<Map<String, Object>> interactions(String user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (var p : posts) if (user.equals(String.valueOf(p.get("userId")))) {
            String id = String.valueOf(p.get("id")), link = gson.toJson(Map.of("extend", Map.of("postId", id)));
            for (var reply : postReplies.getOrDefault(id, List.of())) if (!user.equals(String.valueOf(reply.get("userId"))))
                out.add(new HashMap<>(Map.of("msgType", "57", "nickname", String.valueOf(reply.get("userNickname")), "icon", String.valueOf(reply.getOrDefault("headImg", "")),
                        "action", "评论了你的帖子", "content", String.valueOf(reply.get("replyContent")), "addTime", String.valueOf(reply.get("replyTime")), "linkParam", link, "at", ((Number) reply.get("id")).longValue())));
            for (String liker : postLikes.getOrDefault(id, Set.of())) if (!liker.equals(user))
                out.add(new HashMap<>(Map.of("msgType", "58", "nickname", String.valueOf(profileOf(liker).get("nickname")), "icon", String.valueOf(profileOf(liker).getOrDefault("headImg", "")),
                        "action", "赞了你的帖子", "content", String.valueOf(p.get("title")), "addTime", String.valueOf(p.get("displayTime")), "linkParam", link, "at", madeAt.getOrDefault("like/" + id + "/" + liker, 0L))));
        }
        return out;
    }

    /** A user's profile, made on first use (with the seed user's name where the seed has the user). */
    Map<String, Object> profileOf(String userId) {
        return profiles.computeIfAbsent(userId, id -> {
            Map<String, Object> p = new ConcurrentHashMap<>(Map.of("id", id, "nickname", "用户" + id, "sex", 0, "relationshipStatus", 0, "userTagList", new java.util.concurrent.CopyOnWriteArrayList<String>(), "isTempNickName", "1"));
            if (seed.has("users")) for (var u : seed.getAsJsonArray("users")) if (u.getAsJsonObject().get("userId").getAsString().equals(id) && u.getAsJsonObject().has("nickName")) p.put("nickname", u.getAsJsonObject().get("nickName").getAsString());
            return p;
        });
    }

    /** Adds a flower record of the user (a reward, or spending when negative), dated now. */
    void gold(String userId, String name, int amount) {
        golds.computeIfAbsent(String.valueOf(userId), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, Map.of("name", name, "amount", String.valueOf(amount),
                "createTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
    }

    /** How many of a profile's eight parts are filled (picture, birthday, hometown, introduction, job, WeChat, sex, labels). */
    static long profileDone(Map<String, Object> p) {
        return java.util.stream.Stream.of("headImg", "birthday", "hometownName", "personalProfile", "industry", "wechatId").filter(p::containsKey).count() + ((Integer) p.get("sex") > 0 ? 1 : 0) + (((List<?>) p.get("userTagList")).isEmpty() ? 0 : 1);
    }

    /** The profile of the user the request names (userId parameter), else of the signed-in user (userId header). */
    Map<String, Object> profile(Request r) {
        return profileOf(r.get("userId", String.valueOf(r.header("userId"))));
    }

    /** One page of a list as the app's paged beans read it, by pageNum (or curPage) and pageSize. */
    static Map<String, Object> page(List<?> all, Request r) {
        int size = Integer.parseInt(r.get("pageSize", "10")), page = Integer.parseInt(r.get("pageNum", r.get("curPage", "1")));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return Map.of("list", all.subList(from, to), "total", all.size(), "pageNum", page, "hasNextPage", to < all.size(), "isLastPage", to >= all.size());
    }

    /** The entries of an array whose field is the given value; an empty value keeps them all. */
    static List<Object> filter(com.google.gson.JsonArray all, String field, String value) {
        List<Object> out = new ArrayList<>();
        for (var e : all) {
            if (value.isEmpty() || value.equals(e.getAsJsonObject().get(field).getAsString())) out.add(e);
        }
        return out;
    }

    /** A plain solid picture, its colour taken from its path, so that two pictures tell apart. */
    static byte[] picture(String path) {
        var image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        g.setColor(new java.awt.Color(0x404040 | path.hashCode() & 0xbfbfbf));
        g.fillRect(0, 0, 240, 240);
        var out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        Request request = new Request(path, "http://" + ex.getRequestHeaders().getFirst("Host"), ex.getRequestHeaders());
        parse(ex.getRequestURI().getRawQuery(), request.params);
        byte[] raw = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/h5/img/") && path.endsWith(".png")) files.computeIfAbsent(path, BackendServer::picture); // the pictures the seeds name
        if (files.containsKey(path) || "PUT".equals(ex.getRequestMethod())) { // the OSS stand-in: PUT /<bucket>/<key> keeps a file, GET reads it
            CommunityRoutes.file(this, ex, path, raw);
            return;
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        if (body.startsWith("{")) {
            request.json = JsonParser.parseString(body).getAsJsonObject();
        } else {
            parse(body, request.params);
        }
        synchronized (calls) {
            calls.add(ex.getRequestMethod() + " " + path);
        }
        Function<Request, Object> route = routes.get(path);
        if (route == null) route = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "{id}"); // a path ending in an id
        if (route == null && path.startsWith("/h5/")) { // app: the H5 pages, as plain pages
            byte[] page = ShellRoutes.h5Page(this, request).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(page);
            }
            return;
        }
        int status = 200;
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (route == null) {
            status = 404;
            envelope.put("code", 404);
            envelope.put("errorMsg", "no such endpoint: " + path);
        } else if (endedTokens.contains(String.valueOf(request.header("accessToken")))) {
            status = 401;
            envelope.put("code", 401);
            envelope.put("errorMsg", "登录已过期，请重新登录");
        } else {
            try {
                envelope.put("code", CODE_200.contains(path) ? 200 : 0);
                envelope.put("result", route.apply(request));
            } catch (Failure f) {
                envelope.put("code", f.code);
                envelope.put("errorMsg", f.getMessage());
                if (f.bizCode != null) envelope.put("bizCode", f.bizCode);
            }
        }
        byte[] out = gson.toJson(this.raw.contains(path) && route != null ? envelope.get("result") : envelope)
                .replace("\"/h5/img/", "\"" + request.base + "/h5/img/").getBytes(StandardCharsets.UTF_8); // the seeds' pictures at this server's address
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that the app's api.base.url setting is pointed at. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend stand-in at " + s.url());
    }
}
