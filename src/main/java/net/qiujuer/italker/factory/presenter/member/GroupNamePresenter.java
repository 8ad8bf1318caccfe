/*
 * Serves one view with three separate requests: group members through MineHelper, the user list
 * through MemberHelper, and user edits through MemberHelper. Each method calls start(), forwards
 * the map untouched, and routes the typed result through a ViewCallback to its own success method.
 * The calls share no state beyond the presenter and its view, so they can run in any order.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.mine.GroupMemberListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class GroupNamePresenter extends BasePresenter<GroupNameContract.View> implements GroupNameContract.Presenter {

    public GroupNamePresenter(GroupNameContract.View view) {
        super(view);
    }

    @Override
    public void getGroupMemberList(Map<String, Object> map) {
        start();
        // Group members come from MineHelper, unlike the other two requests in this class.
        // MyPartnerPresenter makes the same call.
        MineHelper.getGroupMemberList(map, new ViewCallback<GroupMemberListModel, GroupNameContract.View>(this) {
            @Override
            protected void onUi(GroupNameContract.View view, GroupMemberListModel model) {
                view.getGroupMemberListSuccess(model);
            }
        });
    }

    @Override
    public void getUserList(Map<String, Object> map) {
        start();
        // The user list arrives as a UserListModel and is handed to the view without filtering or
        // paging here.
        MemberHelper.getUserList(map, new ViewCallback<UserListModel, GroupNameContract.View>(this) {
            @Override
            protected void onUi(GroupNameContract.View view, UserListModel model) {
                view.getUserListSuccess(model);
            }
        });
    }

    @Override
    public void editUser(Map<String, Object> map) {
        start();
        // An edit returns a bare BaseModel. Nothing in this class refreshes the user or member
        // lists afterwards.
        MemberHelper.editUser(map, new ViewCallback<BaseModel, GroupNameContract.View>(this) {
            @Override
            protected void onUi(GroupNameContract.View view, BaseModel model) {
                view.editUserSuccess(model);
            }
        });
    }

}
