/*
 * Lists users and edits a user, both through MemberHelper, for one view. Each method calls
 * start(), passes its map through, and routes the result via a ViewCallback to the view's success
 * method.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Presenter {

    public MemberPresenter(MemberContract.View view) {
        super(view);
    }

    @Override
    public void getUserList(Map<String, Object> map) {
        start();
        // The UserListModel goes to getUserListSuccess unchanged. Any filtering is decided by the
        // map the caller builds.
        MemberHelper.getUserList(map, new ViewCallback<UserListModel, MemberContract.View>(this) {
            @Override
            protected void onUi(MemberContract.View view, UserListModel model) {
                view.getUserListSuccess(model);
            }
        });
    }

    @Override
    public void editUser(Map<String, Object> map) {
        start();
        // An edit yields a BaseModel and triggers no list reload here. The view must call
        // getUserList again to see the change.
        MemberHelper.editUser(map, new ViewCallback<BaseModel, MemberContract.View>(this) {
            @Override
            protected void onUi(MemberContract.View view, BaseModel model) {
                view.editUserSuccess(model);
            }
        });
    }

}
