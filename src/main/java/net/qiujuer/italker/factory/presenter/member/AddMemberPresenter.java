package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.RoleModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class AddMemberPresenter extends BasePresenter<AddMemberContract.View> implements AddMemberContract.Presenter {

    public AddMemberPresenter(AddMemberContract.View view) {
        super(view);
    }

    @Override
    public void getRoleList(Map<String, Object> map) {
        start();
        MemberHelper.getRoleList(map, new DataSource.Callback<RoleModel>() {
            @Override
            public void onDataLoaded(final RoleModel model) {
                final AddMemberContract.View view = getView();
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
                final AddMemberContract.View view = getView();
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
        final AddMemberContract.View view = getView();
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
