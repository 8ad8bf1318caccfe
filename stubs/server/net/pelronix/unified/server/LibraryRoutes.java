package net.pelronix.unified.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the server stand-in: the work library: entries by category, searched, made, renamed and
 * deleted, and their details.
 * The library has four tabs the app switches on (29 动作库, 60 课程库, 61 运动医学, 62 运动处方); under
 * each, two levels of categories (a few seeded), under the second level the coaches' entries.
 * Entries open to all (open_id "0") are seen by every coach, the others by their owner only.
 * An entry holds modules (index/addModeData with is_type 2), which its owner edits and saves; a coach
 * may copy another's entry into his library, the copy seen by him only until he opens it.
 */
public class LibraryRoutes {
    private static final int PAGE_SIZE = 20;

    /** A category; pid is its first-level category, or its tab negated (apart from the ids). */
    static class Category {
        final int id;
        final String name;
        transient final int pid;

        Category(int id, String name, int pid) {
            this.id = id;
            this.name = name;
            this.pid = pid;
        }
    }

    /** An entry; its plain fields are the ones the library lists (SportsLibraryModel.List3Bean). */
    static class Entry {
        transient int coach;
        transient int tab;
        transient String open_id;
        transient String open_name;
        transient String tag_id;
        transient long created;
        /** The entry this one was copied from, 0 for none. */
        transient int source;
        int work_warehouse_id;
        int pid;
        String name;
        String name_text;
        String tool_name;
    }

    private final Map<Integer, String> tabs = new LinkedHashMap<>();
    private final List<Category> categories = new CopyOnWriteArrayList<>();
    private final List<Entry> entries = new CopyOnWriteArrayList<>();
    private final StubServer server;

    LibraryRoutes(StubServer server) {
        this.server = server;
        tabs.put(29, "动作库");
        tabs.put(60, "课程库");
        tabs.put(61, "运动医学");
        tabs.put(62, "运动处方");
        seed(29, "上肢", "胸部", "背部");
        seed(29, "下肢", "腿部");
        seed(60, "团课", "燃脂");
        seed(61, "康复", "膝关节");
        seed(62, "减脂", "有氧");
        server.route("index/getWorkWarehouseList", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            List<Category> list = children(-number(request.get("pid")));
            List<Category> list2 = list.isEmpty() ? List.of() : children(list.get(0).id);
            List<Entry> list3 = new ArrayList<>();
            if (!list2.isEmpty()) {
                for (Entry entry : entries(coach, list2.get(0).id)) {
                    if (entry.name.contains(request.get("keyword"))) list3.add(entry);
                }
            }
            return Map.of("list", list, "list2", list2, "list3", list3);
        });
        server.route("index/getSecondWorkWarehouseList", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            List<Category> list = children(number(request.get("pid")));
            return Map.of("list", list, "sub", list.isEmpty() ? List.of() : entries(coach, list.get(0).id));
        });
        server.route("index/getThreeWorkWarehouseList", request ->
                Map.of("list", entries(server.accounts.coach(request), number(request.get("pid")))));
        server.route("index/getWorkWarehouseSelect", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            List<Map<String, String>> found = new ArrayList<>();
            for (Entry entry : entries) {
                if (!visible(entry, coach) || !entry.name.contains(request.get("keyword"))
                        || !(request.get("pid").isEmpty() || request.get("pid").equals(String.valueOf(entry.tab)))) {
                    continue;
                }
                Map<String, String> row = new LinkedHashMap<>();
                AccountRoutes.Coach owner = server.accounts.coachById(entry.coach);
                row.put("work_warehouse_id", String.valueOf(entry.work_warehouse_id));
                row.put("cate_id", String.valueOf(entry.tab));
                row.put("cate_name", tabs.get(entry.tab));
                row.put("pid", String.valueOf(entry.pid));
                row.put("tool_name", entry.tool_name);
                row.put("name_text", entry.name_text);
                row.put("open_id", entry.open_id);
                row.put("coach_id", String.valueOf(entry.coach));
                row.put("coach_name", owner.userName);
                row.put("coach_head", "");
                row.put("create_time", String.valueOf(entry.created));
                found.add(row);
            }
            int page = request.get("page").isEmpty() ? 1 : Integer.parseInt(request.get("page"));
            int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
            return Map.of("list", found.subList(from, Math.min(found.size(), from + PAGE_SIZE)));
        });
        // The library screen deletes a category (type 1) or an entry (type 2); the search screen
        // deletes entries and sends no type; the tool list sends a tool_id.
        server.route("index/delWorkwarehouse", request -> {
            if (!request.get("tool_id").isEmpty()) return server.tools.delete(request);
            AccountRoutes.Coach coach = server.accounts.coach(request);
            if ("1".equals(request.get("type"))) {
                int id = number(request.get("work_warehouse_id"));
                categories.removeIf(category -> category.id == id || category.pid == id);
            } else {
                entries.remove(own(coach, request.get("work_warehouse_id"), "不能删除该工作库"));
            }
            return null;
        });
        server.route("index/updateWorkwarehouseName", request -> {
            Entry entry = own(server.accounts.coach(request), request.get("work_warehouse_id"), "不能修改该工作库");
            if (request.get("tool_name").isEmpty()) throw new StubServer.Refused("请输入动作名称");
            entry.name = request.get("tool_name");
            entry.tool_name = entry.name;
            return null;
        });
        // ProductionLibraryActivity sends a JSON body; a level typed in (其他) comes with id 0 and
        // becomes a new category.
        server.route("index/addWorkwarehouse", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            JsonObject body = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
            int tab = number(field(body, "first_id"));
            if (!tabs.containsKey(tab)) throw new StubServer.Refused("请选择一级菜单");
            Category two = category(-tab, field(body, "two_id"), field(body, "two_name"));
            Category three = category(two.id, field(body, "three_id"), field(body, "three_name"));
            if (field(body, "four_name").isEmpty()) throw new StubServer.Refused("请输入四级菜单");
            Entry entry = new Entry();
            entry.coach = coach.id;
            entry.tab = tab;
            entry.pid = three.id;
            entry.work_warehouse_id = server.nextId();
            entry.name = field(body, "four_name");
            entry.tool_name = entry.name;
            entry.name_text = two.name + "·" + three.name;
            entry.open_id = field(body, "open_id");
            entry.open_name = field(body, "open_name");
            entry.tag_id = field(body, "tag_id");
            entry.created = System.currentTimeMillis() / 1000;
            entries.add(entry);
            server.articles.owner(5, String.valueOf(entry.work_warehouse_id), coach);
            return Map.of("workWarehouseId", entry.work_warehouse_id);
        });
        // An entry's detail: who made it, its modules, its likes and the coaches' messages on it (type 5).
        server.route("index/getWorkWarehouseDetail", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            String id = request.get("work_warehouse_id");
            Entry entry = visible(coach, id);
            Entry copy = copy(coach, entry.work_warehouse_id);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("is_myself", entry.coach == coach.id ? 1 : 2);
            info.put("button_type", entry.coach == coach.id ? 1 : 2);
            info.put("button_status", copy == null ? 0 : 1);
            info.put("my_work_warehouse_id", copy == null ? 0 : copy.work_warehouse_id);
            info.put("cate_name", tabs.get(entry.tab) + "·" + entry.name_text + "·" + entry.name);
            info.put("coach_name", server.accounts.coachById(entry.coach).userName);
            info.put("create_time", String.valueOf(entry.created));
            info.put("like_num", server.articles.likeCount(id));
            info.put("open_id", entry.open_id);
            info.put("open_name", entry.open_name);
            info.put("tag_id", entry.tag_id);
            List<String> tags = new ArrayList<>();
            for (String tag : entry.tag_id.split(",")) tags.add(server.common.name(tag));
            info.put("tag_name", String.join(",", tags));
            return Map.of("info", info, "list", modules(entry), "news", server.articles.thread(5, id, coach));
        });
        // The entry's modules alone (ProductionLibraryActivity sends the entry's id as tool_id).
        server.route("index/getWorkwarehouseDetails", request ->
                Map.of("sub", modules(visible(server.accounts.coach(request), request.get("tool_id")))));
        // The owner saves his entry: its modules as edited (they name the entry), and who sees it
        // and its tags when sent.
        server.route("index/updateWorkwarehouse", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            JsonObject body = request.json.getAsJsonObject();
            JsonArray sub = body.has("sub") ? body.getAsJsonArray("sub") : new JsonArray();
            if (sub.isEmpty()) throw new StubServer.Refused("请添加模块");
            String first = field(sub.get(0).getAsJsonObject(), "id");
            Entry entry = null;
            for (Entry each : entries) {
                for (JsonObject module : modules(each)) if (field(module, "id").equals(first)) entry = each;
            }
            if (entry == null) throw new StubServer.Refused("工作库不存在");
            entry = own(coach, String.valueOf(entry.work_warehouse_id), "不能修改该工作库");
            List<JsonObject> modules = new ArrayList<>();
            for (JsonElement module : sub) {
                JsonObject row = module.getAsJsonObject().deepCopy();
                if (field(row, "id").isEmpty()) row.addProperty("id", String.valueOf(server.nextId()));
                modules.add(row);
            }
            modules(entry).clear();
            modules(entry).addAll(modules);
            if (body.has("open_id") && !field(body, "open_id").isEmpty()) {
                entry.open_id = field(body, "open_id");
                entry.open_name = field(body, "open_name");
            }
            if (body.has("tag_id")) entry.tag_id = field(body, "tag_id");
            return null;
        });
        // Type 1 copies another's entry into the coach's library (or finds the copy he has), seen
        // by him only; type 2 takes the copy out again.
        server.route("index/copyWorkwarehouse", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            Entry entry = visible(coach, request.get("work_warehouse_id"));
            Entry copy = copy(coach, entry.work_warehouse_id);
            if ("2".equals(request.get("type"))) {
                if (copy != null) entries.remove(copy);
                return Map.of("work_warehouse_id", String.valueOf(entry.work_warehouse_id));
            }
            if (copy == null) {
                copy = new Entry();
                copy.coach = coach.id;
                copy.source = entry.work_warehouse_id;
                copy.tab = entry.tab;
                copy.pid = entry.pid;
                copy.work_warehouse_id = server.nextId();
                copy.name = entry.name;
                copy.tool_name = entry.tool_name;
                copy.name_text = entry.name_text;
                copy.open_id = "1";
                copy.open_name = "仅自己";
                copy.tag_id = entry.tag_id;
                copy.created = System.currentTimeMillis() / 1000;
                for (JsonObject module : modules(entry)) {
                    JsonObject row = module.deepCopy();
                    row.addProperty("id", String.valueOf(server.nextId()));
                    modules(copy).add(row);
                }
                entries.add(copy);
                server.articles.owner(5, String.valueOf(copy.work_warehouse_id), coach);
            }
            return Map.of("work_warehouse_id", String.valueOf(copy.work_warehouse_id));
        });
        // The exercise-prescription templates: the entries of 运动处方 the coach sees.
        server.route("index/sportList", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Entry entry : entries) {
                if (entry.tab == 62 && visible(entry, coach)) list.add(Map.of("toolId", entry.work_warehouse_id, "toolName", entry.name));
            }
            return Map.of("list", list);
        });
    }

    /**
     * Modules added to an entry (index/addModeData with is_type 2, handed on by ToolRoutes). An
     * action picked from the library (add_action) names the action's entry in its value, its name as
     * the title; the others come as the coach made them.
     */
    public Object addModules(StubServer.Request request) {
        JsonObject body = request.json.getAsJsonObject();
        AccountRoutes.Coach coach = server.accounts.coach(request);
        Entry entry = own(coach, field(body, "tool_id"), "不能修改该工作库");
        JsonArray sub = body.has("sub") && body.get("sub").isJsonArray() ? body.getAsJsonArray("sub") : new JsonArray();
        if (sub.size() == 0) throw new StubServer.Refused("你还没有选中要添加的模块");
        for (JsonElement element : sub) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject module = new JsonObject();
            module.addProperty("id", String.valueOf(server.nextId()));
            module.addProperty("title", field(sent, "title"));
            module.addProperty("type", field(sent, "type"));
            JsonArray values = new JsonArray();
            for (JsonElement each : sent.has("value") ? sent.getAsJsonArray("value") : new JsonArray()) {
                JsonObject value = new JsonObject();
                if ("add_action".equals(field(sent, "type"))) {
                    Entry action = visible(coach, field(each.getAsJsonObject(), "value"));
                    module.addProperty("work_warehouse_id", String.valueOf(action.work_warehouse_id));
                    value.addProperty("title", action.name);
                    value.addProperty("tool_name", action.name);
                    value.addProperty("desc", "");
                    value.addProperty("work_warehouse_id", String.valueOf(action.work_warehouse_id));
                } else {
                    value.addProperty("value", field(each.getAsJsonObject(), "value"));
                    value.addProperty("title", field(each.getAsJsonObject(), "title"));
                }
                values.add(value);
            }
            module.add("value", values);
            if (sent.has("content")) module.add("content", sent.get("content"));
            modules(entry).add(module);
        }
        return null;
    }

    /** The name of the entry of this id (a prescription's template), "" for none. */
    public String name(String id) {
        for (Entry entry : entries) if (String.valueOf(entry.work_warehouse_id).equals(id)) return entry.name;
        return "";
    }

    /** The entry of this id the coach may see. */
    Entry visible(AccountRoutes.Coach coach, String id) {
        for (Entry entry : entries) {
            if (String.valueOf(entry.work_warehouse_id).equals(id) && visible(entry, coach)) return entry;
        }
        throw new StubServer.Refused("工作库不存在");
    }

    /** The coach's copy of the entry of this id, or null. */
    private Entry copy(AccountRoutes.Coach coach, int id) {
        for (Entry entry : entries) if (entry.source == id && entry.coach == coach.id) return entry;
        return null;
    }

    /** Takes the module of this id out of the coach's own entry that has it; false when none has. */
    boolean removeModule(AccountRoutes.Coach coach, String id) {
        for (Entry entry : entries) {
            if (entry.coach == coach.id && modules(entry).removeIf(module -> id.equals(field(module, "id")))) return true;
        }
        return false;
    }

    /** An entry's modules (WorkWarehouseDetailModel.ListBean rows), kept with the tools' (index/delMode). */
    List<JsonObject> modules(Entry entry) {
        return server.tools.entryModules(String.valueOf(entry.work_warehouse_id));
    }

    private void seed(int tab, String name, String... subs) {
        Category first = new Category(server.nextId(), name, -tab);
        categories.add(first);
        for (String sub : subs) categories.add(new Category(server.nextId(), sub, first.id));
    }

    private List<Category> children(int pid) {
        List<Category> list = new ArrayList<>();
        for (Category category : categories) if (category.pid == pid) list.add(category);
        return list;
    }

    private List<Entry> entries(AccountRoutes.Coach coach, int pid) {
        List<Entry> list = new ArrayList<>();
        for (Entry entry : entries) if (entry.pid == pid && visible(entry, coach)) list.add(entry);
        return list;
    }

    private static boolean visible(Entry entry, AccountRoutes.Coach coach) {
        return entry.coach == coach.id || "0".equals(entry.open_id);
    }

    /** The coach's own entry of this id; another's is refused with message. */
    private Entry own(AccountRoutes.Coach coach, String id, String message) {
        for (Entry entry : entries) {
            if (String.valueOf(entry.work_warehouse_id).equals(id)) {
                if (entry.coach != coach.id) throw new StubServer.Refused(message);
                return entry;
            }
        }
        throw new StubServer.Refused("工作库不存在");
    }

    /** The category of this id under pid, or a new one of this name when the id is 0. */
    private Category category(int pid, String id, String name) {
        if (number(id) == 0) {
            if (name.isEmpty()) throw new StubServer.Refused("请选择菜单");
            Category category = new Category(server.nextId(), name, pid);
            categories.add(category);
            return category;
        }
        for (Category category : children(pid)) if (category.id == number(id)) return category;
        throw new StubServer.Refused("菜单不存在");
    }

    private static String field(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static int number(String value) {
        return value.matches("\\d+") ? Integer.parseInt(value) : 0;
    }
}
