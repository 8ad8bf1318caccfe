/*
 * Reads an article reply whose comments reuse RecruitDetailModel.InfoBean, so that class's fields
 * also decide how comments are read here. All fields are read-only.
 */
package net.qiujuer.italker.factory.model.mine;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A learning-center article; content is HTML-escaped rich text. info holds the comments.
 */
public class ArticleDetailModel {
    private String title;
    private String content;
    private String biaoqian;
    /**
     * abstract is a Java keyword, so the field uses another name and Gson's SerializedName maps
     * the reply key to it.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String coach_name;
    private String create_time;
    /**
     * An int, so a missing count reads as 0.
     */
    private int like_num;
    private List<RecruitDetailModel.InfoBean> info;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public List<RecruitDetailModel.InfoBean> getInfo() {
        return info;
    }

}
