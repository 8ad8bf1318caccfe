/*
 * Fetches the role list and submits a new user through MemberHelper. Each ViewCallback calls the
 * matching success method on the UI thread, failures go to showError, and replies for a closed
 * screen are dropped.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.RoleModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class AddMemberPresenter extends BasePresenter<AddMemberContract.View> implements AddMemberContract.Presenter {

    public AddMemberPresenter(AddMemberContract.View view) {
        super(view);
    }

    @Override
    public void getRoleList(Map<String, Object> map) {
        start();
        // EditInfoPresenter makes the same getRoleList call, so both screens receive the role list
        // as the same RoleModel.
        MemberHelper.getRoleList(map, new ViewCallback<RoleModel, AddMemberContract.View>(this) {
            @Override
            protected void onUi(AddMemberContract.View view, RoleModel model) {
                view.getRoleListSuccess(model);
            }
        });
    }

    @Override
    public void addUser(Map<String, Object> map) {
        start();
        MemberHelper.addUser(map, new ViewCallback<BaseModel, AddMemberContract.View>(this) {
            @Override
            protected void onUi(AddMemberContract.View view, BaseModel model) {
                view.addUserSuccess(model);
            }
        });
    }

}
