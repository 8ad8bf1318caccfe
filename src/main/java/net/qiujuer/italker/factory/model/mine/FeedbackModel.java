/*
 * Wraps a Gson-parsed list whose entries reuse RecruitDetailModel.InfoBean instead of a type of
 * their own.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

public class FeedbackModel {
    private List<RecruitDetailModel.InfoBean> list;

    public List<RecruitDetailModel.InfoBean> getList() {
        return list;
    }

    public void setList(List<RecruitDetailModel.InfoBean> list) {
        this.list = list;
    }

}
