/*
 * Stand-in for the app's backend (see BackendServer): the routes of web pages, the JS bridge, shopping, QR scan, push and downloads.
 * "/sug" stands in for the Taobao suggest server, which the search screen reaches through its taobao.suggest.url setting.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class WebRoutes {
    private WebRoutes() {
    }

    static void register(BackendServer s) {
        Set<String> spentRefreshTokens = ConcurrentHashMap.newKeySet();
        s.routes.put("/v1/egg-user/login/refreshToken", r -> { // a user's refresh token, used once, gives a new pair
            String userId = r.get("userId", ""), refresh = r.get("refreshToken", "");
            if (userId.isEmpty() || !refresh.startsWith("R" + userId + "-") || !spentRefreshTokens.add(refresh)) {
                throw new BackendServer.Failure(401, "登录已过期，请重新登录");
            }
            return Map.of("accessToken", "T" + userId + "-" + s.ids.incrementAndGet(), "refreshToken", "R" + userId + "-" + s.ids.incrementAndGet());
        });
        s.routes.put("/api/vip/customer/service", r -> {
            JsonObject service = s.seed.getAsJsonObject("customerService");
            return Map.of("customerServiceName", service.get("customerServiceName").getAsString(),
                    "customerServiceImg", r.base + service.get("customerServiceImg").getAsString());
        });

        // Shopping: the seed's goods, with their pictures under this server.
        List<Map<String, Object>> goods = new ArrayList<>();
        for (var e : s.seed.getAsJsonArray("goods")) {
            @SuppressWarnings("unchecked") Map<String, Object> g = s.gson.fromJson(e, LinkedHashMap.class);
            g.put("goodsId", e.getAsJsonObject().get("goodsId").getAsLong());
            goods.add(g);
        }
        Function<String, Map<String, Object>> goodsOf = id -> {
            for (var g : goods) if (String.valueOf(g.get("goodsId")).equals(id)) return g;
            return null;
        };
        Function<BackendServer.Request, Function<Object, String>> url = r -> path -> r.base + path;
        Function<BackendServer.Request, Function<Map<String, Object>, Map<String, Object>>> listItem = r -> g -> { // a row of a goods list
            Map<String, Object> c = new LinkedHashMap<>();
            for (String k : List.of("commodityTitle", "commodityPrice", "reservePrice", "commissionPrice", "labelUrl", "commodityType", "shopType", "shopName", "monthSales")) c.put(k, g.get(k));
            c.put("goodsId", String.valueOf(g.get("goodsId")));
            c.put("couponPrice", String.valueOf(g.get("couponPrice")));
            c.put("vipCommissionPrice", String.valueOf(g.get("vipCommissionPrice")));
            List<?> imgs = (List<?>) g.get("imgUrlList");
            c.put("imgUrl", imgs.isEmpty() ? "" : url.apply(r).apply(imgs.get(0)));
            return c;
        };
        Function<BackendServer.Request, Object> goodsPage = r -> { // {isLastPage, list} as CommodityList reads it
            String name = r.get("commodityName", null), low = r.get("priceLowerLimit", ""), high = r.get("priceUpperLimit", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (var g : goods) {
                double price = Double.parseDouble((String) g.get("discountPrice"));
                if (((Double) g.get("validStatus")).intValue() == 0 || name != null && !((String) g.get("commodityTitle")).contains(name)) continue;
                if ("1".equals(r.get("couponFlag", "0")) && (Double) g.get("couponPrice") <= 0) continue;
                if (!low.isEmpty() && price < Double.parseDouble(low) || !high.isEmpty() && price > Double.parseDouble(high)) continue;
                found.add(g);
            }
            String sort = r.get("sortType", "0");
            if ("1".equals(sort)) found.sort(Comparator.comparing(g -> -(Double) g.get("monthSales")));
            if ("2".equals(sort)) found.sort(Comparator.comparing(g -> -Double.parseDouble((String) g.get("commissionPrice"))));
            List<Object> rows = new ArrayList<>();
            for (var g : found) rows.add(listItem.apply(r).apply(g));
            Map<String, Object> page = BackendServer.page(rows, r);
            return Map.of("isLastPage", page.get("isLastPage"), "list", page.get("list"));
        };
        s.routes.put("/v1/commodity/search/name/list", goodsPage);
        s.routes.put("/v2/commodity/guess", goodsPage);
        s.routes.put("/sug", r -> { // Taobao suggest: [[name, sales]] of the goods whose name holds the typed text
            List<Object> names = new ArrayList<>();
            for (var g : goods) if (((String) g.get("commodityTitle")).contains(r.get("q", ""))) names.add(List.of(g.get("commodityTitle"), String.valueOf(((Double) g.get("monthSales")).longValue())));
            return names;
        });
        s.routes.put("/commodity/detail", r -> { // none for an unknown id (the screen shows its empty view)
            Map<String, Object> g = goodsOf.apply(r.get("goodsId", ""));
            if (g == null) return null;
            Map<String, Object> detail = new LinkedHashMap<>(g);
            detail.put("shopUrl", url.apply(r).apply(g.get("shopUrl")));
            List<Object> imgs = new ArrayList<>();
            for (Object i : (List<?>) g.get("imgUrlList")) imgs.add(url.apply(r).apply(i));
            detail.put("imgUrlList", imgs);
            return detail;
        });
        s.routes.put("/commodity/detail/pic", r -> {
            Map<String, Object> g = goodsOf.apply(r.get("goodsId", ""));
            List<Object> pics = new ArrayList<>();
            if (g != null) for (Object p : (List<?>) g.get("detailPics")) pics.add(Map.of("url", url.apply(r).apply(p)));
            return pics;
        });
        s.routes.put("/commodity/recommend", r -> { // the other goods of the same shop
            Map<String, Object> g = goodsOf.apply(r.get("goodsId", ""));
            List<Object> same = new ArrayList<>();
            if (g != null) for (var o : goods) if (o != g && o.get("shopName").equals(g.get("shopName")) && ((Double) o.get("validStatus")).intValue() != 0) same.add(listItem.apply(r).apply(o));
            return same;
        });
        s.routes.put("/v1/user/tbk/relation/check", r -> { // the seed's Taobao relation of the user's phone, if bound
            String relation = null;
            for (var e : s.phoneUsers.entrySet()) if (e.getValue().equals(r.get("userId", "")) && s.seed.getAsJsonObject("taobaoRelations").has(e.getKey()))
                relation = s.seed.getAsJsonObject("taobaoRelations").get(e.getKey()).getAsString();
            Map<String, Object> bind = new LinkedHashMap<>();
            bind.put("ok", relation != null);
            bind.put("relationId", relation);
            return bind;
        });
        s.routes.put("/v1/commodity/share/link/short", r -> {
            if (goodsOf.apply(r.get("goodsId", "")) == null) throw new BackendServer.Failure(404, "商品不存在");
            return r.base + "/h5/goods?goodsId=" + r.get("goodsId", "") + "&relationId=" + r.get("relationId", "") + "&shareUserId=" + r.get("shareUserId", "");
        });
        s.routes.put("/v1/commodity/coupon/info", r -> {
            Map<String, Object> g = goodsOf.apply(r.get("goodsId", ""));
            if (g == null) throw new BackendServer.Failure(404, "商品不存在");
            return Map.of("couponUrl", r.base + "/h5/coupon?goodsId=" + g.get("goodsId") + "&sourceFrom=" + r.get("sourceFrom", ""));
        });

        Set<String> postShares = ConcurrentHashMap.newKeySet(); // user id/post id
        s.routes.put("/v1/news/security/action/share", r -> { // a post shared from a page or a home page: 10 flowers for the user's first share of it
            boolean known = s.posts.stream().anyMatch(p -> String.valueOf(p.get("id")).equals(r.get("postId", "")));
            return Map.of("goldNum", known && postShares.add(r.header("userId") + "/" + r.get("postId", "")) ? 10 : 0, "goldType", 1);
        });

        // QR scan: the egg machines of the seed.
        Function<String, JsonObject> machineIn = text -> {
            for (var m : s.seed.getAsJsonArray("machines")) if (text.contains(m.getAsJsonObject().get("code").getAsString())) return m.getAsJsonObject();
            return null;
        };
        s.routes.put("/api/public/machine/open", r -> Map.of("state", machineIn.apply(r.get("url", "")) == null ? 0 : 1)); // 1: a machine opened
        s.routes.put("/v1/egg-config/config/qrCode/analysis", r -> { // 1: a link to open, 2: a machine's page, 3: a message
            String content = r.get("content", "");
            JsonObject machine = machineIn.apply(content);
            if (machine != null) return Map.of("type", 2, "content", r.base + "/h5/machine?code=" + machine.get("code").getAsString());
            if (content.startsWith("http://") || content.startsWith("https://")) return Map.of("type", 1, "content", content);
            return Map.of("type", 3, "content", "无法识别该二维码");
        });

        // Push: each user's push platform and token, for sending them pushes.
        Map<String, String> pushTokens = new ConcurrentHashMap<>();
        s.routes.put("/v1/egg-message/push/security/token", r -> {
            if (r.header("userId") == null || r.get("token", "").isEmpty()) throw new BackendServer.Failure(400, "缺少用户或令牌");
            pushTokens.put(r.header("userId"), r.get("pushPlatform", "") + ":" + r.get("token", ""));
            return Map.of();
        });
    }
}
