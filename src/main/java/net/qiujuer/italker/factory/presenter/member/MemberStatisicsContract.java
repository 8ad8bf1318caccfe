/*
 * Shows member statistics and edits a member's tags or remarks. getMemberStatisics yields a
 * MemberStatisicsModel, and editUser yields only a BaseModel. Both take a parameter map and have
 * one view callback each.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.MemberStatisicsModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 会员统计的P层协议
 */
public interface MemberStatisicsContract {

    interface Presenter extends BaseContract.Presenter {
        //查询会员统计
        void getMemberStatisics(Map<String, Object> map);

        //编辑标签或备注
        void editUser(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //查询会员统计
        @SuppressWarnings("EmptyMethod")
        void getMemberStatisicsSuccess(MemberStatisicsModel model);
        //编辑标签或备注
        @SuppressWarnings("EmptyMethod")
        void editUserSuccess(BaseModel model);
    }

}
