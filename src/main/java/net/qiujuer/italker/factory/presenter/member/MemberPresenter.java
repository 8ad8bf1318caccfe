package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Presenter {

    public MemberPresenter(MemberContract.View view) {
        super(view);
    }

    @Override
    public void getUserList(Map<String, Object> map) {
        start();
        MemberHelper.getUserList(map, new DataSource.Callback<UserListModel>() {
            @Override
            public void onDataLoaded(final UserListModel model) {
                final MemberContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getUserListSuccess(model);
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
    public void editUser(Map<String, Object> map) {
        start();
        MemberHelper.editUser(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final MemberContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.editUserSuccess(model);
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
        final MemberContract.View view = getView();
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
