/*
 * Detail of one recruitment post: who posted it (coach_id, name, picture), when, the job fields,
 * and the comment rows in info. Price, num and create_time are strings, so any arithmetic or date
 * handling needs parsing. The post itself has no id field here, only the poster's coach_id.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

/**
 * A recruitment post and its comments (info); InfoBean is the comment row shared by other detail screens.
 */
public class RecruitDetailModel {
    private int coach_id;
    private String coach_head;
    private String coach_name;
    private String create_time;
    private String name;
    private String price;
    private String num;
    /**
     * type is an int with no constants defined here; when it is absent it reads as 0.
     */
    private int type;
    private String introduce;
    private String contact;
    private String address;
    private String requirement;
    private List<InfoBean> info;

    public int getCoach_id() {
        return coach_id;
    }

    public String getCoach_head() {
        return coach_head;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }

    public String getRequirement() {
        return requirement;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One comment: news_id identifies it, and user_id, user_name and user_head identify its
     * writer. MakeMoneyDetailModel reuses this type, so a change here alters both detail screens.
     */
    public static class InfoBean {
        private int news_id;
        private int user_id;
        private String user_head;
        private String user_name;
        private String content;
        /**
         * is_myself is an int flag, not a boolean, so callers compare its value; a missing value
         * reads as 0.
         */
        private int is_myself;

        public int getNews_id() {
            return news_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getContent() {
            return content;
        }

        public int getIs_myself() {
            return is_myself;
        }

    }
}
