package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class EditTestEvaluationPresenter extends BasePresenter<EditTestEvaluationContract.View> implements EditTestEvaluationContract.Presenter {

    public EditTestEvaluationPresenter(EditTestEvaluationContract.View view) {
        super(view);
    }

    @Override
    public void getWorkWarehouseDetail(Map<String, Object> map) {
        start();
        WorkHelper.getWorkWarehouseDetail(map, new DataSource.Callback<WorkWarehouseDetailModel>() {
            @Override
            public void onDataLoaded(final WorkWarehouseDetailModel model) {
                final EditTestEvaluationContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getWorkWarehouseDetailSuccess(model);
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
    public void getOpenList(Map<String, Object> map) {
        start();
        WorkHelper.getOpenList(map, new DataSource.Callback<OpenListModel>() {
            @Override
            public void onDataLoaded(final OpenListModel model) {
                final EditTestEvaluationContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getOpenListSuccess(model);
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
        final EditTestEvaluationContract.View view = getView();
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
