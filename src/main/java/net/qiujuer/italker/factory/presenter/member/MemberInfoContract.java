/*
 * Feeds the member information screen. getUserInfo loads the member's details as a UserInfoModel,
 * and getCycleList loads the member's maintenance records as a CycleListModel. Both presenter
 * calls take a parameter map, and each has its own success callback.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.member.UserInfoModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 会员信息的P层协议
 */
public interface MemberInfoContract {

    interface Presenter extends BaseContract.Presenter {
        //获取用户信息
        void getUserInfo(Map<String, Object> map);

        //获取会员维护记录
        void getCycleList(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取用户信息
        @SuppressWarnings("EmptyMethod")
        void getUserInfoSuccess(UserInfoModel model);
        //获取会员维护记录
        @SuppressWarnings("EmptyMethod")
        void getCycleListSuccess(CycleListModel model);
    }

}
