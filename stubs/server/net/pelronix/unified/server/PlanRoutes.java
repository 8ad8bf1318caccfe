package net.pelronix.unified.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import net.pelronix.unified.server.StubServer.Refused;
import net.pelronix.unified.server.StubServer.Request;

/**
 * Part of the server stand-in: the work plan and the work records: monthly targets, daily sales and maintenance records, their statistics.
 * A plan (index/addWorkPlan) and a day's record (index/addWorkRecord) are kept per coach as the app
 * sent them, by the period their date names ("2024-全年-全月" the year, "2024-05-全月" the month,
 * "2024-05-03" the day); a later save for the same period replaces them. The plan's member
 * figures "consult" and all statistics are summed from the records. user_id names another coach
 * (a partner) whose plans and records are read. The same path takes a member's pre-sale evaluation
 * as form fields.
 */
public class PlanRoutes {
    /** The info table's columns, by the type the app sends (1-6, offered in arr): its rows are ordered by that column. */
    private static final String[] COLUMNS = {"sale_num", "custom_num", "characteristic_num", "routine_num", "give_num", "total_num"};
    private static final String[] TITLES = {"销售额", "自定义课程", "特色课程上课量", "常规课程上课量", "体验课/包课", "上课量总计"};

    private final Map<Integer, Map<String, JsonObject>> plans = new ConcurrentHashMap<>();
    private final Map<Integer, Map<String, JsonObject>> records = new ConcurrentHashMap<>();
    private final StubServer server;

    PlanRoutes(StubServer server) {
        this.server = server;
        // Eleven RemoteService methods post to this path; the plan is the JSON body with member rows.
        server.route("index/addWorkPlan", request -> {
            // The pre-sale evaluation (form fields) is a member's: the sale consultations show it.
            if (request.json == null && request.form.containsKey("evaluation")) {
                server.members.member(request, false).assessment = "评估结果：" + request.get("evaluation") + "\n方案：" + request.get("plan");
                return null;
            }
            if (request.json == null || !request.json.getAsJsonObject().has("work_plan_user")) {
                throw new Refused("暂不支持：index/addWorkPlan");
            }
            JsonObject plan = request.json.getAsJsonObject();
            String period = period(text(plan, "date"));
            num(plan, "total_sale");
            num(plan, "total_attend_class");
            checkRows(request, plan);
            dated(plans, server.accounts.coach(request).id).put(period, plan);
            return null;
        });
        server.route("index/getWorkPlan", this::plan);
        server.route("index/addWorkRecord", request -> {
            JsonObject record = request.json.getAsJsonObject();
            String date = text(record, "date");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Refused("请选择日期");
            checkRows(request, record);
            Map<String, JsonObject> mine = dated(records, server.accounts.coach(request).id);
            JsonObject old = mine.get(date);
            record.addProperty("work_record_id", old == null ? String.valueOf(server.nextId()) : text(old, "work_record_id"));
            mine.put(date, record);
            return null;
        });
        server.route("index/getWorkRecordList", request -> {
            JsonObject record = dated(records, coach(request)).get(request.get("date"));
            if (record != null) return record;
            return Map.of("work_record_id", "", "date", request.get("date"), "remark", "",
                    "work_plan_user", List.of(), "work_plan_develop", List.of());
        });
        server.route("index/getWorkRecord", this::statistics);
    }

    /** The coach whose plans and records are read: user_id's, or the caller's own. */
    private int coach(Request request) {
        int caller = server.accounts.coach(request).id;
        return request.get("user_id").isEmpty() ? caller : toInt(request.get("user_id"));
    }

    private static Map<String, JsonObject> dated(Map<Integer, Map<String, JsonObject>> all, int coach) {
        return all.computeIfAbsent(coach, id -> new ConcurrentHashMap<>());
    }

    /** The days a date covers, as their common prefix: "2024", "2024-05" or "2024-05-03". */
    private static String period(String date) {
        String[] parts = date.split("-");
        if (parts.length != 3 || !parts[0].matches("\\d{4}")) throw new Refused("请选择日期");
        if (parts[1].equals("全年")) return parts[0];
        return parts[2].equals("全月") ? parts[0] + "-" + parts[1] : date;
    }

    /** Member rows name the coach's members, each once (their names as stored); channel rows a way. */
    private void checkRows(Request request, JsonObject body) {
        Map<Integer, MemberRoutes.Member> members = server.members.members(request);
        Set<String> seen = new HashSet<>();
        for (JsonObject row : rows(body, "work_plan_user")) {
            MemberRoutes.Member member = members.get(toInt(text(row, "user_id")));
            if (member == null || member.deletedAt != 0) throw new Refused("会员不存在");
            if (!seen.add(text(row, "user_id"))) throw new Refused("不能重复添加会员");
            row.addProperty("user_name", member.name);
            num(row, "sale");
            num(row, "attend_class");
        }
        for (JsonObject row : rows(body, "work_plan_develop")) {
            if (text(row, "way").isEmpty()) throw new Refused("请选择来源方式");
            num(row, "sale");
            num(row, "num");
            num(row, "attend_class");
        }
    }

    /** The plans within the date's period, the broadest first, with their totals summed. */
    private Object plan(Request request) {
        int coach = coach(request);
        String period = period(request.get("date"));
        double sale = 0, classes = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject plan : within(dated(plans, coach), period)) {
            sale += num(plan, "total_sale");
            classes += num(plan, "total_attend_class");
            String planPeriod = period(text(plan, "date"));
            JsonArray users = new JsonArray();
            for (JsonObject row : rows(plan, "work_plan_user")) {
                // What the member has done so far in the plan's period, by the records.
                JsonObject user = row.deepCopy();
                user.addProperty("sale_consult", format(done(coach, planPeriod, text(row, "user_id"), "sale")));
                user.addProperty("attend_class_consult", format(done(coach, planPeriod, text(row, "user_id"), "attend_class")));
                users.add(user);
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("work_plan_user_sale", format(sum(rows(plan, "work_plan_user"), "sale")));
            entry.put("work_plan_user_attend_class", format(sum(rows(plan, "work_plan_user"), "attend_class")));
            entry.put("work_plan_develop_sale", format(sum(rows(plan, "work_plan_develop"), "sale")));
            entry.put("work_plan_develop_attend_class", format(sum(rows(plan, "work_plan_develop"), "attend_class")));
            entry.put("work_plan_user", users);
            entry.put("work_plan_develop", rows(plan, "work_plan_develop"));
            list.add(entry);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("total_sale", list.isEmpty() ? "" : format(sale));
        reply.put("total_attend_class", list.isEmpty() ? "" : format(classes));
        reply.put("list", list);
        return reply;
    }

    /**
     * The period's statistics from the records: targets from the plans and what was done (array),
     * a row per member ordered by the type's column (info), and the classes and sales per day, or
     * per month of a year (lineChart). A group's table (types above 14) is another reply.
     */
    private Object statistics(Request request) {
        int coach = coach(request);
        String period = period(request.get("date"));
        int type = toInt(request.get("type"));
        if (type > 14) return groupTable(request, period);
        if (type < 1 || type > COLUMNS.length) throw new Refused("类型不正确");
        double saleTarget = 0, classTarget = 0;
        for (JsonObject plan : within(dated(plans, coach), period)) {
            saleTarget += num(plan, "total_sale");
            classTarget += num(plan, "total_attend_class");
        }
        // Records give a member's classes without their kind: they count as regular classes.
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, double[]> done = new LinkedHashMap<>();
        Map<String, double[]> days = new TreeMap<>();
        double classes = 0, sales = 0;
        for (JsonObject record : within(dated(records, coach), period)) {
            String date = text(record, "date");
            double[] day = days.computeIfAbsent(date.substring(0, Math.min(period.length() + 3, 10)), d -> new double[2]);
            for (JsonObject row : rows(record, "work_plan_user")) {
                names.put(text(row, "user_id"), text(row, "user_name"));
                double[] member = done.computeIfAbsent(text(row, "user_id"), id -> new double[2]);
                member[0] += num(row, "sale");
                member[1] += num(row, "attend_class");
            }
            for (String list : new String[]{"work_plan_user", "work_plan_develop"}) {
                day[0] += sum(rows(record, list), "attend_class");
                day[1] += sum(rows(record, list), "sale");
            }
        }
        for (double[] day : days.values()) {
            classes += day[0];
            sales += day[1];
        }
        Map<String, Object> array = new LinkedHashMap<>();
        array.put("work_class", format(classTarget));
        array.put("finish_class", format(classes));
        array.put("classs", rate(classes, classTarget));
        array.put("work_sale_num", format(saleTarget));
        array.put("sale", format(sales));
        array.put("finish_sale_num", rate(sales, saleTarget));
        List<Map<String, Object>> info = new ArrayList<>();
        done.forEach((id, member) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_name", names.get(id));
            row.put("sale_num", format(member[0]));
            row.put("custom_num", "0");
            row.put("characteristic_num", "0");
            row.put("routine_num", format(member[1]));
            row.put("give_num", "0");
            row.put("total_num", format(member[1]));
            info.add(row);
        });
        String column = COLUMNS[type - 1];
        info.sort(Comparator.comparingDouble((Map<String, Object> row) -> Double.parseDouble((String) row.get(column))).reversed());

        List<Map<String, Object>> avgList = new ArrayList<>(), countList = new ArrayList<>();
        days.forEach((day, figures) -> {
            avgList.add(Map.of("createTime", day, "totalPrice", figures[0]));
            countList.add(Map.of("createTime", day, "totalPrice", figures[1]));
        });
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("desc", "按" + TITLES[type - 1] + "从高到低");
        reply.put("array", array);
        List<Map<String, Object>> types = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) types.add(Map.of("name", TITLES[i], "type", String.valueOf(i + 1), "group_id", ""));
        reply.put("arr", types);
        reply.put("info", info);
        reply.put("list", List.of());
        reply.put("lineChart", Map.of("avgList", avgList, "countList", countList));
        return reply;
    }

    /**
     * A group's table (list): a row per coach of the group (its owner and its partners) by their plans
     * and records in the period, most sales first, and their sums (array). No referrals, store
     * visits or losses are recorded here; the deal rate is that of the channel rows with a sale.
     */
    private Object groupTable(Request request, String period) {
        double[] all = new double[4];
        List<Map<String, Object>> list = new ArrayList<>();
        for (int coach : server.partners.groupCoaches(request, true)) {
            AccountRoutes.Coach who = server.accounts.coachById(coach);
            if (who == null) continue;
            double saleTarget = 0, classTarget = 0, sales = 0, classes = 0, news = 0, deals = 0, channels = 0;
            for (JsonObject plan : within(dated(plans, coach), period)) {
                saleTarget += num(plan, "total_sale");
                classTarget += num(plan, "total_attend_class");
            }
            Set<String> members = new HashSet<>();
            for (JsonObject record : within(dated(records, coach), period)) {
                for (JsonObject row : rows(record, "work_plan_user")) members.add(text(row, "user_id"));
                for (String key : new String[]{"work_plan_user", "work_plan_develop"}) {
                    sales += sum(rows(record, key), "sale");
                    classes += sum(rows(record, key), "attend_class");
                }
                for (JsonObject row : rows(record, "work_plan_develop")) {
                    news += num(row, "num");
                    channels++;
                    if (num(row, "sale") > 0) deals++;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_name", who.userName);
            row.put("total_sale", format(saleTarget));
            row.put("finishSaleNum", format(sales));
            row.put("total_attend_class", format(classTarget));
            row.put("finishClass", format(classes));
            row.put("class_num", String.valueOf(members.size()));
            row.put("avg", format(members.isEmpty() ? 0 : classes / members.size()));
            row.put("referral", "0");
            row.put("news", format(news));
            row.put("open", "0");
            row.put("finish", rate(deals, channels));
            row.put("loss", "0");
            row.put("target", String.valueOf((saleTarget > 0 && sales >= saleTarget ? 1 : 0) + (classTarget > 0 && classes >= classTarget ? 1 : 0)));
            list.add(row);
            all[0] += classTarget;
            all[1] += classes;
            all[2] += saleTarget;
            all[3] += sales;
        }
        list.sort(Comparator.comparingDouble((Map<String, Object> row) -> Double.parseDouble((String) row.get("finishSaleNum"))).reversed());
        Map<String, Object> array = new LinkedHashMap<>();
        array.put("work_class", format(all[0]));
        array.put("finish_class", format(all[1]));
        array.put("classs", rate(all[1], all[0]));
        array.put("work_sale_num", format(all[2]));
        array.put("sale", format(all[3]));
        array.put("finish_sale_num", rate(all[3], all[2]));
        return Map.of("desc", "按销售完成额从高到低", "array", array, "list", list);
    }

    /** The plans or records within the period, by their periods, the broadest first. */
    private static List<JsonObject> within(Map<String, JsonObject> dated, String period) {
        List<JsonObject> found = new ArrayList<>();
        new TreeMap<>(dated).forEach((key, value) -> {
            if (key.startsWith(period)) found.add(value);
        });
        return found;
    }

    /** A figure summed over a member's rows in the coach's records within the period. */
    double done(int coach, String period, String userId, String key) {
        double total = 0;
        for (JsonObject record : within(dated(records, coach), period)) {
            for (JsonObject row : rows(record, "work_plan_user")) {
                if (text(row, "user_id").equals(userId)) total += num(row, key);
            }
        }
        return total;
    }

    private static double sum(List<JsonObject> rows, String key) {
        double total = 0;
        for (JsonObject row : rows) total += num(row, key);
        return total;
    }

    private static List<JsonObject> rows(JsonObject body, String key) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement list = body.get(key);
        if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
        return rows;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A figure the app typed; none is 0. */
    private static double num(JsonObject body, String key) {
        try {
            return text(body, key).isEmpty() ? 0 : Double.parseDouble(text(body, key));
        } catch (NumberFormatException e) {
            throw new Refused("请输入正确的数字");
        }
    }

    /** 1200.0 as "1200", 12.5 as "12.5". */
    private static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String rate(double done, double target) {
        return target == 0 ? "0%" : Math.round(done * 100 / target) + "%";
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
