package net.pelronix.unified.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in: the Mine tab: the coach's summary, profile and members in charge, settings, changing the phone or password.
 */
public class MineRoutes {
    /** Settings kept as numbers (switches 1 on / 2 off, the class mode 1-3); the discounts are texts. */
    private static final List<String> NUMBERS = List.of("is_message", "is_comment", "is_integral",
            "is_appointment_course", "attend_class_type");
    static final List<String> TEXTS = List.of("discount", "routine_discount",
            "characteristic_discount", "custom_discount", "free_lessons_discount");

    /** Each coach's members in charge (index/updateReasonable), by coach id: {id, user_name, user_head} by member id. */
    private final Map<Integer, Map<String, Map<String, String>>> reasonable = new ConcurrentHashMap<>();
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
            // No points are bought (payment answers unpaid).
            info.put("integral", 0);
            info.put("partner_count", server.partners.partnerCount(coach));
            return info;
        });
        // A coach's profile as sent: the coach's own (no coach_id) may be edited (is_edit 2).
        server.route("Coach/getCoachInfo", request -> {
            AccountRoutes.Coach me = accounts.coach(request);
            String id = request.get("coach_id");
            AccountRoutes.Coach coach = id.isEmpty() ? me : accounts.coachById(id.matches("\\d+") ? Integer.parseInt(id) : -1);
            if (coach == null) throw new StubServer.Refused("该教练不存在");
            Map<String, Object> info = new LinkedHashMap<>();
            if (coach.profile != null) coach.profile.entrySet().forEach(field -> info.put(field.getKey(), field.getValue()));
            info.put("id", coach.id);
            info.put("user_name", coach.userName);
            info.put("is_edit", coach == me ? "2" : "1");
            info.put("reasonable", new ArrayList<>(reasonable(coach).values()));
            return info;
        });
        server.route("user/updateHead", request -> {
            AccountRoutes.Coach coach = accounts.coach(request);
            if (!server.uploads.containsKey(request.get("user_head"))) throw new StubServer.Refused("请上传头像");
            if (coach.profile == null) coach.profile = new JsonObject();
            coach.profile.addProperty("user_head", request.get("user_head"));
            return null;
        });
        // Type 1 adds one of the coach's members by user_id, type 2 removes one by id.
        server.route("index/updateReasonable", request -> {
            Map<String, Map<String, String>> mine = reasonable(accounts.coach(request));
            if ("2".equals(request.get("type"))) {
                if (mine.remove(request.get("id")) == null) throw new StubServer.Refused("会员不存在");
                return null;
            }
            MemberRoutes.Member member = server.members.member(request, false);
            if (mine.containsKey(String.valueOf(member.id))) throw new StubServer.Refused("该会员已添加");
            mine.put(String.valueOf(member.id), Map.of("id", String.valueOf(member.id), "user_name", member.name, "user_head", ""));
            return null;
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
            reasonable.remove(coach.id);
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

    private Map<String, Map<String, String>> reasonable(AccountRoutes.Coach coach) {
        return reasonable.computeIfAbsent(coach.id, id -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** The coach's settings; a new coach gets every switch on and the first class mode. */
    public Map<String, Object> settings(AccountRoutes.Coach coach) {
        return settings.computeIfAbsent(coach.id, id -> {
            Map<String, Object> fresh = new ConcurrentHashMap<>();
            for (String key : NUMBERS) fresh.put(key, 1);
            for (String key : TEXTS) fresh.put(key, "");
            return fresh;
        });
    }
}
