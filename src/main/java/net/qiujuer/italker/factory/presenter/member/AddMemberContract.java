/*
 * Backs adding a member. getRoleList fetches the roles to choose from as a RoleModel, and addUser
 * submits the member, with a BaseModel callback. Each presenter method takes a parameter map and
 * pairs with the view method of the same name plus Success.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.RoleModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 添加会员的P层协议
 */
public interface AddMemberContract {

    interface Presenter extends BaseContract.Presenter {
        //获取对应的角色列表
        void getRoleList(Map<String, Object> map);

        //添加会员
        void addUser(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取对应的角色列表
        @SuppressWarnings("EmptyMethod")
        void getRoleListSuccess(RoleModel model);
        //添加会员
        @SuppressWarnings("EmptyMethod")
        void addUserSuccess(BaseModel model);
    }

}
