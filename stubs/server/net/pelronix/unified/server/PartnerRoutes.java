package net.pelronix.unified.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.pelronix.unified.server.AccountRoutes.Coach;
import net.pelronix.unified.server.StubServer.Refused;
import net.pelronix.unified.server.StubServer.Request;

/**
 * Part of the server stand-in: the coach's partners and partner groups, QR codes and friend requests.
 * Partners are other registered coaches. A friend request needs no acceptance (the app lists the
 * new partner at once and has no screen to accept one): both coaches become each other's partner.
 * A group belongs to the coach who made it and holds some of that coach's partners, each with a
 * switch "can see members" (type 1 on, 2 off).
 */
public class PartnerRoutes {
    /**
     * What a QR code of common/build says, by type: 1 add me as a partner, 2 become my member,
     * 3 bind this member's WeChat. The app's scanner takes the id after the "=" of an "/index" text.
     */
    private static final Map<String, String> QR_TEXTS = Map.of("1", "unified://partner/index?coach_id=",
            "2", "unified://member/index?coach_id=", "3", "unified://wechat/index?user_id=");
    /** A group's work records are the table of its partners (WorkRecordActivity: types above 14). */
    private static final int GROUP_TYPE = 15;

    private static class Group {
        final int id, owner;
        final String name;
        /** The partners in it, by coach id. */
        final Map<Integer, GroupMember> members = new ConcurrentHashMap<>();

        Group(int id, int owner, String name) {
            this.id = id;
            this.owner = owner;
            this.name = name;
        }
    }

    private static class GroupMember {
        final int id, coach;
        String type = "2";

        GroupMember(int id, int coach) {
            this.id = id;
            this.coach = coach;
        }
    }

    /** Each coach's partners: the partner's coach id to the partnership's id (the same on both sides). */
    private final Map<Integer, Map<Integer, Integer>> partners = new ConcurrentHashMap<>();
    private final Map<Integer, Group> groups = new ConcurrentHashMap<>();
    private final StubServer server;
    private final AccountRoutes accounts;

    PartnerRoutes(StubServer server) {
        this.server = server;
        accounts = server.accounts;
        server.route("common/build", this::build);
        server.route("coach/getCoachInfos", request -> {
            Coach coach = coach(request.get("user_id"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", coach.id);
            info.put("user_head", profile(coach, "user_head"));
            info.put("user_name", coach.userName);
            info.put("occupation", profile(coach, "occupation"));
            info.put("skill", profile(coach, "skill"));
            info.put("address", profile(coach, "address"));
            return info;
        });
        server.route("coach/addPartner", request -> {
            Coach me = accounts.coach(request);
            Coach other = coach(request.get("friends_id"));
            if (other == me) throw new Refused("不能添加自己");
            if (partners(me.id).containsKey(other.id)) throw new Refused("已经是伙伴了");
            int id = server.nextId();
            partners(me.id).put(other.id, id);
            partners(other.id).put(me.id, id);
            return null;
        });
        server.route("coach/getPartnerList", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            partners(accounts.coach(request).id).entrySet().stream().sorted(Map.Entry.comparingByValue())
                    .forEach(partner -> {
                        Map<String, Object> row = row(partner.getKey());
                        if (row == null) return;
                        row.put("partner_id", String.valueOf(partner.getValue()));
                        row.put("status", 1);
                        rows.add(row);
                    });
            return page(rows, request);
        });
        server.route("coach/delFriends", request -> {
            int me = accounts.coach(request).id;
            int other = toInt(request.get("friends_id"));
            if (!String.valueOf(partners(me).get(other)).equals(request.get("group_id"))) {
                throw new Refused("伙伴不存在");
            }
            partners(me).remove(other);
            partners(other).remove(me);
            for (Group group : groups.values()) {
                if (group.owner == me) group.members.remove(other);
                if (group.owner == other) group.members.remove(me);
            }
            return null;
        });
        server.route("coach/getGroupList", request -> {
            int me = accounts.coach(request).id;
            return Map.of("list", groups.values().stream().filter(group -> group.owner == me)
                    .sorted(Comparator.comparingInt(group -> group.id))
                    .map(group -> Map.of("group_id", group.id, "group_name", group.name, "type", GROUP_TYPE))
                    .collect(Collectors.toList()));
        });
        server.route("coach/addGroup", request -> {
            int me = accounts.coach(request).id;
            String name = request.get("group_name").trim();
            if (name.isEmpty()) throw new Refused("请输入小组名称");
            Group group = new Group(server.nextId(), me, name);
            groups.put(group.id, group);
            return null;
        });
        server.route("coach/getGroupMemberList", request -> {
            int me = accounts.coach(request).id;
            Group group = groups.get(toInt(request.get("group_id")));
            List<Map<String, Object>> rows = new ArrayList<>();
            // As a query by group: a group that is gone (or not the coach's) has no partners.
            if (group == null || group.owner != me) return page(rows, request);
            group.members.values().stream().sorted(Comparator.comparingInt(member -> member.id)).forEach(member -> {
                Map<String, Object> row = row(member.coach);
                if (row == null) return;
                row.put("group_id", String.valueOf(group.id));
                row.put("group_member_id", String.valueOf(member.id));
                row.put("status", 2);
                row.put("type", member.type);
                rows.add(row);
            });
            return page(rows, request);
        });
        server.route("coach/addGroupMember", request -> {
            Group group = group(request);
            List<Integer> chosen = new ArrayList<>();
            for (String id : request.get("friends_id").split(",")) {
                if (!partners(group.owner).containsKey(toInt(id))) throw new Refused("只能添加你的伙伴");
                chosen.add(toInt(id));
            }
            for (int coach : chosen) {
                group.members.computeIfAbsent(coach, partner -> new GroupMember(server.nextId(), partner));
            }
            return null;
        });
        server.route("coach/handleGroup", request -> {
            GroupMember member = group(request).members.get(toInt(request.get("coach_id")));
            if (member == null) throw new Refused("成员不存在");
            member.type = "1".equals(request.get("type")) ? "1" : "2";
            return null;
        });
        server.route("coach/delGroupMember", request -> {
            String memberId = request.get("group_member_id");
            if (!group(request).members.values().removeIf(member -> String.valueOf(member.id).equals(memberId))) {
                throw new Refused("成员不存在");
            }
            return null;
        });
        server.route("coach/delGroup", request -> {
            groups.remove(group(request).id);
            return null;
        });
    }

    /** My card and a QR code of the text the type asks for, stored as an upload it serves back. */
    private Object build(Request request) {
        Coach me = accounts.coach(request);
        String type = request.get("type");
        if (!QR_TEXTS.containsKey(type)) throw new Refused("参数错误");
        int named = type.equals("3") ? server.members.member(request, false).id : me.id;
        String url = "uploads/qr_" + type + "_" + named + ".png";
        server.uploads.put(url, qrCode(QR_TEXTS.get(type) + named));
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("url", server.address(url));
        card.put("user_head", profile(me, "user_head"));
        card.put("user_name", me.userName);
        card.put("occupation", profile(me, "occupation"));
        card.put("start_work_time", profile(me, "start_work_time"));
        return card;
    }

    private static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<Integer, Integer> partners(int coach) {
        return partners.computeIfAbsent(coach, id -> new ConcurrentHashMap<>());
    }

    /** The group the request's group_id names, if it is the coach's. */
    private Group group(Request request) {
        int me = accounts.coach(request).id;
        Group group = groups.get(toInt(request.get("group_id")));
        if (group == null || group.owner != me) throw new Refused("小组不存在");
        return group;
    }

    /** The registered coach with this id. */
    private Coach coach(String id) {
        Coach coach = accounts.coachById(toInt(id));
        if (coach == null) throw new Refused("该教练不存在");
        return coach;
    }

    /** A partner's row (PartnerListModel.ListBean), or null when the coach is gone. */
    private Map<String, Object> row(int id) {
        Coach coach = accounts.coachById(id);
        if (coach == null) return null;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("coach_id", String.valueOf(id));
        row.put("friends_id", String.valueOf(id));
        row.put("user_name", coach.userName);
        row.put("user_head", profile(coach, "user_head"));
        row.put("occupation", profile(coach, "occupation"));
        row.put("company", profile(coach, "company"));
        return row;
    }

    /** {count, list}: the rows whose name has the keyword; the page asked for, or all without one. */
    private static Object page(List<Map<String, Object>> rows, Request request) {
        List<Map<String, Object>> found = rows.stream()
                .filter(row -> ((String) row.get("user_name")).contains(request.get("keyword")))
                .collect(Collectors.toList());
        int page = toInt(request.get("page"));
        int from = Math.min(found.size(), (page - 1) * MemberRoutes.PAGE_SIZE);
        return Map.of("count", found.size(),
                "list", page < 1 ? found : found.subList(from, Math.min(found.size(), from + MemberRoutes.PAGE_SIZE)));
    }

    private static String profile(Coach coach, String key) {
        return coach.profile == null || !coach.profile.has(key) ? "" : coach.profile.get(key).getAsString();
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The request's group's owner and its partners: all, or only those who may see members. */
    public List<Integer> groupCoaches(Request request, boolean all) {
        Group group = group(request);
        List<Integer> coaches = new ArrayList<>(List.of(group.owner));
        group.members.values().stream().sorted(Comparator.comparingInt(member -> member.id))
                .filter(member -> all || "1".equals(member.type)).forEach(member -> coaches.add(member.coach));
        return coaches;
    }

    /** How many partners the coach has. */
    public int partnerCount(Coach coach) {
        return partners(coach.id).size();
    }
}
