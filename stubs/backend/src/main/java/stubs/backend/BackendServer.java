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
import java.util.function.Function;

public class BackendServer {
    /** One request as the handlers see it: path, query and form or JSON body parameters, and the server's own URL. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject json;
        final String base;
        final com.sun.net.httpserver.Headers headers;

        Request(String path, String base, com.sun.net.httpserver.Headers headers) {
            this.path = path;
            this.base = base;
            this.headers = headers;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String get(String name, String fallback) {
            if (params.containsKey(name)) return params.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) return json.get(name).getAsString();
            return fallback;
        }
    }

    /** Thrown by a handler to answer in the envelope with a failure code and message. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final JsonObject seed;
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    private final Set<String> closedWindows = ConcurrentHashMap.newKeySet();
    private final Set<String> signed = ConcurrentHashMap.newKeySet();
    private final AtomicLong ids = new AtomicLong(1000);
    public final List<String> calls = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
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
            return config;
        });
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
        routes.put("/api/vip/view/userId", r -> Map.of("activationStatus", 0, "activationVip", 0, "applyArea", r.get("areaCode", ""))); // no card is activated here
        routes.put("/v1/egg-user/user/security/getUserInfo", r -> { // a user's base info; none (logged out) gives a null result
            if (seed.has("users")) for (var u : seed.getAsJsonArray("users")) if (u.getAsJsonObject().get("userId").getAsString().equals(r.get("userId", ""))) return u;
            return null;
        });
        routes.put("/api/public/points/2", r -> seed.has("goldMall") ? seed.get("goldMall") : List.of()); // gold-mall cards (type 2)
        routes.put("/api/mission/listMission", r -> seed.has("missions") ? seed.get("missions") // task hall: seed's tasks, none without
                : Map.of("newbieTaskList", List.of(), "dailyTaskList", List.of()));
        Set<String> readTypes = ConcurrentHashMap.newKeySet(); // message types a user has read: "userId/type"
        routes.put("/v1/egg-message/center/list", r -> { // message centre: the seed's types, unread until read
            JsonObject center = seed.getAsJsonObject("messageCenter").deepCopy();
            for (String key : new String[]{"topMessageTypes", "messageTypes"}) for (var t : center.getAsJsonArray(key)) {
                JsonObject type = t.getAsJsonObject();
                if (readTypes.contains(r.get("userId", "") + "/" + type.get("messageType").getAsString())) type.addProperty("unreadNum", 0);
            }
            return center;
        });
        routes.put("/v1/egg-message/center/read", r -> readTypes.add(r.header("userId") + "/" + r.get("messageType", "")));
        routes.put("/v1/egg-message/im/security/connect", r -> !r.get("userId", "").isEmpty());
        routes.put("/v1/egg-config/dict/load", r -> seed.getAsJsonObject("dicts").get(r.get("group", "")));
        routes.put("/v1/im/group/detail", r -> { // the city's chat room; none gives a null result
            for (var c : seed.getAsJsonArray("chatRooms")) if (c.getAsJsonObject().get("areaCode").getAsString().equals(r.get("areaCode", ""))) return c;
            return null;
        });
        routes.put("/news/api/index/mix/recommend", r -> { // news feed without the pinned (top 2) items, paged by curPage/pagesize
            List<Object> feed = new ArrayList<>();
            for (var n : seed.getAsJsonArray("news")) if (n.getAsJsonObject().getAsJsonObject("news").get("top").getAsInt() != 2) feed.add(n);
            int size = Integer.parseInt(r.get("pagesize", "10")), from = Math.max(0, (Integer.parseInt(r.get("curPage", "1")) - 1) * size);
            return Map.of("list", feed.subList(Math.min(from, feed.size()), Math.min(from + size, feed.size())));
        });
        routes.put("/news/api/index/mix/top/recommend", r -> {
            List<Object> top = new ArrayList<>();
            for (var n : seed.getAsJsonArray("news")) if (n.getAsJsonObject().getAsJsonObject("news").get("top").getAsInt() == 2) top.add(n);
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
        routes.put("/v1/user/channel/location/getUserChannel", r -> seed.get("channels"));
        routes.put("/v1/activity/sign/todayIsSign", r -> Map.of("enableSignToday",
                !signed.contains(r.header("userId") + "/" + LocalDate.now())));
    }

    /** The entries of an array whose field is the given value; an empty value keeps them all. */
    private static List<Object> filter(com.google.gson.JsonArray all, String field, String value) {
        List<Object> out = new ArrayList<>();
        for (var e : all) {
            if (value.isEmpty() || value.equals(e.getAsJsonObject().get(field).getAsString())) out.add(e);
        }
        return out;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        Request request = new Request(path, "http://" + ex.getRequestHeaders().getFirst("Host"), ex.getRequestHeaders());
        parse(ex.getRequestURI().getRawQuery(), request.params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.startsWith("{")) {
            request.json = JsonParser.parseString(body).getAsJsonObject();
        } else {
            parse(body, request.params);
        }
        synchronized (calls) {
            calls.add(ex.getRequestMethod() + " " + path);
        }
        Function<Request, Object> route = routes.get(path);
        int status = 200;
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (route == null) {
            status = 404;
            envelope.put("code", 404);
            envelope.put("errorMsg", "no such endpoint: " + path);
        } else {
            try {
                envelope.put("code", 0);
                envelope.put("result", route.apply(request));
            } catch (Failure f) {
                envelope.put("code", f.code);
                envelope.put("errorMsg", f.getMessage());
            }
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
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
