package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserConsumptionListModel;
import net.qiujuer.italker.factory.model.member.UserConsumptionModel;
import net.qiujuer.italker.factory.model.req.RechargeConsumptionReqModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class RechargeConsumptionPresenter extends BasePresenter<RechargeConsumptionContract.View> implements RechargeConsumptionContract.Presenter {

    public RechargeConsumptionPresenter(RechargeConsumptionContract.View view) {
        super(view);
    }

    @Override
    public void getUserConsumptionList(Map<String, Object> map) {
        start();
        MemberHelper.getUserConsumptionList(map, new DataSource.Callback<UserConsumptionListModel>() {
            @Override
            public void onDataLoaded(final UserConsumptionListModel model) {
                final RechargeConsumptionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getUserConsumptionListSuccess(model);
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
    public void userConsumption(Map<String, Object> map) {
        start();
        MemberHelper.userConsumption(map, new DataSource.Callback<UserConsumptionModel>() {
            @Override
            public void onDataLoaded(final UserConsumptionModel model) {
                final RechargeConsumptionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.userConsumptionSuccess(model);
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
    public void addUserConsumption(RechargeConsumptionReqModel model) {
        start();
        MemberHelper.addUserConsumption(model, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final RechargeConsumptionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addUserConsumptionSuccess(model);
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
    public void editUserConsumption(Map<String, Object> map) {
        start();
        MemberHelper.editUserConsumption(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final RechargeConsumptionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.editUserConsumptionSuccess(model);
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
    public void delUserConsumption(Map<String, Object> map) {
        start();
        MemberHelper.delUserConsumption(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final RechargeConsumptionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.delUserConsumptionSuccess(model);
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
        final RechargeConsumptionContract.View view = getView();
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
