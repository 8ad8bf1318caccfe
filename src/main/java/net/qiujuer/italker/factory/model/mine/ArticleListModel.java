/*
 * Gson model for an article list: a wrapper holding ListBean entries, each with title, coach_name,
 * coach_head, pics, like and message counts, abstract text, type_text and article_id.
 */
package net.qiujuer.italker.factory.model.mine;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleListModel {
    /**
     * A reply without list leaves this null, not an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Only abstract is annotated; every other field matches its JSON key by the exact snake_case
     * name, so renaming a field breaks parsing.
     */
    public static class ListBean {
        private String title;
        private String coach_head;
        /**
         * pics is held as a single String, not a list.
         */
        private String pics;
        private String coach_name;
        /**
         * Counts are ints, so an absent like_num or message_num reads as 0.
         */
        private int like_num;
        private int message_num;
        // "abstract" is a Java keyword, so the JSON field is mapped explicitly
        @SerializedName("abstract")
        private String abstractX;
        private String type_text;
        /**
         * article_id is held as a String; Gson also accepts a JSON number here and stores its
         * text.
         */
        private String article_id;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoach_head() {
            return coach_head;
        }

        public void setCoach_head(String coach_head) {
            this.coach_head = coach_head;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getMessage_num() {
            return message_num;
        }

        public void setMessage_num(int message_num) {
            this.message_num = message_num;
        }

        /**
         * The getter keeps the X suffix of the field, not the JSON key.
         */
        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public String getType_text() {
            return type_text;
        }

        public void setType_text(String type_text) {
            this.type_text = type_text;
        }
    }

}
