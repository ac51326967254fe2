/*
 * Stand-in for the app's backend (see BackendServer): the routes of login, account and settings.
 */
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class LoginRoutes {
    private LoginRoutes() {
    }

    /** The login service's answer for the phone's user (made on first login), as the login screens' UserInfoBean reads it. */
    static Map<String, Object> logIn(BackendServer s, String phone) {
        boolean first = !s.phoneUsers.containsKey(phone);
        String userId = s.phoneUsers.computeIfAbsent(phone, k -> String.valueOf(s.ids.incrementAndGet()));
        s.profileOf(userId).put("phone", phone);
        return session(s, userId, first);
    }

    /** The login answer for the user, with a new session's tokens; the phone is the one bound, if any. */
    static Map<String, Object> session(BackendServer s, String userId, boolean first) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", userId);
        user.put("phone", s.profileOf(userId).getOrDefault("phone", ""));
        user.put("nickName", s.profileOf(userId).get("nickname"));
        user.put("headImg", "");
        user.put("firstLogin", first);
        user.put("accessToken", "T" + userId + "-" + s.ids.incrementAndGet());
        user.put("refreshToken", "R" + userId + "-" + s.ids.incrementAndGet());
        return user;
    }

    /** Takes the SMS code sent to the phone (once); a wrong one fails. */
    static void useCode(BackendServer s, String phone, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) throw new BackendServer.Failure(400, "验证码错误");
        s.smsCodes.remove(phone);
    }

    static void register(BackendServer s) {
        Map<String, String> passwords = new ConcurrentHashMap<>(), wechatUsers = new ConcurrentHashMap<>(); // phone -> password, openId -> userId
        BackendServer.CODE_200.addAll(List.of("/v1/egg-user/login/accountLogin", "/v1/egg-user/login/settingsPasswordLogin",
                "/v1/egg-user/login/security/settingsPassword", "/v1/egg-user/login/wxLogin", "/v1/egg-user/login/wechatBindMobileLogin",
                "/v1/egg-user/login/wechatBindMobileOneKeyLogin", "/v1/egg-user/login/oneKeyLogin"));
        s.routes.put("/v1/egg-user/login/accountLogin", r -> {
            String phone = r.get("userName", "");
            if (!passwords.containsKey(phone) || !passwords.get(phone).equals(r.get("password", ""))) throw new BackendServer.Failure(400, "账号或密码错误");
            return logIn(s, phone);
        });
        s.routes.put("/v1/egg-user/login/settingsPasswordLogin", r -> { // set a password with the SMS code, and log in
            useCode(s, r.get("phone", ""), r.get("smsCode", ""));
            passwords.put(r.get("phone", ""), r.get("password", ""));
            return logIn(s, r.get("phone", ""));
        });
        s.routes.put("/v1/egg-user/login/security/settingsPassword", r -> {
            useCode(s, r.get("phone", ""), r.get("smsCode", ""));
            passwords.put(r.get("phone", ""), r.get("password", ""));
            return true;
        });
        s.routes.put("/v1/egg-user/login/wxLogin", r -> { // a WeChat user logs in once bound to a phone
            String userId = wechatUsers.get(r.get("openId", ""));
            if (userId == null || !s.profileOf(userId).containsKey("phone")) {
                BackendServer.Failure f = new BackendServer.Failure(400, "请绑定手机号");
                f.bizCode = "100105";
                throw f;
            }
            return session(s, userId, false);
        });
        s.routes.put("/v1/egg-user/login/wechatBindMobileLogin", r -> {
            String phone = r.get("phone", "");
            useCode(s, phone, r.get("smsCode", ""));
            boolean first = !s.phoneUsers.containsKey(phone);
            Map<String, Object> user = logIn(s, phone);
            wechatUsers.put(r.get("openId", ""), (String) user.get("userId"));
            if (first && !r.get("nickName", "").isEmpty()) s.profileOf((String) user.get("userId")).put("nickname", r.get("nickName", ""));
            user.put("nickName", s.profileOf((String) user.get("userId")).get("nickname"));
            return user;
        });
        // One-key login: the operator's token here is the device's own number (the verification stand-in gives none).
        java.util.function.Function<BackendServer.Request, String> tokenPhone = r -> {
            if (!r.get("token", "").matches("1\\d{10}")) throw new BackendServer.Failure(400, "一键登录失败");
            return r.get("token", "");
        };
        s.routes.put("/v1/egg-user/login/oneKeyLogin", r -> logIn(s, tokenPhone.apply(r)));
        s.routes.put("/v1/egg-user/login/wechatBindMobileOneKeyLogin", r -> {
            Map<String, Object> user = logIn(s, tokenPhone.apply(r));
            wechatUsers.put(r.get("openId", ""), (String) user.get("userId"));
            return user;
        });
        s.routes.put("/api/login/toLogin", r -> { // the older login: WeChat (type 3), a password, else the SMS code
            String phone = r.get("loginName", "");
            Map<String, Object> user;
            if (r.get("type", "").equals("3")) { // the openId's user, made without a phone on the first login
                boolean first = !wechatUsers.containsKey(r.get("openId", ""));
                String userId = wechatUsers.computeIfAbsent(r.get("openId", ""), k -> String.valueOf(s.ids.incrementAndGet()));
                if (first && !r.get("nickname", "").isEmpty()) s.profileOf(userId).put("nickname", r.get("nickname", ""));
                user = session(s, userId, first);
            } else {
                if (!r.get("password", "").isEmpty()) {
                    if (!r.get("password", "").equals(passwords.get(phone))) throw new BackendServer.Failure(400, "账号或密码错误");
                } else useCode(s, phone, r.get("code", ""));
                user = logIn(s, phone);
            }
            Map<String, Object> info = new LinkedHashMap<>(s.profileOf((String) user.get("userId")));
            info.put("token", user.get("accessToken"));
            info.put("refreshToken", user.get("refreshToken"));
            return Map.of("user", info, "isFirstLogin", user.get("firstLogin"));
        });
        s.routes.put("/v1/egg-user/position/security/location/switch", r -> { // the device's city; 1 applies it, 2 asks before
            String here = r.get("thirdpartyCode", ""), chosen = r.get("localCode", "");
            for (var a : s.seed.getAsJsonArray("areas")) if (a.getAsJsonObject().get("code").getAsString().equals(here))
                return Map.of("areaInfo", a, "switchType", chosen.isEmpty() || chosen.equals(here) ? 1 : 2);
            throw new BackendServer.Failure(404, "no area " + here);
        });
        // Bind or change the signed-in user's phone with a code sent to the new phone.
        s.routes.put("/api/user/userPhone", r -> s.phoneUsers.containsKey(r.get("phone", "")));
        s.routes.put("/api/sms/vcode", r -> {
            String phone = r.get("phone", ""), code = String.format("%06d", new java.util.Random().nextInt(1000000));
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Failure(400, "手机号格式不正确");
            s.smsCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return true;
        });
        s.routes.put("/v1/user/personal-info/phone", r -> {
            String phone = r.get("phone", ""), user = String.valueOf(r.header("userId"));
            useCode(s, phone, r.get("code", ""));
            if (s.phoneUsers.containsKey(phone)) throw new BackendServer.Failure(400, "该手机号码已被绑定");
            s.phoneUsers.values().remove(user);
            s.phoneUsers.put(phone, user);
            s.profileOf(user).put("phone", phone);
            return phone;
        });
        s.routes.put("/v1/egg-user/login/security/exitLogin", r -> { // ends the session of the token sent
            if (r.header("accessToken") != null) s.endedTokens.add(r.header("accessToken"));
            return Map.of();
        });
        s.routes.put("/v1/user/personal-info/orderPrivacyChange", r -> {
            s.profileOf(r.get("userId", "")).put("orderPrivacy", r.get("changeType", "0"));
            return true;
        });
    }
}
