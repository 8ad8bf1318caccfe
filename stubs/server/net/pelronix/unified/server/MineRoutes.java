package net.pelronix.unified.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in: the Mine tab: the coach's summary, settings, changing the phone or password.
 */
public class MineRoutes {
    /** Settings kept as numbers (switches 1 on / 2 off, the class mode 1-3); the discounts are texts. */
    private static final List<String> NUMBERS = List.of("is_message", "is_comment", "is_integral",
            "is_appointment_course", "attend_class_type");
    private static final List<String> TEXTS = List.of("discount", "routine_discount",
            "characteristic_discount", "custom_discount", "free_lessons_discount");

    /** Each coach's settings, by coach id. */
    private final Map<Integer, Map<String, Object>> settings = new ConcurrentHashMap<>();

    MineRoutes(StubServer server) {
        AccountRoutes accounts = server.accounts;
        server.route("coach/getMyInfo", request -> {
            AccountRoutes.Coach coach = accounts.coach(request);
            Map<String, Object> info = new LinkedHashMap<>(settings(coach));
            info.put("user_name", coach.userName);
            // Left out (null) until the coach has sent a profile with them.
            info.put("user_head", fromProfile(coach, "user_head"));
            info.put("occupation", fromProfile(coach, "occupation"));
            // A sent profile waits for review (3); the stand-in has no reviewer.
            info.put("type", coach.profile == null ? 0 : 3);
            // No points are bought (payment answers unpaid) and no partners are served here.
            info.put("integral", 0);
            info.put("partner_count", 0);
            return info;
        });
        server.route("user/set", request -> {
            Map<String, Object> mine = settings(accounts.coach(request));
            for (String key : NUMBERS) {
                if (request.form.containsKey(key)) mine.put(key, Integer.parseInt(request.get(key)));
            }
            for (String key : TEXTS) {
                if (request.form.containsKey(key)) mine.put(key, request.get(key));
            }
            return null;
        });
        server.route("user/deluser", request -> {
            AccountRoutes.Coach coach = accounts.coach(request);
            settings.remove(coach.id);
            accounts.delete(coach);
            return null;
        });
        server.route("user/changemobile", request -> {
            AccountRoutes.Coach coach = accounts.coach(request);
            String mobile = request.get("mobile");
            if (accounts.coach(mobile) != null) throw new StubServer.Refused("该手机号已注册");
            accounts.checkSentCode("changemobile", mobile, request.get("code"));
            accounts.changeMobile(coach, mobile);
            return null;
        });
        server.route("user/resetpwd", request -> {
            AccountRoutes.Coach coach = accounts.coach(request);
            String mobile = request.get("mobile");
            if (!mobile.equals(coach.mobile)) throw new StubServer.Refused("手机号不是本账号的");
            accounts.checkSentCode("resetpwd", mobile, request.get("code"));
            coach.password = request.get("password");
            return null;
        });
    }

    private static String fromProfile(AccountRoutes.Coach coach, String key) {
        JsonObject profile = coach.profile;
        return profile == null || !profile.has(key) ? null : profile.get(key).getAsString();
    }

    /** The coach's settings; a new coach gets every switch on and the first class mode. */
    private Map<String, Object> settings(AccountRoutes.Coach coach) {
        return settings.computeIfAbsent(coach.id, id -> {
            Map<String, Object> fresh = new ConcurrentHashMap<>();
            for (String key : NUMBERS) fresh.put(key, 1);
            for (String key : TEXTS) fresh.put(key, "");
            return fresh;
        });
    }
}
