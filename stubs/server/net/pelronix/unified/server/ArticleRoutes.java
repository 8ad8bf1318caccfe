/*
 * Each route registered in the constructor first finds the coach by the request's token, which
 * refuses an unknown one. Messages of every kind sit in one list, picked out by type and pid; rows
 * turns them into app rows, prefixing a reply with the replied-to coach's name and setting
 * is_myself to 1 for the asking coach and 2 otherwise. addMessage puts a notice at the front of
 * the owner's list, where the owner was recorded by addRecruit or owner, and of the replied-to
 * author's list, but never the writer's and never twice for one coach. Lists come in pages of 10:
 * page 2 gives items 10 to 19, an empty page value counts as 1, and a page past the end is empty.
 */
package net.pelronix.unified.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the server stand-in: articles and posts the coach reads and comments on: learning
 * center, recruitment, product introductions, feedback, interaction notices. One store holds the messages of every kind of item, by the type and the item id the app sends
 * (coach/addArticleMessage type 1 recruitment, 4 article, 5 work library, 6 product, 7 feedback);
 * likes are kept by the item id. Articles and products are reference data, seeded here.
 */
public class ArticleRoutes {
    private static final int PAGE_SIZE = 10;

    /** A recruitment post; its plain fields are the ones the list and the detail read. */
    static class Recruit {
        transient AccountRoutes.Coach coach;
        String recruit_id, name, coach_head, coach_name, create_time, price, num, requirement, contact, introduce, address;
        int coach_id, type;
    }

    /** A message (a comment, or with replyTo a reply) on the item pid of a type. */
    static class Message {
        int id, type, status;
        String pid, content;
        AccountRoutes.Coach coach;
        Message replyTo;
    }

    private final List<Map<String, Object>> articles = new ArrayList<>();
    private final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    private final List<Recruit> recruits = new CopyOnWriteArrayList<>();
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    /** The coaches who liked each item, by its id. */
    private final Map<String, Set<Integer>> likes = new ConcurrentHashMap<>();
    /** The coach whose item a "type:pid" names: told of the others' messages on it. */
    private final Map<String, AccountRoutes.Coach> owners = new ConcurrentHashMap<>();
    /** Each coach's interaction notices, newest first. */
    private final Map<Integer, List<Map<String, Object>>> news = new ConcurrentHashMap<>();
    private final StubServer server;

    ArticleRoutes(StubServer server) {
        this.server = server;
        article("热身的重要性", "训练前的热身可以减少受伤。", "&lt;p&gt;每次训练前做十分钟动态热身。&lt;/p&gt;", "训练");
        article("增肌期的饮食", "蛋白质与碳水的搭配。", "&lt;p&gt;每公斤体重每天摄入约1.6克蛋白质。&lt;/p&gt;", "营养");
        article("如何与会员沟通", "把目标拆成每周的小目标。", "&lt;p&gt;每周回顾一次会员的进展。&lt;/p&gt;", "服务");
        product("筋膜枪", "10%", "便携筋膜枪，三档力度。", "运动器材公司，专注康复器材。", "400-000-0001");
        product("蛋白粉", "8%", "乳清蛋白粉，每份含蛋白质24克。", "营养品公司。", "400-000-0002");

        server.route("coach/getArticleList", request -> {
            server.accounts.coach(request);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> article : articles) {
                if (((String) article.get("title") + article.get("abstract")).contains(request.get("keyword"))) {
                    Map<String, Object> row = pick(article, "article_id", "title", "abstract", "type_text", "pics", "coach_name", "coach_head");
                    row.put("like_num", likes(row.get("article_id")));
                    row.put("message_num", messages(4, (String) row.get("article_id")).size());
                    found.add(row);
                }
            }
            return Map.of("list", page(found, request));
        });
        server.route("coach/getArticleDetail", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            for (Map<String, Object> article : articles) {
                if (article.get("article_id").equals(request.get("article_id"))) {
                    Map<String, Object> detail = pick(article, "title", "abstract", "content", "biaoqian", "coach_name", "create_time");
                    detail.put("like_num", likes(request.get("article_id")));
                    detail.put("info", rows(messages(4, request.get("article_id")), coach));
                    return detail;
                }
            }
            throw new StubServer.Refused("文章不存在");
        });
        server.route("coach/setArticleLike", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            if (!likes.computeIfAbsent(request.get("article_id"), id -> ConcurrentHashMap.newKeySet()).add(coach.id)) {
                throw new StubServer.Refused("你已经赞同过了");
            }
            return null;
        });
        server.route("coach/addArticleMessage", this::addMessage);
        server.route("coach/DelArticleMessage", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            Message message = message(request.json.getAsJsonObject().get("id").getAsString());
            if (message.coach != coach) throw new StubServer.Refused("只能删除自己的留言");
            messages.remove(message);
            return null;
        });
        server.route("coach/getFeedback", request -> {
            // Feedback goes to the service: a coach sees only the feedback he sent.
            AccountRoutes.Coach coach = server.accounts.coach(request);
            List<Message> mine = new ArrayList<>();
            for (Message message : messages) {
                if (message.type == 7 && message.coach == coach && String.valueOf(message.status).equals(request.get("status"))) {
                    mine.add(message);
                }
            }
            return Map.of("list", rows(mine, coach));
        });
        server.route("coach/getNewsList", request -> Map.of("list",
                page(news.getOrDefault(server.accounts.coach(request).id, List.of()), request)));
        server.route("coach/getMakeMoneyDetail", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            Map<String, Object> product = products.get(request.get("make_money_id"));
            if (product == null) throw new StubServer.Refused("产品不存在");
            Map<String, Object> detail = new LinkedHashMap<>(product);
            detail.put("info", rows(messages(6, request.get("make_money_id")), coach));
            return detail;
        });
        server.route("coach/getRecruitList", request -> {
            server.accounts.coach(request);
            List<Recruit> found = new ArrayList<>();
            for (Recruit recruit : recruits) {
                String text = recruit.name + recruit.address + recruit.price + (recruit.type == 1 ? "全职" : "兼职");
                if (text.contains(request.get("keyword"))) found.add(0, recruit);
            }
            return Map.of("list", page(found, request));
        });
        server.route("coach/getRecruitDetail", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            Recruit recruit = recruit(request.get("recruit_id"));
            JsonObject detail = StubServer.GSON.toJsonTree(recruit).getAsJsonObject();
            detail.add("info", StubServer.GSON.toJsonTree(rows(messages(1, recruit.recruit_id), coach)));
            return detail;
        });
        server.route("coach/addRecruit", request -> {
            AccountRoutes.Coach coach = server.accounts.coach(request);
            Recruit recruit = new Recruit();
            recruit.coach = coach;
            recruit.recruit_id = String.valueOf(server.nextId());
            recruit.coach_id = coach.id;
            recruit.coach_name = coach.userName;
            recruit.coach_head = head(coach);
            recruit.create_time = String.valueOf(System.currentTimeMillis() / 1000);
            recruit.name = request.get("name");
            recruit.type = Integer.parseInt(request.get("type"));
            recruit.price = request.get("price");
            recruit.num = request.get("num");
            recruit.address = request.get("address");
            recruit.contact = request.get("contact");
            recruit.requirement = request.get("requirement");
            recruit.introduce = request.get("introduce");
            recruits.add(recruit);
            owners.put("1:" + recruit.recruit_id, coach);
            return null;
        });
        server.route("coach/delRecruit", request -> {
            Recruit recruit = recruit(request.get("recruit_id"));
            if (recruit.coach != server.accounts.coach(request)) throw new StubServer.Refused("只能删除自己发布的招聘");
            recruits.remove(recruit);
            return null;
        });
    }

    /**
     * A message on an item (status 1), or a reply to the message reply_id (status 2). The item's
     * owner and the author of the message replied to are told of it, unless they wrote it.
     */
    private Object addMessage(StubServer.Request request) {
        AccountRoutes.Coach coach = server.accounts.coach(request);
        Message message = new Message();
        message.id = server.nextId();
        message.coach = coach;
        message.type = Integer.parseInt(request.get("type"));
        message.status = Integer.parseInt(request.get("status"));
        message.pid = request.get("pid");
        message.content = request.get("content");
        if (message.status == 2) message.replyTo = message(request.get("reply_id"));
        messages.add(message);
        AccountRoutes.Coach owner = owners.get(message.type + ":" + message.pid);
        if (owner != null && owner != coach) notice(owner, message);
        if (message.replyTo != null && message.replyTo.coach != coach && message.replyTo.coach != owner) {
            notice(message.replyTo.coach, message);
        }
        return null;
    }

    private void notice(AccountRoutes.Coach to, Message message) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("pid", message.pid);
        row.put("type", message.type);
        row.put("user_name", message.coach.userName);
        row.put("user_head", head(message.coach));
        row.put("content", message.content);
        news.computeIfAbsent(to.id, id -> new CopyOnWriteArrayList<>()).add(0, row);
    }

    private List<Message> messages(int type, String pid) {
        List<Message> found = new ArrayList<>();
        for (Message message : messages) {
            if (message.type == type && message.pid.equals(pid)) found.add(message);
        }
        return found;
    }

    private Message message(String id) {
        for (Message message : messages) {
            if (String.valueOf(message.id).equals(id)) return message;
        }
        throw new StubServer.Refused("留言不存在");
    }

    /** The messages as the app's rows (RecruitDetailModel.InfoBean), as the coach sees them. */
    private static List<Map<String, Object>> rows(List<Message> messages, AccountRoutes.Coach coach) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Message message : messages) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("news_id", message.id);
            row.put("user_id", message.coach.id);
            row.put("user_head", head(message.coach));
            row.put("user_name", message.coach.userName);
            row.put("content", message.replyTo == null ? message.content
                    : "回复" + message.replyTo.coach.userName + "：" + message.content);
            row.put("is_myself", message.coach == coach ? 1 : 2);
            rows.add(row);
        }
        return rows;
    }

    private Recruit recruit(String id) {
        for (Recruit recruit : recruits) {
            if (recruit.recruit_id.equals(id)) return recruit;
        }
        throw new StubServer.Refused("招聘不存在");
    }

    private int likes(Object id) {
        return likes.getOrDefault(String.valueOf(id), Collections.emptySet()).size();
    }

    private static <T> List<T> page(List<T> all, StubServer.Request request) {
        int page = request.get("page").isEmpty() ? 1 : Integer.parseInt(request.get("page"));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String key : keys) picked.put(key, from.get(key));
        return picked;
    }

    private static String head(AccountRoutes.Coach coach) {
        return coach.profile == null || !coach.profile.has("user_head") ? "" : coach.profile.get("user_head").getAsString();
    }

    private void article(String title, String summary, String content, String tag) {
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("article_id", String.valueOf(server.nextId()));
        article.put("title", title);
        article.put("abstract", summary);
        article.put("content", content);
        article.put("biaoqian", tag);
        article.put("type_text", tag);
        article.put("pics", "");
        article.put("coach_name", "学习中心");
        article.put("coach_head", "");
        article.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        articles.add(article);
    }

    private void product(String name, String commission, String goods, String introduce, String contact) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("name", name);
        product.put("commission", commission);
        product.put("goods_introduce", goods);
        product.put("introduce", introduce);
        product.put("contact", contact);
        product.put("coach_name", "赚外快");
        product.put("coach_head", "");
        // Numbered 1, 2, ... by themselves: the product list screen that would hand out the ids is not in the app.
        products.put(String.valueOf(products.size() + 1), product);
    }

    /** Records the coach whose item (of a type) this is, so that he is told of the others' messages on it. */
    public void owner(int type, String pid, AccountRoutes.Coach coach) {
        owners.put(type + ":" + pid, coach);
    }

    /** The messages on an item of a type, as the coach sees them. */
    public List<Map<String, Object>> thread(int type, String pid, AccountRoutes.Coach coach) {
        return rows(messages(type, pid), coach);
    }

    /** How many coaches liked the item of this id. */
    public int likeCount(String id) {
        return likes(id);
    }
}
