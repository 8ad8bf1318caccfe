package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.work.WorkPlanModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class WorkPlanPresenter extends BasePresenter<WorkPlanContract.View> implements WorkPlanContract.Presenter {

    public WorkPlanPresenter(WorkPlanContract.View view) {
        super(view);
    }

    @Override
    public void getWorkPlan(Map<String, Object> params) {
        start();
        WorkHelper.getWorkPlan(params, new DataSource.Callback<WorkPlanModel>() {
            @Override
            public void onDataLoaded(final WorkPlanModel model) {
                final WorkPlanContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getWorkPlanSuccess(model);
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
        final WorkPlanContract.View view = getView();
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
