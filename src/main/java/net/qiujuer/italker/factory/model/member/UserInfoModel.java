/*
 * Holds a member's profile, body test groups and tag groups. Each body group has a name and
 * sub-items with a title, count, feel and feel count. Tag groups reuse the same sub-item class, so
 * one change to SubBean alters both. Everything here is read-only.
 */
package net.qiujuer.italker.factory.model.member;

import java.util.List;

/**
 * A member's card: profile, body test results (bodySubList) and tags (tagSubList).
 */
public class UserInfoModel {
    private String userHead;
    private String userName;
    /**
     * gender and age are ints, so missing values read as 0; this class does not map gender numbers
     * to labels.
     */
    private int gender;
    private int age;
    private String mobile;
    private String role_name;
    private String sportsGround;
    private String urgentName;
    private String urgentMobile;
    private String remark;
    private String text;
    /**
     * Typed Object, so whatever value the reply holds here (a string, a number or a nested object)
     * is kept in its parsed form, and callers must check its type before use.
     */
    private Object text2;
    private String cycle_text;
    private List<BodySubListBean> bodySubList;
    private List<TagSubListBean> tagSubList;

    public String getUserHead() {
        return userHead;
    }

    public String getUserName() {
        return userName;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getSportsGround() {
        return sportsGround;
    }

    public String getUrgentName() {
        return urgentName;
    }

    public String getUrgentMobile() {
        return urgentMobile;
    }

    public String getRemark() {
        return remark;
    }

    public String getText() {
        return text;
    }

    public Object getText2() {
        return text2;
    }

    public String getCycle_text() {
        return cycle_text;
    }

    public List<BodySubListBean> getBodySubList() {
        return bodySubList;
    }

    public List<TagSubListBean> getTagSubList() {
        return tagSubList;
    }

    public static class BodySubListBean {
        private String name;
        private List<SubBean> sub;

        public String getName() {
            return name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {
            private String title;
            /**
             * count and feel_count are text, so totals across items need parsing.
             */
            private String count;
            private String feel;
            private String feel_count;

            public String getTitle() {
                return title;
            }

            public String getCount() {
                return count;
            }

            public String getFeel() {
                return feel;
            }

            public String getFeel_count() {
                return feel_count;
            }

        }
    }

    public static class TagSubListBean {
        private String name;
        /**
         * Uses BodySubListBean.SubBean rather than its own type, so tag items and body items have
         * the same fields.
         */
        private List<BodySubListBean.SubBean> sub;

        public String getName() {
            return name;
        }

        public List<BodySubListBean.SubBean> getSub() {
            return sub;
        }

    }
}
