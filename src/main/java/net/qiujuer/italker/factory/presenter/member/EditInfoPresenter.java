package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserInfoModel;
import net.qiujuer.italker.factory.model.mine.RoleModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class EditInfoPresenter extends BasePresenter<EditInfoContract.View> implements EditInfoContract.Presenter {

    public EditInfoPresenter(EditInfoContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo(Map<String, Object> map) {
        start();
        MemberHelper.getUserInfo(map, new DataSource.Callback<UserInfoModel>() {
            @Override
            public void onDataLoaded(final UserInfoModel model) {
                final EditInfoContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getUserInfoSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void getRoleList(Map<String, Object> map) {
        start();
        MemberHelper.getRoleList(map, new DataSource.Callback<RoleModel>() {
            @Override
            public void onDataLoaded(final RoleModel model) {
                final EditInfoContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getRoleListSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void addUser(Map<String, Object> map) {
        start();
        MemberHelper.addUser(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final EditInfoContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addUserSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    private void showError(final String msg) {
        final EditInfoContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }
}
