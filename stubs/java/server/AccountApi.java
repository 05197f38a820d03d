package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend's accounts, part of the server stand-in: users by uid, the SMS codes it sent by
 * phone (the send-code call answers with the code, as a test backend does, since no SMS can be
 * sent), WeChat logins and their phone binding, passwords and profiles. The shared test user is
 * uid "10001", phone "13800000000", password "123456". A user is a tenant (is_zuke 1) while it
 * has a lease. State lives in memory.
 */
final class AccountApi {

    /** The constellations by the index the app sends. */
    private static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Temporary tokens of identity checks: token -> uid. */
    private final Map<String, String> tempTokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The WeChat user of the last third-party login that had no phone yet. */
    private volatile String pendingOpenId;
    private int nextUid = 10002;
    /** The user's leases as the service stand-in holds them (ServiceApi's), which make the user a tenant. */
    java.util.function.Function<String, JsonArray> leases = uid -> new JsonArray();

    /** Each user's messages, newest first, from the seed; reading one marks it read. */
    private final JsonObject messages;

    AccountApi(StubServer server, WalletApi wallets, Path seed) throws IOException {
        wallets.tempTokens = tempTokens;
        messages = JsonParser.parseString(Files.readString(seed)).getAsJsonObject().getAsJsonObject("messages");
        JsonObject user = newUser("10001", "13800000000", "123456");
        user.addProperty("nicheng", "tenant");
        user.addProperty("jifen", 120);
        users.put("10001", user);
        // the seed's other users: uid, mobile, password and any other field of theirs
        for (JsonElement e : JsonParser.parseString(Files.readString(seed)).getAsJsonObject().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject user2 = newUser(text(u, "uid"), text(u, "mobile"), text(u, "password"));
            u.entrySet().forEach(field -> user2.add(field.getKey(), field.getValue()));
            users.put(text(u, "uid"), user2);
            wallets.starts.put(text(u, "uid"), u);
        }

        server.route("v6/user/getCaptcha", this::sendCode);
        server.route("v6/user/getCaptchaByPhone", this::sendCode);
        server.route("v6/user/chkLogin", call -> {
            JsonObject user2 = byPhone(call.params.get("mobile"));
            if (user2 == null || !user2.get("password").getAsString().equals(call.params.get("password"))) {
                call.answer(200, 0, "手机号或密码错误", null);
            } else {
                call.answer(200, 1, "", withTempToken(user2, call.params.get("tokenSuffix")));
            }
        });
        server.route("v6/user/yzmLogin", call -> {
            String mobile = call.params.get("mobile");
            JsonObject user2 = byPhone(mobile);
            if (!codeMatches(mobile, call.params.get("yzm"))) {
                call.answer(200, 0, "验证码错误", null);
            } else if (user2 == null) {
                call.answer(200, 0, "该手机号还未注册", null);
            } else {
                codes.remove(mobile);
                call.answer(200, 1, "", withTempToken(user2, call.params.get("tokenSuffix")));
            }
        });
        server.route("v6/user/reg", call -> {
            String mobile = call.params.get("mobile");
            if (!codeMatches(mobile, call.params.get("yzm"))) {
                call.answer(200, 0, "验证码错误", null);
            } else if (byPhone(mobile) != null) {
                call.answer(200, 0, "该手机号已注册", null);
            } else {
                codes.remove(mobile);
                call.answer(200, 1, "", tenant(register(mobile, call.params.get("password"))));
            }
        });
        server.route("v6/user/thirdLogin", call -> {
            String openId = "wx-" + call.params.get("code");
            JsonObject user2 = users.values().stream()
                    .filter(u -> openId.equals(text(u, "wx_id"))).findFirst().orElse(null);
            if (user2 == null) {
                pendingOpenId = openId;
                call.answer(200, 3, "请先绑定手机号", null);
            } else {
                call.answer(200, 1, "", tenant(user2));
            }
        });
        server.route("v6/user/thridBindPhoneNumber", call -> {
            String mobile = call.params.get("bind_phone");
            if (pendingOpenId == null) {
                call.answer(200, 0, "没有待绑定的微信账号", null);
            } else if (!codeMatches(mobile, call.params.get("yzm"))) {
                call.answer(200, 0, "验证码错误", null);
            } else {
                codes.remove(mobile);
                JsonObject user2 = byPhone(mobile);
                if (user2 == null) user2 = register(mobile, call.params.get("set_password"));
                user2.addProperty("wx_id", pendingOpenId);
                pendingOpenId = null;
                call.answer(200, 1, "", tenant(user2));
            }
        });
        server.route("v6/User/getBackPassword", call -> {
            String mobile = call.params.get("mobile");
            JsonObject user2 = byPhone(mobile);
            if (user2 == null) {
                call.answer(200, 0, "该手机号还未注册", null);
            } else if (!codeMatches(mobile, call.params.get("yzm"))) {
                call.answer(200, 0, "验证码错误", null);
            } else {
                codes.remove(mobile);
                user2.addProperty("password", call.params.get("password"));
                call.answer(200, 1, "密码已重置", new JsonObject());
            }
        });
        server.route("v6_2/Modifymobile/getModifyMobileStatus", this::modifyStatus);
        server.route("v6_2/Modifymobile/modifyNewMobile", this::modifyMobile);
        server.route("v6/user/updateUserInfo", call -> {
            JsonObject user2 = users.get(String.valueOf(call.params.get("uid")));
            if (user2 == null) {
                call.answer(200, 2, "请先登录", null);
                return;
            }
            int sign = Integer.parseInt(call.params.getOrDefault("xingzuo", "-1"));
            user2.addProperty("nicheng", call.params.getOrDefault("nicheng", ""));
            user2.addProperty("shengri", Long.parseLong(call.params.getOrDefault("shengri", "0")));
            user2.addProperty("xingzuo", sign);
            user2.addProperty("xingzuo_zh", sign >= 0 && sign < SIGNS.length ? SIGNS[sign] : "");
            user2.addProperty("touxiang", call.params.getOrDefault("touxiang", ""));
            user2.addProperty("hide_info_status", Integer.parseInt(call.params.getOrDefault("hide_info_status", "1")));
            call.answer(200, 1, "保存成功", tenant(user2));
        });
        server.route("v6/weixin/bind", call -> withUser(call, user2 -> {
            user2.addProperty("wx_id", "wx-" + call.params.get("code"));
            user2.addProperty("wx_nickname", "微信用户" + user2.get("uid").getAsString());
            user2.addProperty("wx_notify", 0);
        }));
        server.route("v6/weixin/unbind", call -> withUser(call, user2 -> {
            user2.remove("wx_id");
            user2.remove("wx_nickname");
            user2.addProperty("wx_notify", 0);
        }));
        server.route("v6/weixin/changeNotifyStatus", call -> withUser(call, user2 ->
                user2.addProperty("wx_notify", "1".equals(call.params.get("status")) && user2.has("wx_id") ? 1 : 0)));
        server.route("v6/message/getDeviceMsg", call -> {
            JsonArray all = messagesOf(call);
            int row = Integer.parseInt(call.params.getOrDefault("row", "10"));
            int page = Integer.parseInt(call.params.getOrDefault("page", "1"));
            call.answer(200, 1, "", StubServer.page(all.asList(), page, row));
        });
        server.route("v6/message/setDeviceMsg", call -> {
            int unread = 0;
            for (JsonElement e : messagesOf(call)) {
                JsonObject message = e.getAsJsonObject();
                if (message.get("id").getAsString().equals(call.params.get("id"))) message.addProperty("is_read", 1);
                if (message.get("is_read").getAsInt() != 1) unread++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("msgnum", unread);
            call.answer(200, 1, "", answer);
        });
        server.route("v6/user/info", call -> {
            JsonObject user2 = users.get(String.valueOf(call.params.get("uid")));
            if (user2 == null) {
                call.answer(200, 2, "请先登录", null);
            } else {
                // the balance and Modou are the wallet ledgers'
                WalletApi.Wallet wallet = wallets.wallet(text(user2, "uid"));
                user2.addProperty("yue", wallet.balance.setScale(2).toPlainString());
                user2.addProperty("tixian_jine", wallet.balance.setScale(2).toPlainString());
                user2.addProperty("modou", String.valueOf(wallet.modouCount));
                call.answer(200, 1, "", tenant(user2));
            }
        });
    }

    private JsonArray messagesOf(StubServer.Call call) {
        String uid = String.valueOf(call.params.get("uid"));
        synchronized (messages) {
            if (!messages.has(uid)) messages.add(uid, new JsonArray());
            return messages.getAsJsonArray(uid);
        }
    }

    /** Changes the calling user and answers with it; an unknown user is asked to log in. */
    private void withUser(StubServer.Call call, java.util.function.Consumer<JsonObject> change) throws IOException {
        JsonObject user = users.get(String.valueOf(call.params.get("uid")));
        if (user == null) {
            call.answer(200, 2, "请先登录", null);
        } else {
            change.accept(user);
            call.answer(200, 1, "", tenant(user));
        }
    }

    /** A user's phone change: allowed while the user is known. */
    private void modifyStatus(StubServer.Call call) throws IOException {
        if (users.containsKey(String.valueOf(call.params.get("uid")))) {
            call.answer(200, 1, "更换手机号后，新手机号将用于登录", new JsonObject());
        } else {
            call.answer(200, 2, "请先登录", null);
        }
    }

    private void modifyMobile(StubServer.Call call) throws IOException {
        String uid = String.valueOf(call.params.get("uid"));
        String mobile = call.params.get("mobile");
        JsonObject user = users.get(uid);
        if (user == null || !uid.equals(tempTokens.get(String.valueOf(call.params.get("temp_token"))))) {
            call.answer(200, 0, "身份验证已失效，请重新验证", null);
        } else if (!codeMatches(mobile, call.params.get("yzm"))) {
            call.answer(200, 0, "验证码错误", null);
        } else if (byPhone(mobile) != null) {
            call.answer(200, 0, "该手机号已被使用", null);
        } else {
            codes.remove(mobile);
            tempTokens.values().remove(uid);
            user.addProperty("mobile", mobile);
            call.answer(200, 1, "手机号已更换", new JsonObject());
        }
    }

    /** The user as answered to an identity check for the given purpose: with a temporary token. */
    private JsonObject withTempToken(JsonObject user, String suffix) {
        tenant(user);
        if (suffix == null || suffix.isEmpty()) return user;
        String token = suffix + "-" + Long.toHexString(random.nextLong());
        tempTokens.put(token, user.get("uid").getAsString());
        JsonObject answer = user.deepCopy();
        answer.addProperty("temp_token", token);
        answer.addProperty("temp_token_expiration", System.currentTimeMillis() / 1000 + 600);
        return answer;
    }

    private void sendCode(StubServer.Call call) throws IOException {
        String mobile = String.valueOf(call.params.get("mobile"));
        if (!mobile.matches("1\\d{10}")) {
            call.answer(200, 0, "手机号格式不正确", null);
            return;
        }
        boolean known = byPhone(mobile) != null;
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        JsonObject captcha = new JsonObject();
        captcha.addProperty("yzm", code);
        captcha.addProperty("mobile", mobile);
        captcha.addProperty("expired_time", 300);
        captcha.addProperty("is_user", known ? 1 : 0);
        call.answer(200, 1, "验证码已发送", captcha);
    }

    private boolean codeMatches(String mobile, String code) {
        return mobile != null && code != null && code.equals(codes.get(mobile));
    }

    private JsonObject byPhone(String mobile) {
        return users.values().stream().filter(u -> text(u, "mobile").equals(mobile)).findFirst().orElse(null);
    }

    /** A new user, under the next uid that no user has (the seed's users keep theirs). */
    private synchronized JsonObject register(String mobile, String password) {
        while (users.containsKey(String.valueOf(nextUid))) nextUid++;
        JsonObject user = newUser(String.valueOf(nextUid++), mobile, password);
        users.put(user.get("uid").getAsString(), user);
        return user;
    }

    /** The user, a tenant (is_zuke 1) while it has a lease. */
    private JsonObject tenant(JsonObject user) {
        user.addProperty("is_zuke", leases.apply(text(user, "uid")).isEmpty() ? 0 : 1);
        return user;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject newUser(String uid, String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("password", password);
        user.addProperty("yijia_openid", "openid-" + uid);
        user.addProperty("mobile", mobile);
        user.addProperty("status", 1);
        user.addProperty("touxiang", "");
        user.addProperty("nicheng", "");
        user.addProperty("xingbie", 0);
        user.addProperty("xingbie_zh", "");
        user.addProperty("shengri", 0);
        user.addProperty("xingzuo", 0);
        user.addProperty("xingzuo_zh", "");
        user.addProperty("zhiye", "");
        user.addProperty("edu", 0);
        user.addProperty("edu_zh", "");
        user.addProperty("jifen", 0);
        user.addProperty("is_zuke", 0);
        user.addProperty("fangjian_id", 0);
        user.addProperty("yue", "0.00");
        user.addProperty("tixian_jine", "0.00");
        user.addProperty("shiming_status", 0);
        user.addProperty("hide_info_status", 1);
        user.addProperty("modou", "0");
        user.addProperty("modou_rule", "100");
        return user;
    }
}
