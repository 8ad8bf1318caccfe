/*
 * Request body with setters only and no getters or checks, so each caller sets the fields its
 * screen has and leaves the rest null. Every scalar is a String, so ids and dates go out as text
 * exactly as the caller formats them.
 */
package net.qiujuer.italker.factory.model.req;

import net.qiujuer.italker.factory.model.member.UserSaleModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;

import java.util.List;

/**
 * Body of index/setConfigureMemberInformation: a tool (tool_id) filled in for a member on a date,
 * its modules in sub. The sales screen fills id, source and subs instead.
 */
public class ConfigureMemberInformationReqModel {

    private String id;
    private String pid;
    private String tool_id;
    private String template_id;
    private String cycle_id;
    /**
     * No format is enforced here, so the caller must build the date string the server expects.
     */
    private String date;
    private String user_id;
    private String user_name;
    private String open_id;
    private String open_name;
    private String source;
    /**
     * sub holds WorkWarehouseDetailModel.ListBean module rows, while subs holds
     * UserSaleModel.UserSaleSubBean sale rows. The two names differ by one letter, so calling the
     * wrong setter sends the rows under the other key.
     */
    private List<WorkWarehouseDetailModel.ListBean> sub;
    private List<UserSaleModel.UserSaleSubBean> subs;

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTool_id(String tool_id) {
        this.tool_id = tool_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public void setCycle_id(String cycle_id) {
        this.cycle_id = cycle_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setOpen_name(String open_name) {
        this.open_name = open_name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSub(List<WorkWarehouseDetailModel.ListBean> sub) {
        this.sub = sub;
    }

    /**
     * Stores the given list itself, not a copy, so adding to it afterwards changes what is sent.
     */
    public void setSubs(List<UserSaleModel.UserSaleSubBean> subs) {
        this.subs = subs;
    }
}
