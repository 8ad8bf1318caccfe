package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.member.UserInfoModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class MemberInfoPresenter extends BasePresenter<MemberInfoContract.View> implements MemberInfoContract.Presenter {

    public MemberInfoPresenter(MemberInfoContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo(Map<String, Object> map) {
        start();
        MemberHelper.getUserInfo(map, new DataSource.Callback<UserInfoModel>() {
            @Override
            public void onDataLoaded(final UserInfoModel model) {
                final MemberInfoContract.View view = getView();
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
    public void getCycleList(Map<String, Object> map) {
        start();
        WorkHelper.getCycleList(map, new DataSource.Callback<CycleListModel>() {
            @Override
            public void onDataLoaded(final CycleListModel model) {
                final MemberInfoContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getCycleListSuccess(model);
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
        final MemberInfoContract.View view = getView();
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
