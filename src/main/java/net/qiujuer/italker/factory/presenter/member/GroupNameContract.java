/*
 * Edits a dedicated group. getGroupMemberList loads a group's members as a GroupMemberListModel,
 * getUserList loads the groups as a UserListModel (the same type the member list uses), and
 * editUser saves changes to a group or subgroup. All three presenter methods take a parameter map,
 * and the view has one success callback for each.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.mine.GroupMemberListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 编辑专属群组的P层协议
 */
public interface GroupNameContract {

    interface Presenter extends BaseContract.Presenter {
        //查询分组成员
        void getGroupMemberList(Map<String, Object> map);

        //查询我的群组
        void getUserList(Map<String, Object> map);

        //编辑群组或分组
        void editUser(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //查询分组成员
        @SuppressWarnings("EmptyMethod")
        void getGroupMemberListSuccess(GroupMemberListModel model);
        //查询我的群组
        @SuppressWarnings("EmptyMethod")
        void getUserListSuccess(UserListModel model);
        //编辑群组或分组
        @SuppressWarnings("EmptyMethod")
        void editUserSuccess(BaseModel model);
    }

}
