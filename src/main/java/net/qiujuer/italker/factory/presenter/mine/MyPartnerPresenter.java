/*
 * Manages partners and groups for one view, all through MineHelper. It covers three reads (groups,
 * group members and partners) and six writes (adding, handling and deleting groups, adding and
 * deleting group members, and deleting friends). Every method calls start(), forwards the params
 * map untouched, and delivers its result through an anonymous ViewCallback whose onUi calls one
 * matching success method on the view. The writes return plain BaseModel results and trigger no
 * reload of the lists. After a change, the view must call the matching getter itself to refresh
 * group, member or partner data.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.GroupListModel;
import net.qiujuer.italker.factory.model.mine.GroupMemberListModel;
import net.qiujuer.italker.factory.model.mine.PartnerListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class MyPartnerPresenter extends BasePresenter<MyPartnerContract.View> implements MyPartnerContract.Presenter {

    public MyPartnerPresenter(MyPartnerContract.View view) {
        super(view);
    }

    @Override
    public void getGroupList(Map<String, Object> params) {
        start();
        // The GroupListModel goes to getGroupListSuccess as received.
        MineHelper.getGroupList(params, new ViewCallback<GroupListModel, MyPartnerContract.View>(this) {
            @Override
            protected void onUi(MyPartnerContract.View view, GroupListModel model) {
                view.getGroupListSuccess(model);
            }
        });
    }

    @Override
    public void getGroupMemberList(Map<String, Object> params) {
        start();
        // This is the same MineHelper.getGroupMemberList request that GroupNamePresenter makes.
        // Which group is read depends on the keys in params.
        MineHelper.getGroupMemberList(params, new ViewCallback<GroupMemberListModel, MyPartnerContract.View>(this) {
            @Override
            protected void onUi(MyPartnerContract.View view, GroupMemberListModel model) {
                view.getGroupMemberListSuccess(model);
            }
        });
    }

    @Override
    public void getPartnerList(Map<String, Object> params) {
        start();
        // The partner list arrives as a PartnerListModel and is passed through unchanged.
        MineHelper.getPartnerList(params, new ViewCallback<PartnerListModel, MyPartnerContract.View>(this) {
            @Override
            protected void onUi(MyPartnerContract.View view, PartnerListModel model) {
                view.getPartnerListSuccess(model);
            }
        });
    }

    @Override
    public void addGroup(Map<String, Object> params) {
        start();
        // Creating a group returns a BaseModel, and the group list is not re-requested here.
        MineHelper.addGroup(params, new ViewCallback<BaseModel, MyPartnerContract.View>(this) {
            @Override
            protected void onUi(MyPartnerContract.View view, BaseModel model) {
                view.addGroupSuccess(model);
            }
        });
    }

    @Override
    public void handleGroup(Map<String, Object> params) {
        start();
        // handleGroup is forwarded to MineHelper.handleGroup with the map as given. What it
        // changes is decided by the params, not by this class.
        MineHelper.handleGroup(params, new ViewCallback<BaseModel, MyPartnerContract.View>(this) {
            @Override
            protected void onUi(MyPartnerContract.View view, BaseModel model) {
                view.handleGroupSuccess(model);
            }
        });
    }

    @Override
    public void addGroupMember(Map<String, Object> params) {
        start();
        // Adding a member leaves any group-member list already shown unchanged until
        // getGroupMemberList is called again.
        MineHelper.addGroupMember(params, new ViewCallback<BaseModel, MyPartnerContract.View>(this) {
            @Override
            protected void onUi(MyPartnerContract.View view, BaseModel model) {
                view.addGroupMemberSuccess(model);
            }
        });
    }

    @Override
    public void delGroup(Map<String, Object> params) {
        start();
        // Deleting a group does not clear or reload member data held by the view.
        MineHelper.delGroup(params, new ViewCallback<BaseModel, MyPartnerContract.View>(this) {
            @Override
            protected void onUi(MyPartnerContract.View view, BaseModel model) {
                view.delGroupSuccess(model);
            }
        });
    }

    @Override
    public void delGroupMember(Map<String, Object> params) {
        start();
        // Member deletion returns only a BaseModel. The removed member is not reported back.
        MineHelper.delGroupMember(params, new ViewCallback<BaseModel, MyPartnerContract.View>(this) {
            @Override
            protected void onUi(MyPartnerContract.View view, BaseModel model) {
                view.delGroupMemberSuccess(model);
            }
        });
    }

    @Override
    public void delFriends(Map<String, Object> params) {
        start();
        // Deleting friends goes through MineHelper.delFriends. The partner list must be refetched
        // with getPartnerList to reflect the change.
        MineHelper.delFriends(params, new ViewCallback<BaseModel, MyPartnerContract.View>(this) {
            @Override
            protected void onUi(MyPartnerContract.View view, BaseModel model) {
                view.delFriendsSuccess(model);
            }
        });
    }

}
