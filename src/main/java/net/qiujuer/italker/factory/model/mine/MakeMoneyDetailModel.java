/*
 * Detail of one product: its name, commission, two introduction texts, contact, and the coach's
 * name and picture. Its comments reuse RecruitDetailModel.InfoBean, so both detail screens share
 * one comment type, and any change to that bean affects both.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

/**
 * A product introduction ("make money" item) and its comments.
 */
public class MakeMoneyDetailModel {
    private String name;
    private String commission;
    private String goods_introduce;
    private String introduce;
    private String contact;
    private String coach_name;
    private String coach_head;
    private List<RecruitDetailModel.InfoBean> info;

    public String getName() {
        return name;
    }

    public String getCommission() {
        return commission;
    }

    public String getGoods_introduce() {
        return goods_introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getContact() {
        return contact;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public String getCoach_head() {
        return coach_head;
    }

    public List<RecruitDetailModel.InfoBean> getInfo() {
        return info;
    }

}
