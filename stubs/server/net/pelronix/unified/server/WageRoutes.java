package net.pelronix.unified.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in: the coach's wage, payout account, points and their purchase (WeChat Pay is not rebuilt: a purchase stays unpaid).
 */
public class WageRoutes {
    /** The figures of a wage the coach sends; the total is their sum. */
    private static final List<String> AMOUNTS = List.of("base_pay", "sale_money", "class_day_money");
    /** The kinds of class of a class-hour row, by class_type 1-4. */
    private static final String[] KINDS = {"routine", "characteristic", "custom", "free_lessons"};
    /** Months the wage chart shows, up to the one asked for. */
    private static final int CHART_MONTHS = 6;

    /** Each coach's wages by month ("yyyy-MM"): the sent figures, wages_id and total_price. */
    private final Map<Integer, Map<String, Map<String, Object>>> wages = new ConcurrentHashMap<>();
    /** The rows of the wages saved, by "coach/month/row id" (c: a member's classes, s: a sale): their discounts and remarks. */
    private final Map<String, JsonObject> rows = new ConcurrentHashMap<>();
    /** Each coach's payout account, by coach id. */
    private final Map<Integer, Map<String, String>> banks = new ConcurrentHashMap<>();
    /** The points packages for sale: {integral_desc_id, integral, money}. */
    private final List<Map<String, String>> packages = new ArrayList<>();

    WageRoutes(StubServer server) {
        AccountRoutes accounts = server.accounts;
        server.route("coach/getWage", request -> {
            Map<String, Object> wage = new LinkedHashMap<>();
            AccountRoutes.Coach coach = accounts.coach(request);
            String month = month(request.get("date"));
            Map<String, Object> saved = wages(coach).get(month);
            wage.put("wages_id", 0);
            for (String key : AMOUNTS) wage.put(key, "");
            if (saved != null) wage.putAll(saved);
            wage.put("date", request.get("date"));
            // The discounts are the coach's settings (MineRoutes).
            for (String key : MineRoutes.TEXTS) wage.put(key, server.mine.settings(coach).get(key));
            List<Map<String, Object>> sales = new ArrayList<>(), classes = new ArrayList<>();
            for (MemberRoutes.Member member : server.members.members(request).values()) {
                // A sale row per package bought in the month; its discount "" is the screen's.
                for (MemberRoutes.Recharge recharge : member.recharges) {
                    if (!recharge.date.startsWith(month) || recharge.used()) continue;
                    JsonObject sent = rows.getOrDefault(coach.id + "/" + month + "/s" + recharge.id, new JsonObject());
                    Map<String, Object> sale = new LinkedHashMap<>();
                    sale.put("wages_sale_id", recharge.id);
                    sale.put("user_name", member.name);
                    sale.put("type", 1);
                    sale.put("money", MemberRoutes.money(recharge.paid));
                    sale.put("discount", sent.has("discount") ? text(sent, "discount") : "");
                    sale.put("remark", sent.has("remark") ? text(sent, "remark") : recharge.text());
                    sales.add(sale);
                }
                // A class-hour row per member given classes in the month, priced as the member's packages.
                int[] given = new int[KINDS.length];
                for (MemberRoutes.Lesson lesson : member.lessons) {
                    if (lesson.date.toString().startsWith(month) && lesson.classType >= 1 && lesson.classType <= 4) given[lesson.classType - 1]++;
                }
                if (Arrays.stream(given).sum() == 0) continue;
                JsonObject sent = rows.getOrDefault(coach.id + "/" + month + "/c" + member.id, new JsonObject());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("wages_class_day_id", String.valueOf(member.id));
                row.put("user_name", member.name);
                row.put("total_class_day", String.valueOf(Arrays.stream(given).sum()));
                for (int k = 0; k < KINDS.length; k++) {
                    String discount = sent.has(KINDS[k] + "_discount") ? text(sent, KINDS[k] + "_discount") : (String) wage.get(KINDS[k] + "_discount");
                    row.put(KINDS[k] + "_discount", discount == null || discount.isEmpty() ? "0" : discount);
                    row.put(KINDS[k] + "_attend_class", given[k]);
                    // A given class (赠课) is not paid for.
                    row.put(KINDS[k] + "_class_day_price", k < 3 && !member.prices[k].isEmpty() ? Double.parseDouble(member.prices[k]) : 0);
                }
                classes.add(row);
            }
            wage.put("wages_sale", sales);
            wage.put("wages_class_day", classes);
            return wage;
        });
        server.route("coach/addWages", request -> {
            AccountRoutes.Coach coach = accounts.coach(request);
            JsonObject body = request.json.getAsJsonObject();
            String month = month(text(body, "date"));
            Map<String, Object> wage = new LinkedHashMap<>();
            double total = 0;
            for (String key : AMOUNTS) {
                try {
                    total += Double.parseDouble(text(body, key));
                } catch (NumberFormatException e) {
                    throw new StubServer.Refused("金额不正确");
                }
                wage.put(key, text(body, key));
            }
            wage.put("total_price", String.valueOf(total));
            Map<String, Object> old = wages(coach).get(month);
            wage.put("wages_id", old == null ? server.nextId() : old.get("wages_id"));
            wages(coach).put(month, wage);
            for (String list : List.of("wages_sale", "wages_class_day")) {
                JsonElement sent = body.get(list);
                if (sent == null || !sent.isJsonArray()) continue;
                for (JsonElement row : sent.getAsJsonArray()) {
                    String id = text(row.getAsJsonObject(), list.equals("wages_sale") ? "wages_sale_id" : "wages_class_day_id");
                    rows.put(coach.id + "/" + month + "/" + (list.equals("wages_sale") ? "s" : "c") + id, row.getAsJsonObject());
                }
            }
            return null;
        });
        // The chart: the coach's total per month (countList) beside the average of all coaches' (avgList).
        server.route("common/monthList", request -> {
            AccountRoutes.Coach coach = accounts.coach(request);
            YearMonth last = YearMonth.parse(month(request.get("date")));
            List<Map<String, Object>> avg = new ArrayList<>();
            List<Map<String, Object>> count = new ArrayList<>();
            for (int i = CHART_MONTHS - 1; i >= 0; i--) {
                String month = last.minusMonths(i).toString();
                double average = wages.values().stream().map(byMonth -> byMonth.get(month))
                        .filter(Objects::nonNull).mapToDouble(WageRoutes::total).average().orElse(0);
                avg.add(Map.of("createTime", month, "totalPrice", average));
                count.add(Map.of("createTime", month, "totalPrice", total(wages(coach).get(month))));
            }
            return Map.of("avgList", avg, "countList", count);
        });

        server.route("user/getBank", request -> banks.getOrDefault(accounts.coach(request).id, Map.of("bank_id", "")));
        // user/addBank is declared for the test evaluation report too (never sent by the app): a
        // payout account is known by its card number.
        server.route("user/addBank", request -> {
            AccountRoutes.Coach coach = accounts.coach(request);
            if (!request.form.containsKey("bank_card")) throw new StubServer.Refused("暂不支持：" + request.path);
            if (!server.uploads.containsKey(request.get("qr_code"))) throw new StubServer.Refused("请上传微信收款码");
            Map<String, String> bank = new LinkedHashMap<>();
            bank.put("bank_id", banks.containsKey(coach.id) ? banks.get(coach.id).get("bank_id") : String.valueOf(server.nextId()));
            for (String key : List.of("name", "bank_card", "bank_name", "open_bank", "qr_code")) {
                if (request.get(key).isEmpty()) throw new StubServer.Refused("请填写完整的收款账户");
                bank.put(key, request.get(key));
            }
            banks.put(coach.id, bank);
            return null;
        });

        offer(server, "100", "10");
        offer(server, "500", "50");
        offer(server, "1000", "100");
        server.route("coach/getIntegralDesc", request -> {
            AccountRoutes.Coach coach = accounts.coach(request);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("user_head", fromProfile(coach, "user_head"));
            info.put("user_name", coach.userName);
            info.put("gender", fromProfile(coach, "gender"));
            // No points are bought (a purchase stays unpaid) and nothing else earns them.
            info.put("integral", "0");
            info.put("total_integral", "0");
            return Map.of("info", info, "list", packages);
        });
        // An order for WeChat Pay, which is not rebuilt: no merchant, no signature; it is never paid.
        server.route("coach/getPayInfo", request -> {
            accounts.coach(request);
            if (packages.stream().noneMatch(p -> p.get("integral_desc_id").equals(request.get("integral_desc_id")))) {
                throw new StubServer.Refused("请选择充值套餐");
            }
            Map<String, String> order = new LinkedHashMap<>();
            order.put("partnerid", "");
            order.put("prepayid", "wx" + server.nextId());
            order.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            order.put("package", "Sign=WXPay");
            order.put("sign", "");
            return order;
        });
        server.route("Pay/WxPay", request -> {
            accounts.coach(request);
            throw new StubServer.Refused("订单未支付");
        });
        // The record of points got (type 1) and spent (type 2): no event here earns or spends any.
        server.route("coach/getIntegralList", request -> {
            accounts.coach(request);
            return Map.of("list", List.of());
        });
    }

    private void offer(StubServer server, String integral, String money) {
        packages.add(Map.of("integral_desc_id", String.valueOf(server.nextId()), "integral", integral, "money", money));
    }

    private Map<String, Map<String, Object>> wages(AccountRoutes.Coach coach) {
        return wages.computeIfAbsent(coach.id, id -> new ConcurrentHashMap<>());
    }

    /** The month of a "yyyy-MM-dd" date, or a refusal. */
    private static String month(String date) {
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new StubServer.Refused("请选择月份");
        return date.substring(0, 7);
    }

    private static double total(Map<String, Object> wage) {
        return wage == null ? 0 : Double.parseDouble((String) wage.get("total_price"));
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String fromProfile(AccountRoutes.Coach coach, String key) {
        JsonObject profile = coach.profile;
        return profile == null || !profile.has(key) ? null : profile.get(key).getAsString();
    }
}
