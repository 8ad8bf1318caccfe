/*
 * Edits an existing member's profile. getUserInfo loads the current details as a UserInfoModel,
 * getRoleList loads the selectable roles as a RoleModel, and addUser sends the changes. The edit
 * goes through a method named addUser, as in the add-member contract, and its callback receives
 * only a BaseModel; each of the three calls takes a parameter map.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserInfoModel;
import net.qiujuer.italker.factory.model.mine.RoleModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 修改用户资料的P层协议
 */
public interface EditInfoContract {

    interface Presenter extends BaseContract.Presenter {
        //获取会员详情
        void getUserInfo(Map<String, Object> map);

        //获取对应的角色列表
        void getRoleList(Map<String, Object> map);

        //修改会员资料
        void addUser(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取会员详情
        @SuppressWarnings("EmptyMethod")
        void getUserInfoSuccess(UserInfoModel model);
        //获取对应的角色列表
        @SuppressWarnings("EmptyMethod")
        void getRoleListSuccess(RoleModel model);
        //修改会员资料
        @SuppressWarnings("EmptyMethod")
        void addUserSuccess(BaseModel model);
    }

}
