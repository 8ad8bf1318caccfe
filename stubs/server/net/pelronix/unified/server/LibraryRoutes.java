package net.pelronix.unified.server;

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
 */
public class LibraryRoutes {
    private static final int PAGE_SIZE = 20;

    /** A category; pid is its tab or its first-level category. */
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
            List<Category> list = children(number(request.get("pid")));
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
            Category two = category(tab, field(body, "two_id"), field(body, "two_name"));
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
        // An entry's detail: who made it, its likes and the coaches' messages on it (type 5).
        server.route("index/getWorkWarehouseDetail", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            String id = request.get("work_warehouse_id");
            Entry entry = null;
            for (Entry each : entries) if (String.valueOf(each.work_warehouse_id).equals(id) && visible(each, coach)) entry = each;
            if (entry == null) throw new StubServer.Refused("工作库不存在");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("is_myself", entry.coach == coach.id ? 1 : 2);
            info.put("button_type", entry.coach == coach.id ? 1 : 2);
            info.put("cate_name", tabs.get(entry.tab) + "·" + entry.name_text + "·" + entry.name);
            info.put("coach_name", server.accounts.coachById(entry.coach).userName);
            info.put("create_time", String.valueOf(entry.created));
            info.put("like_num", server.articles.likeCount(id));
            info.put("open_id", entry.open_id);
            info.put("open_name", entry.open_name);
            info.put("tag_id", entry.tag_id);
            info.put("tag_name", "");
            return Map.of("info", info, "list", List.of(), "news", server.articles.thread(5, id, coach));
        });
    }

    private void seed(int tab, String name, String... subs) {
        Category first = new Category(server.nextId(), name, tab);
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
