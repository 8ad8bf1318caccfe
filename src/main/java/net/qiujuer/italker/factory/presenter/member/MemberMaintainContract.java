/*
 * Feeds the member maintenance screen. getCycleList returns the maintenance records as a
 * CycleListModel, the same type the member information contract uses, while getMemberMaintenance
 * returns one member's live maintenance record as a MemberMaintenanceModel. Both take a parameter
 * map.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.MemberMaintenanceModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 会员维护的P层协议
 */
public interface MemberMaintainContract {

    interface Presenter extends BaseContract.Presenter {
        //获取会员维护记录
        void getCycleList(Map<String, Object> map);

        //获取具体某个会员的实时维护记录
        void getMemberMaintenance(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取会员维护记录
        @SuppressWarnings("EmptyMethod")
        void getCycleListSuccess(CycleListModel model);
        //获取具体某个会员的实时维护记录
        @SuppressWarnings("EmptyMethod")
        void getMemberMaintenanceSuccess(MemberMaintenanceModel model);
    }

}
