/*
 * Loads a user's info and the role list and saves changes through MemberHelper, handing each reply
 * to the matching success method on the UI thread through a ViewCallback. The two loads are
 * separate requests with no order between them, so the view gets getUserInfoSuccess and
 * getRoleListSuccess in whichever order they arrive.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserInfoModel;
import net.qiujuer.italker.factory.model.mine.RoleModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class EditInfoPresenter extends BasePresenter<EditInfoContract.View> implements EditInfoContract.Presenter {

    public EditInfoPresenter(EditInfoContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo(Map<String, Object> map) {
        start();
        MemberHelper.getUserInfo(map, new ViewCallback<UserInfoModel, EditInfoContract.View>(this) {
            @Override
            protected void onUi(EditInfoContract.View view, UserInfoModel model) {
                view.getUserInfoSuccess(model);
            }
        });
    }

    @Override
    public void getRoleList(Map<String, Object> map) {
        start();
        MemberHelper.getRoleList(map, new ViewCallback<RoleModel, EditInfoContract.View>(this) {
            @Override
            protected void onUi(EditInfoContract.View view, RoleModel model) {
                view.getRoleListSuccess(model);
            }
        });
    }

    @Override
    public void addUser(Map<String, Object> map) {
        start();
        // Saving uses MemberHelper.addUser, the same call AddMemberPresenter makes, and the map
        // the view builds is sent as given.
        MemberHelper.addUser(map, new ViewCallback<BaseModel, EditInfoContract.View>(this) {
            @Override
            protected void onUi(EditInfoContract.View view, BaseModel model) {
                view.addUserSuccess(model);
            }
        });
    }

}
