package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.WorkPlanReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.WorkPlanModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class AddWorkPlanPresenter extends BasePresenter<AddWorkPlanContract.View> implements AddWorkPlanContract.Presenter {

    public AddWorkPlanPresenter(AddWorkPlanContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(Map<String, Object> map) {
        start();
        CommonHelper.getCategoryList(map, new DataSource.Callback<CategoryListModel>() {
            @Override
            public void onDataLoaded(final CategoryListModel model) {
                final AddWorkPlanContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getCategoryListSuccess(model);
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
    public void addWorkPlan(WorkPlanReqModel reqModel) {
        start();
        WorkHelper.addWorkPlan(reqModel, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddWorkPlanContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addWorkPlanSuccess(model);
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
    public void getWorkPlan(Map<String, Object> map) {
        start();
        WorkHelper.getWorkPlan(map, new DataSource.Callback<WorkPlanModel>() {
            @Override
            public void onDataLoaded(final WorkPlanModel model) {
                final AddWorkPlanContract.View view = getView();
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
        final AddWorkPlanContract.View view = getView();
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
