package net.pelronix.unified.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the server stand-in: the Work tab: the day's work items, adding, reserving and deleting them;
 * a member's appointments (the items added for the member).
 */
public class WorkRoutes {
    private static final int PAGE_SIZE = 20;

    /** A work item; its plain fields are the ones index/index lists (IndexDataModel.ListBean). */
    static class Item {
        transient String coach;
        transient String date;
        transient List<String> partners;
        transient String remark;
        String working_id;
        int cate_id;
        String cate_name;
        String work_warehouse_id;
        String work_warehouse_name;
        String start_time;
        String end_time;
        /** 1 open (the reserve switch shows), 2 done. */
        int status = 1;
        int is_reserve;
        String user_ids;
        String user_names;
        String user_name;
    }

    private final List<Item> items = new CopyOnWriteArrayList<>();

    WorkRoutes(StubServer server) {
        server.route("index/index", request -> {
            // A coach's own day, or the coach user_id names (a partner's arrangement).
            String caller = String.valueOf(server.accounts.coach(request).id);
            String coach = request.get("user_id").isEmpty() ? caller : request.get("user_id");
            List<Item> day = new ArrayList<>();
            for (Item item : items) {
                if (item.date.equals(request.get("date"))
                        && (item.coach.equals(coach) || item.partners.contains(coach))) day.add(item);
            }
            day.sort(Comparator.comparing(item -> item.start_time));
            int page = request.get("page").isEmpty() ? 1 : Integer.parseInt(request.get("page"));
            int from = Math.min(day.size(), (page - 1) * PAGE_SIZE);
            return Map.of("list", day.subList(from, Math.min(day.size(), from + PAGE_SIZE)));
        });
        server.route("index/addWorking", request -> {
            Item item = new Item();
            item.coach = String.valueOf(server.accounts.coach(request).id);
            item.date = request.get("date");
            item.start_time = request.get("start_time");
            item.end_time = request.get("end_time");
            if (!item.date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new StubServer.Refused("请选择日期");
            if (item.start_time.isEmpty() || item.end_time.isEmpty()) throw new StubServer.Refused("请选择时间");
            if (item.end_time.compareTo(item.start_time) <= 0) throw new StubServer.Refused("结束时间要晚于开始时间");
            item.working_id = String.valueOf(server.nextId());
            item.cate_id = request.get("cate_id").isEmpty() ? 0 : Integer.parseInt(request.get("cate_id"));
            item.cate_name = request.get("cate_name");
            item.work_warehouse_id = request.get("work_warehouse_id");
            item.work_warehouse_name = request.get("work_warehouse_name");
            item.user_ids = request.get("user_ids");
            item.user_names = request.get("user_names");
            item.user_name = item.user_names;
            item.partners = Arrays.asList(request.get("coach_ids").split(","));
            item.remark = request.get("remark");
            items.add(item);
            return null;
        });
        // A member's appointments: the work items added for that member, by their day and time.
        server.route("Applets/getMyAppointmentList", request -> {
            String member = String.valueOf(server.members.member(request, false).id);
            List<Map<String, String>> booked = new ArrayList<>();
            for (Item item : items) {
                if (!Arrays.asList(item.user_ids.split(",")).contains(member)) continue;
                booked.add(Map.of("date", item.date, "start_time", item.start_time, "end_time", item.end_time, "cate_name", item.cate_name));
            }
            booked.sort(Comparator.comparing((Map<String, String> row) -> row.get("date") + row.get("start_time")));
            return Map.of("list", booked);
        });
        server.route("index/delWorking", request -> {
            items.remove(item(server, request));
            return null;
        });
        server.route("index/isReserve", request -> {
            item(server, request).is_reserve = "1".equals(request.get("is_reserve")) ? 1 : 0;
            return null;
        });
    }

    /** The item working_id names, of the caller or of a coach it works with. */
    private Item item(StubServer server, StubServer.Request request) {
        String coach = String.valueOf(server.accounts.coach(request).id);
        for (Item item : items) {
            if (item.working_id.equals(request.get("working_id"))
                    && (item.coach.equals(coach) || item.partners.contains(coach))) return item;
        }
        throw new StubServer.Refused("该工作不存在");
    }
}
