/*
 * Lists the user's members and edits their grouping. getUserList yields a UserListModel, and
 * editUser yields only a BaseModel. Both take a parameter map and pair one-to-one with the view's
 * success callbacks.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 我的会员的P层协议
 */
public interface MemberContract {

    interface Presenter extends BaseContract.Presenter {
        //查询我的会员
        void getUserList(Map<String, Object> map);

        //编辑分组
        void editUser(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //查询我的会员
        @SuppressWarnings("EmptyMethod")
        void getUserListSuccess(UserListModel model);
        //编辑分组
        @SuppressWarnings("EmptyMethod")
        void editUserSuccess(BaseModel model);
    }

}
