package net.pelronix.unified.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: categories (common/getCategoryList) and the other common/ paths.
 * The categories are reference data the app only reads: a few of each type, seeded here.
 */
public class CommonRoutes {
    /** The categories of each type: {id, name} and, for a two-level type, its sub list. */
    private final Map<String, List<Map<String, Object>>> categories = new HashMap<>();
    private final StubServer server;

    CommonRoutes(StubServer server) {
        this.server = server;
        seed("OccupationCate", category("健身教练"), category("私人教练"), category("康复师"),
                category("营养师"), category("其他"));
        seed("SkillCate", category("增肌"), category("减脂"), category("体态矫正"), category("康复训练"),
                category("普拉提"), category("瑜伽"), category("其他"));
        seed("QualificationsCate", category("国家职业资格证书"), category("体能训练师证书"),
                category("运动康复师证书"), category("急救员证书"));
        // Where new clients come from (the work plan's and the work record's development rows).
        seed("ExploitativeCate", category("转介"), category("拉新"), category("场开"), category("其他"));
        // A member's customer category in a sale consultation (其他: the coach types one).
        seed("CustomerCate", category("潜在客户"), category("意向客户"), category("成交客户"), category("其他"));
        // The Work tab opens a screen by these sub-category ids (WorkFragment), and AddWorkActivity
        // asks for a member under 销售事项.
        seed("WorkCate", group("上课", sub(74, "上课")),
                group("会员维护", sub(744, "会员维护"), sub(742, "测试评估"), sub(741, "饮食计划"),
                        sub(740, "运动处方"), sub(739, "运动计划")),
                group("销售事项", sub(726, "销售")));
        // The health-check items (body tests, classes), illnesses, questionnaire categories,
        // exercise-prescription categories and the work library's action tags.
        seed("healthy", category("良好"), category("疲劳"), category("肌肉酸痛"), category("关节不适"));
        seed("illnesscate", category("无"), category("高血压"), category("糖尿病"), category("心脏病"));
        seed("EvaluationCate", group("健康评估", sub(server.nextId(), "健康问卷"), sub(server.nextId(), "运动风险")),
                group("体能评估", sub(server.nextId(), "体能问卷")));
        seed("prescriptioncate", group("有氧训练", sub(server.nextId(), "跑步"), sub(server.nextId(), "游泳")),
                group("力量训练", sub(server.nextId(), "上肢"), sub(server.nextId(), "下肢")));
        seed("staminacate", category("力量"), category("耐力"), category("柔韧"), category("平衡"));
        // Who may see a tool or a library entry: "0" is every coach (LibraryRoutes).
        server.route("index/getOpenList", request -> Map.of("list", List.of(
                Map.of("open_id", "0", "open_name", "所有人"), Map.of("open_id", "1", "open_name", "仅自己"))));
        server.route("common/getCategoryList", request -> {
            List<Map<String, Object>> all = categories.get(request.get("type"));
            if (all == null) throw new StubServer.Refused("没有这个分类");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> category : all) {
                if (((String) category.get("name")).contains(request.get("keyword"))) list.add(category);
            }
            return Map.of("list", list);
        });
    }

    /** The name of the category with this id ("group·sub" for a second-level one), "" when none has it. */
    @SuppressWarnings("unchecked")
    public String name(String id) {
        for (List<Map<String, Object>> list : categories.values()) {
            for (Map<String, Object> category : list) {
                if (String.valueOf(category.get("id")).equals(id)) return (String) category.get("name");
                for (Map<String, Object> sub : (List<Map<String, Object>>) category.getOrDefault("sub", List.of())) {
                    if (String.valueOf(sub.get("id")).equals(id)) return category.get("name") + "·" + sub.get("name");
                }
            }
        }
        return "";
    }

    @SafeVarargs
    private void seed(String type, Map<String, Object>... list) {
        categories.put(type, Arrays.asList(list));
    }

    @SafeVarargs
    private Map<String, Object> group(String name, Map<String, Object>... subs) {
        Map<String, Object> group = category(name);
        group.put("sub", Arrays.asList(subs));
        return group;
    }

    /** A category with the id the app keys on. */
    private static Map<String, Object> sub(int id, String name) {
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("id", id);
        sub.put("name", name);
        return sub;
    }

    private Map<String, Object> category(String name) {
        return sub(server.nextId(), name);
    }
}
