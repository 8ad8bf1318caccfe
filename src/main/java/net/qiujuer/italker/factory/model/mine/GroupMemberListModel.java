/*
 * One group's members reuse PartnerListModel.ListBean, so they can be parcelled and checked like
 * partner rows; count is a separate int.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

/**
 * The partners in one group.
 */
public class GroupMemberListModel {
    private int count;
    private List<PartnerListModel.ListBean> list;

    public int getCount() {
        return count;
    }

    public List<PartnerListModel.ListBean> getList() {
        return list;
    }

}
