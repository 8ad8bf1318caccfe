package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.MemberMaintenanceModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class MemberMaintainPresenter extends BasePresenter<MemberMaintainContract.View> implements MemberMaintainContract.Presenter {

    public MemberMaintainPresenter(MemberMaintainContract.View view) {
        super(view);
    }

    @Override
    public void getCycleList(Map<String, Object> map) {
        start();
        WorkHelper.getCycleList(map, new DataSource.Callback<CycleListModel>() {
            @Override
            public void onDataLoaded(final CycleListModel model) {
                final MemberMaintainContract.View view = getView();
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

    @Override
    public void getMemberMaintenance(Map<String, Object> map) {
        start();
        WorkHelper.getMemberMaintenance(map, new DataSource.Callback<MemberMaintenanceModel>() {
            @Override
            public void onDataLoaded(final MemberMaintenanceModel model) {
                final MemberMaintainContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getMemberMaintenanceSuccess(model);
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
        final MemberMaintainContract.View view = getView();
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
