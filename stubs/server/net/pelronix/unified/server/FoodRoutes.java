package net.pelronix.unified.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in: diet plans: cycles, foods, nutrition assessments and the plans made from them.
 * A plan is computed from the assessment: the daily energy (Mifflin-St Jeor, times the exercise
 * level's factor, plus the target's change) split over breakfast, lunch and dinner (3:4:3), each
 * meal one food the member doesn't avoid, weighed to its share, the foods turning day by day.
 * Each plan saved is recorded in the member's history (type 16) with its first day's meals, which
 * index/getDietPlanDetial reads back. The questionnaire (coach/addUpload) and the coach's chosen
 * foods (coach/getDietPlan) make a plan the same way, of two, three or four meals.
 */
public class FoodRoutes {
    private static final int PAGE_SIZE = 10;
    private static final double[] MEALS = {0.3, 0.4, 0.3};
    private static final String[] SLOTS = {"breakfast", "lunch", "dinner", "snack"};

    /** A food and its values per 100 g. */
    static class Food {
        final int id;
        final String name;
        final double energy, protein, fat, fiber, carbohydrate;

        Food(int id, String name, double energy, double protein, double fat, double fiber, double carbohydrate) {
            this.id = id;
            this.name = name;
            this.energy = energy;
            this.protein = protein;
            this.fat = fat;
            this.fiber = fiber;
            this.carbohydrate = carbohydrate;
        }

        /** The FoodItem of a portion of this food of the given weight in grams. */
        Map<String, Object> portion(long grams) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("food_name", name);
            item.put("image", "");
            item.put("weight", String.valueOf(grams));
            item.put("energy", String.valueOf(Math.round(energy * grams / 100)));
            item.put("protein", String.format("%.1f", protein * grams / 100));
            item.put("fat", String.format("%.1f", fat * grams / 100));
            item.put("fiber", String.format("%.1f", fiber * grams / 100));
            item.put("carbohydrate", String.format("%.1f", carbohydrate * grams / 100));
            return item;
        }
    }

    /** A member's assessment for a cycle and the plan made from it. */
    static class Plan {
        final int id;
        String cycle, gender, birthday, height, weight, target, level, createTime;
        List<String> diseases, nofood;
        /** Per day, the meals' foods and their energies. */
        final List<Food[]> days = new ArrayList<>();
        long energy;
        /** Each meal's share of the energy and its place (an index of SLOTS). */
        double[] shares = MEALS;
        int[] slots = {0, 1, 2};

        Plan(int id) {
            this.id = id;
        }
    }

    private final Map<Integer, Food> foods = new LinkedHashMap<>();
    private final Map<String, String> diseases = new LinkedHashMap<>(), targets = new LinkedHashMap<>(), levels = new LinkedHashMap<>();
    private final Map<String, Integer> targetChange = Map.of("1", -400, "2", 0, "3", 300);
    private final Map<String, Double> levelFactor = Map.of("1", 1.2, "2", 1.375, "3", 1.55);
    /** The sessions (numbers) of a stage of a cycle. */
    private static final int SESSIONS = 3;
    /** Cycle id to name: three cycles of four weeks (sub ids: the cycle's own for its whole, cycle * 10 + week). */
    private final Map<String, String> cycles = new LinkedHashMap<>();
    /** Plans by member id and cycle id ("12/3"). */
    private final Map<String, Plan> plans = new ConcurrentHashMap<>();
    /** The diet records by member and history id ("12/40"): the date and meals of the plan saved. */
    private final Map<String, Map<String, Object>> records = new ConcurrentHashMap<>();
    /** The questionnaire answers (coach/addUpload) by member id. */
    private final Map<Integer, Map<String, String>> answers = new ConcurrentHashMap<>();

    FoodRoutes(StubServer server) {
        Object[][] seed = {{"燕麦", 367, 15.0, 6.7, 5.3, 61.6}, {"鸡蛋", 144, 13.3, 8.8, 0.0, 2.8}, {"米饭", 116, 2.6, 0.3, 0.3, 25.9},
                {"鸡胸肉", 133, 19.4, 5.0, 0.0, 2.5}, {"西兰花", 36, 4.1, 0.6, 1.6, 4.3}, {"三文鱼", 139, 17.2, 7.8, 0.0, 0.0},
                {"全麦面包", 246, 8.5, 3.4, 6.0, 45.0}, {"牛肉", 125, 19.9, 4.2, 0.0, 2.0}, {"红薯", 86, 1.6, 0.1, 3.0, 20.1},
                {"豆腐", 81, 8.1, 3.7, 0.4, 4.2}, {"牛奶", 54, 3.0, 3.2, 0.0, 3.4}, {"苹果", 52, 0.2, 0.2, 1.2, 13.5}};
        for (Object[] food : seed) {
            int id = foods.size() + 1;
            foods.put(id, new Food(id, (String) food[0], (Integer) food[1], (Double) food[2], (Double) food[3], (Double) food[4], (Double) food[5]));
        }
        number(diseases, "无", "高血压", "糖尿病");
        number(targets, "减脂", "保持体重", "增肌");
        number(levels, "几乎不运动", "偶尔运动", "经常运动");
        for (int c = 1; c <= 3; c++) {
            cycles.put(String.valueOf(c), "第" + c + "周期");
            for (int w = 1; w <= 4; w++) cycles.put(String.valueOf(c * 10 + w), "第" + c + "周期·第" + w + "周");
        }

        server.route("index/getCycleList", request -> {
            server.accounts.coach(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int c = 1; c <= 3; c++) {
                List<Map<String, Object>> sub = new ArrayList<>();
                // Below a stage, its sessions (the class screens' third column: the number).
                List<Map<String, Object>> sessions = new ArrayList<>();
                for (int n = 1; n <= SESSIONS; n++) sessions.add(Map.of("id", n, "name", "第" + n + "次"));
                sub.add(Map.of("id", c, "name", "整个周期", "sub", sessions));
                for (int w = 1; w <= 4; w++) sub.add(Map.of("id", c * 10 + w, "name", "第" + w + "周", "sub", sessions));
                list.add(Map.of("id", c, "name", cycles.get(String.valueOf(c)), "sub", sub));
            }
            return Map.of("list", list);
        });
        server.route("food/getchronicdisease", request -> {
            List<Map<String, String>> list = new ArrayList<>();
            diseases.forEach((id, name) -> list.add(Map.of("id", id, "name", name)));
            return list;
        });
        server.route("food/getmovingtarget", request -> titled(targets));
        server.route("food/getexerciselevel", request -> titled(levels));
        server.route("food/lists", request -> page(request, 0));
        server.route("food/getreplacefood", request -> page(request, toInt(request.get("foodid"))));
        server.route("food/addDietplan", request -> {
            MemberRoutes.Member member = server.members.member(request, false);
            if (!cycles.containsKey(request.get("cycle_id"))) throw new StubServer.Refused("请选择周期");
            Plan plan = plans.computeIfAbsent(member.id + "/" + request.get("cycle_id"), key -> new Plan(server.nextId()));
            plan.cycle = request.get("cycle_id");
            plan.gender = request.get("gender");
            plan.birthday = request.get("birthday");
            plan.height = request.get("userheight");
            plan.weight = request.get("userweight");
            plan.diseases = ids(request.get("chronicdisease"));
            plan.target = request.get("movingtarget");
            plan.level = request.get("exerciselevel");
            plan.nofood = ids(request.get("nofood"));
            make(plan);
            record(server, request, member, plan);
            return null;
        });
        server.route("index/getDietPlanDetial", request -> {
            Map<String, Object> record = records.get(server.members.member(request, false).id + "/" + request.get("id"));
            if (record == null) throw new StubServer.Refused("饮食记录不存在");
            return record;
        });
        server.route("coach/getFoodList", request -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Food food : foods.values()) {
                if (food.name.contains(request.get("keyword"))) list.add(Map.of("id", String.valueOf(food.id), "cnName", food.name));
            }
            return Map.of("list", list);
        });
        server.route("coach/addUpload", request -> {
            answers.put(server.members.member(request, false).id, new LinkedHashMap<>(request.form));
            return null;
        });
        // The questionnaire's level (0-3) and goal (0 减脂, 1 增肌, 2 平衡); the foods chosen less those it avoids.
        server.route("coach/getDietPlan", request -> {
            MemberRoutes.Member member = server.members.member(request, false);
            Map<String, String> answer = answers.get(member.id);
            if (answer == null) throw new StubServer.Refused("请先填写问卷");
            if (!cycles.containsKey(request.get("cycle_id"))) throw new StubServer.Refused("请选择周期");
            Plan plan = new Plan(server.nextId());
            plan.cycle = request.get("cycle_id");
            double bmr = 10 * toInt(answer.get("weight")) + 6.25 * toInt(answer.get("height")) - 5 * toInt(answer.get("age"))
                    + ("1".equals(answer.get("gender")) ? 5 : -161);
            plan.energy = Math.round(bmr * new double[]{1.2, 1.375, 1.55, 1.725}[Math.min(3, toInt(answer.get("level")))]
                    + new int[]{-400, 300, 0}[Math.min(2, toInt(answer.get("goal")))]);
            int meals = Math.max(2, Math.min(4, toInt(request.get("dietModel")) + 1));
            plan.shares = new double[][]{{0.5, 0.5}, MEALS, {0.3, 0.35, 0.25, 0.1}}[meals - 2];
            plan.slots = new int[][]{{0, 2}, {0, 1, 2}, {0, 1, 2, 3}}[meals - 2];
            List<String> avoided = new ArrayList<>(ids(answer.get("allergic")));
            avoided.addAll(ids(answer.get("intolerance")));
            List<Food> allowed = new ArrayList<>();
            for (String id : ids(request.get("foodId"))) if (foods.containsKey(toInt(id)) && !avoided.contains(id)) allowed.add(foods.get(toInt(id)));
            fill(plan, allowed);
            record(server, request, member, plan);
            return null;
        });
        server.route("food/getDietplanuser", request -> {
            Plan plan = plan(server, request);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cycle", Map.of("id", plan.cycle, "title", cycles.get(plan.cycle)));
            data.put("gender", "1".equals(plan.gender) ? "男" : "女");
            data.put("birthday", plan.birthday);
            data.put("userheight", plan.height);
            data.put("userweight", plan.weight);
            List<Map<String, String>> chosen = new ArrayList<>();
            for (String id : plan.diseases) chosen.add(Map.of("id", id, "title", diseases.get(id)));
            data.put("chronicdisease", chosen);
            data.put("movingtarget", Map.of("id", plan.target, "title", targets.get(plan.target)));
            data.put("exerciselevel", Map.of("id", plan.level, "title", levels.get(plan.level)));
            List<Map<String, String>> nofood = new ArrayList<>();
            for (String id : plan.nofood) nofood.add(Map.of("id", id, "title", foods.get(toInt(id)).name));
            data.put("nofood", nofood);
            return data;
        });
        server.route("food/getDietplans", request -> {
            Plan plan = plan(server, request);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", plan.id);
            data.put("cycle_id", plan.cycle);
            data.put("cycle_title", cycles.get(plan.cycle));
            data.put("create_time", plan.createTime);
            List<String> names = new ArrayList<>();
            for (String id : plan.diseases) names.add(diseases.get(id));
            data.put("remarks", Map.of("title", "慢性病：" + String.join("、", names),
                    "remark", targets.get(plan.target) + "，" + levels.get(plan.level) + "：全天约" + plan.energy + "kcal，早餐30%、午餐40%、晚餐30%"));
            List<Map<String, Object>> content = new ArrayList<>();
            for (Food[] day : plan.days) {
                List<Map<String, Object>> meals = new ArrayList<>();
                for (int m = 0; m < day.length; m++) meals.add(day[m].portion(Math.round(plan.energy * MEALS[m] / day[m].energy * 100)));
                content.add(Map.of("energy", String.valueOf(plan.energy), "data", meals));
            }
            data.put("content", content);
            return data;
        });
        server.route("food/replacefood", request -> {
            Food old = foods.get(toInt(request.get("oldfoodid"))), food = foods.get(toInt(request.get("newfoodid")));
            if (old == null || food == null) throw new StubServer.Refused("食物不存在");
            for (Plan plan : plans.values()) {
                if (plan.id != toInt(request.get("diteplanid"))) continue;
                for (Food[] day : plan.days) Arrays.setAll(day, m -> day[m] == old ? food : day[m]);
                return null;
            }
            throw new StubServer.Refused("饮食计划不存在");
        });
    }

    /** The daily energy and the meals of each day of the plan, from its assessment. */
    private void make(Plan plan) {
        int age = LocalDate.now().getYear() - Integer.parseInt(plan.birthday.substring(0, 4));
        double bmr = 10 * toInt(plan.weight) + 6.25 * toInt(plan.height) - 5 * age + ("1".equals(plan.gender) ? 5 : -161);
        plan.energy = Math.round(bmr * levelFactor.getOrDefault(plan.level, 1.2) + targetChange.getOrDefault(plan.target, 0));
        List<Food> allowed = new ArrayList<>();
        for (Food food : foods.values()) if (!plan.nofood.contains(String.valueOf(food.id))) allowed.add(food);
        fill(plan, allowed);
    }

    /** A week of meals, each one of the allowed foods in turn. */
    private static void fill(Plan plan, List<Food> allowed) {
        if (allowed.isEmpty()) throw new StubServer.Refused("可选食物不足");
        plan.days.clear();
        for (int d = 0; d < 7; d++) {
            Food[] day = new Food[plan.shares.length];
            for (int m = 0; m < day.length; m++) day[m] = allowed.get((d * day.length + m) % allowed.size());
            plan.days.add(day);
        }
        plan.createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** Records the saved plan in the member's history: its date and its first day's meals, each food weighed to its share. */
    private void record(StubServer server, StubServer.Request request, MemberRoutes.Member member, Plan plan) {
        List<List<Map<String, Object>>> meals = new ArrayList<>();
        for (String slot : SLOTS) meals.add(new ArrayList<>());
        Food[] day = plan.days.get(0);
        for (int m = 0; m < day.length; m++) {
            Object energy = day[m].portion(Math.round(plan.energy * plan.shares[m] / day[m].energy * 100)).get("energy");
            meals.get(plan.slots[m]).add(Map.of("name", day[m].name, "pic", "", "energy", energy));
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("date", plan.createTime.substring(0, 10));
        for (int i = 0; i < SLOTS.length; i++) detail.put(SLOTS[i], meals.get(i));
        String coach = server.accounts.coach(request).userName;
        records.put(member.id + "/" + server.members.record(String.valueOf(member.id), "16", plan.id, cycles.get(plan.cycle), coach).id, detail);
    }

    /** A cycle and a session in it as the class screens show them: "第1周期·第1周·第1次". */
    String cycleText(String cycleId, String number) {
        String name = cycles.getOrDefault(cycleId, "");
        return name.isEmpty() || number.isEmpty() ? name : name + "·第" + number + "次";
    }

    /** The member's plan for the request's cycle, or the last one made when no cycle is named. */
    private Plan plan(StubServer server, StubServer.Request request) {
        MemberRoutes.Member member = server.members.member(request, false);
        Plan found = plans.get(member.id + "/" + request.get("cycle_id"));
        if (request.get("cycle_id").isEmpty()) {
            for (Map.Entry<String, Plan> entry : plans.entrySet()) {
                if (entry.getKey().startsWith(member.id + "/") && (found == null || entry.getValue().id > found.id)) found = entry.getValue();
            }
        }
        if (found == null) throw new StubServer.Refused("暂无饮食计划");
        return found;
    }

    /**
     * A picked cycle's text from the cycle list, "运动处方-第1周期-第2周" (the member screens split it
     * at "-" to preselect their picker); "" for none.
     */
    String cycleText(String cycleId) {
        String name = cycles.get(cycleId);
        if (name == null) return "";
        return "运动处方-" + (name.contains("·") ? name.replace("·", "-") : name + "-整个周期");
    }

    /** A page of the foods whose name holds the request's title, less the one excluded. */
    private Map<String, Object> page(StubServer.Request request, int excluded) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Food food : foods.values()) {
            if (food.id != excluded && food.name.contains(request.get("title"))) list.add(food.portion(100));
        }
        int page = Math.max(1, toInt(request.get("page")));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return Map.of("data", list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private static List<Map<String, String>> titled(Map<String, String> options) {
        List<Map<String, String>> list = new ArrayList<>();
        options.forEach((id, title) -> list.add(Map.of("id", id, "title", title)));
        return list;
    }

    /** Puts the names under ids 1, 2, ... in their order. */
    private static void number(Map<String, String> options, String... names) {
        for (String name : names) options.put(String.valueOf(options.size() + 1), name);
    }

    private static List<String> ids(String joined) {
        return joined.isEmpty() ? new ArrayList<>() : Arrays.asList(joined.split(","));
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
