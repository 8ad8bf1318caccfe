/*
 * Read-only snapshot of one tool, with getters only. It combines the tool with its template, cycle
 * and category; the coach who made it; and the member it is for, with their personal details. The
 * screen flags and my_tool_id are ints, while the other ids are strings, so compare each with the
 * matching type.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

/**
 * A tool filled in (index/getTool): whose it is, for which member and date, and its modules in
 * sub. is_myself 1 lets the coach edit it; button_type 2 (1 on the love letter) shows the copy
 * button, button_status 1 its switch on; my_tool_id is the coach's own copy, 0 when none.
 */
public class GetToolModel {

    private String tool_id;
    /**
     * An int while tool_id is a String, so matching a copy to a tool needs a conversion.
     */
    private int my_tool_id;
    /**
     * Each id here has a *_text or *_name field holding its display label.
     */
    private String template_id;
    private String template_text;
    private String cycle_id;
    private String cycle_text;
    private String cate_name;
    private String full_name;
    private String date;
    private int is_myself;
    private int button_type;
    private int button_status;
    private String coach_name;
    private String coach_head;
    private String create_time;
    private String open_id;
    private String open_name;
    private String user_id;
    private String user_name;
    private String user_head;
    /**
     * Member details are strings as received. sex, birthday and mobile have no format check.
     */
    private String sex;
    private String real_name;
    private String birthday;
    private String mobile;
    private String chronic_disease;
    private String sports_venues;
    /**
     * Same row type as SportsLibraryReqModel's sub, so modules read here can go straight into that
     * request.
     */
    private List<WorkWarehouseDetailModel.ListBean> sub;

    public String getTool_id() {
        return tool_id;
    }

    public int getMy_tool_id() {
        return my_tool_id;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public String getTemplate_text() {
        return template_text;
    }

    public String getCycle_id() {
        return cycle_id;
    }

    public String getCycle_text() {
        return cycle_text;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getDate() {
        return date;
    }

    public int getIs_myself() {
        return is_myself;
    }

    public int getButton_type() {
        return button_type;
    }

    public int getButton_status() {
        return button_status;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public String getCoach_head() {
        return coach_head;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getOpen_name() {
        return open_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getSex() {
        return sex;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getChronic_disease() {
        return chronic_disease;
    }

    public String getSports_venues() {
        return sports_venues;
    }

    public List<WorkWarehouseDetailModel.ListBean> getSub() {
        return sub;
    }
}
