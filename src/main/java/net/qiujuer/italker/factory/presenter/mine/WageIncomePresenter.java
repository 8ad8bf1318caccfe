package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MonthListModel;
import net.qiujuer.italker.factory.model.mine.WageModel;
import net.qiujuer.italker.factory.model.req.WageIncomeReqModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class WageIncomePresenter extends BasePresenter<WageIncomeContract.View> implements WageIncomeContract.Presenter {

    public WageIncomePresenter(WageIncomeContract.View view) {
        super(view);
    }

    @Override
    public void getWageIncome(Map<String, Object> params) {
        start();
        MineHelper.getWage(params, new DataSource.Callback<WageModel>() {
            @Override
            public void onDataLoaded(final WageModel model) {
                final WageIncomeContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getWageIncomeSuccess(model);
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
    public void addWages(WageIncomeReqModel wageIncomeReqModel) {
        start();
        MineHelper.addWages(wageIncomeReqModel, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final WageIncomeContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addWagesSuccess(model);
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
    public void monthList(Map<String, Object> params) {
        start();
        MineHelper.monthList(params, new DataSource.Callback<MonthListModel>() {
            @Override
            public void onDataLoaded(final MonthListModel model) {
                final WageIncomeContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.monthListSuccess(model);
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
        final WageIncomeContract.View view = getView();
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
