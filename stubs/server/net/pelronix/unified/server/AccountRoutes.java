package net.pelronix.unified.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in: agreements, SMS codes (the stand-in of the SMS gateway writes
 * them to its log), registering, logging in and resetting the password, logging in with WeChat
 * (WeChat's sign-in service is a plain stand-in too). A login hands out a token that names the
 * coach; the other routes find the coach by it.
 */
public class AccountRoutes {

    /** A registered coach. */
    public static class Coach {
        public final int id;
        public String mobile;
        String password;
        String token;
        public String userName = "";
        /** The profile as the coach last sent it (user/addPersonalInfo). */
        public JsonObject profile;

        Coach(int id, String mobile, String password) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Coach> coaches = new ConcurrentHashMap<>();
    private final Map<String, Coach> byToken = new ConcurrentHashMap<>();
    /** The coach each WeChat openid is bound to (user/bindLogin). */
    private final Map<String, Coach> byOpenid = new ConcurrentHashMap<>();
    /** The last code sent, per event and phone. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** One text per agreement page, by the cate_id the app sends. */
    private final Map<String, String> agreements = new LinkedHashMap<>();

    private final StubServer server;

    AccountRoutes(StubServer server) {
        this.server = server;
        agreements.put("79", "&lt;p&gt;注册协议：使用本应用即表示你同意遵守本协议。&lt;/p&gt;");
        agreements.put("78", "&lt;p&gt;隐私协议：我们只为提供服务而保存你的资料。&lt;/p&gt;");
        agreements.put("80", "&lt;p&gt;关于我们：教练的工作助手。&lt;/p&gt;");
        agreements.put("81", "&lt;p&gt;免责声明：训练建议请结合自身情况。&lt;/p&gt;");
        agreements.put("77", "&lt;p&gt;充值协议：积分充值后不予退还。&lt;/p&gt;");
        server.route("common/getAgreement", request -> {
            String content = agreements.get(request.get("cate_id"));
            if (content == null) throw new StubServer.Refused("没有这个协议");
            return Map.of("content", content);
        });
        server.route("common/send", request -> {
            String mobile = request.get("mobile");
            if (!mobile.matches("1\\d{10}")) throw new StubServer.Refused("手机号不正确");
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            codes.put(request.get("event") + ":" + mobile, code);
            StubServer.log("SMS to " + mobile + " (" + request.get("event") + "): " + code);
            return null;
        });
        server.route("user/register", request -> {
            String mobile = request.get("mobile");
            if (coaches.containsKey(mobile)) throw new StubServer.Refused("该手机号已注册");
            checkCode("register", mobile, request.get("code"));
            Coach coach = new Coach(server.nextId(), mobile, request.get("password"));
            coaches.put(mobile, coach);
            return session(coach);
        });
        server.route("user/login", request -> {
            Coach coach = coaches.get(request.get("account"));
            if (coach == null) throw new StubServer.Refused("该手机号未注册");
            if (!coach.password.equals(request.get("password"))) throw new StubServer.Refused("密码错误");
            return session(coach);
        });
        server.route("user/changePassword", request -> {
            String mobile = request.get("mobile");
            Coach coach = coaches.get(mobile);
            if (coach == null) throw new StubServer.Refused("该手机号未注册");
            checkCode("resetpwd", mobile, request.get("code"));
            coach.password = request.get("password");
            return newToken(coach);
        });
        server.route("user/addPersonalInfo", this::addPersonalInfo);
        // Stand-in of WeChat's sign-in service: the login code names the WeChat user (bare reply).
        server.route("oauth2/access_token", request -> Map.of("openid", "wx-" + request.get("code")));
        server.route("user/WxLogin", request -> {
            Coach coach = byOpenid.get(request.get("wxopenid"));
            // No coach bound to this WeChat user: no session, and the app offers to bind a phone.
            if (coach == null) return Map.of("token", "", "user_name", "");
            return newToken(coach);
        });
        server.route("user/bindLogin", request -> {
            String mobile = request.get("mobile");
            Coach coach = coaches.get(mobile);
            if (coach == null) throw new StubServer.Refused("该手机号未注册");
            checkCode("bind", mobile, request.get("captcha"));
            byOpenid.put(request.get("wxopenid"), coach);
            return newToken(coach);
        });
    }

    /** Completing the profile names the coach; logins then go to the main screen. A field not sent is kept. */
    private Object addPersonalInfo(StubServer.Request request) {
        Coach coach = coach(request);
        JsonObject profile = coach.profile == null ? new JsonObject() : coach.profile.deepCopy();
        request.json.getAsJsonObject().entrySet().forEach(field -> profile.add(field.getKey(), field.getValue()));
        String name = profile.has("user_name") ? profile.get("user_name").getAsString() : "";
        if (name.isEmpty()) throw new StubServer.Refused("请填写姓名");
        coach.profile = profile;
        coach.userName = name;
        return null;
    }

    private void checkCode(String event, String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(event + ":" + mobile))) {
            throw new StubServer.Refused("验证码错误");
        }
        codes.remove(event + ":" + mobile);
    }

    /** A new token for the coach: {token, user_name}. */
    private Map<String, Object> newToken(Coach coach) {
        if (coach.token != null) byToken.remove(coach.token);
        coach.token = UUID.randomUUID().toString();
        byToken.put(coach.token, coach);
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("token", coach.token);
        session.put("user_name", coach.userName);
        return session;
    }

    private Map<String, Object> session(Coach coach) {
        return Map.of("userinfo", newToken(coach));
    }

    /** The coach the request's token names, or a refusal. */
    public Coach coach(StubServer.Request request) {
        Coach coach = byToken.get(request.get("token"));
        if (coach == null) throw new StubServer.Refused("401");
        return coach;
    }

    /** Registers a coach with a complete profile, as the tests' starting point. */
    public Coach register(String mobile, String password, String name) {
        Coach coach = new Coach(server.nextId(), mobile, password);
        coach.userName = name;
        coaches.put(mobile, coach);
        return coach;
    }

    /** The coach registered with this phone (the tests give one a name, as the profile would). */
    public Coach coach(String mobile) {
        return coaches.get(mobile);
    }

    /** The SMS code last sent to a phone for an event, as the phone would show it. */
    public String lastCode(String event, String mobile) {
        return codes.get(event + ":" + mobile);
    }

    /** Checks the code sent to a phone for an event, as register does (the Mine routes). */
    public void checkSentCode(String event, String mobile, String code) {
        checkCode(event, mobile, code);
    }

    /** Moves the coach to a new phone: logins then take the new one only. */
    public void changeMobile(Coach coach, String mobile) {
        coaches.remove(coach.mobile);
        coach.mobile = mobile;
        coaches.put(mobile, coach);
    }

    /** Removes the coach: its session ends and its phone logs in no more. */
    public void delete(Coach coach) {
        coaches.remove(coach.mobile);
        if (coach.token != null) byToken.remove(coach.token);
        byOpenid.values().removeIf(bound -> bound == coach);
    }

    /** The coach with this id (a partner, the coach a QR code names), or null. */
    public Coach coachById(int id) {
        for (Coach coach : coaches.values()) {
            if (coach.id == id) return coach;
        }
        return null;
    }
}
