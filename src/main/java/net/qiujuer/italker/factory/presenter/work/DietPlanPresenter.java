package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.DietPlanModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class DietPlanPresenter extends BasePresenter<DietPlanContract.View> implements DietPlanContract.Presenter {

    public DietPlanPresenter(DietPlanContract.View view) {
        super(view);
    }

    @Override
    public void getTool(Map<String, Object> map) {
        start();
        WorkHelper.getTool(map, new DataSource.Callback<GetToolModel>() {
            @Override
            public void onDataLoaded(final GetToolModel model) {
                final DietPlanContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getToolSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void getCycleList(Map<String, Object> map) {
        start();
        WorkHelper.getCycleList(map, new DataSource.Callback<CycleListModel>() {
            @Override
            public void onDataLoaded(final CycleListModel model) {
                final DietPlanContract.View view = getView();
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
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void getDietPlan(Map<String, Object> map) {
        start();
        WorkHelper.getDietPlan(map, new DataSource.Callback<DietPlanModel>() {
            @Override
            public void onDataLoaded(final DietPlanModel model) {
                final DietPlanContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getDietPlanSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    private void showError(final String strRes) {
        final DietPlanContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(strRes);
            }
        });
    }
}
