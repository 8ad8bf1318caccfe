package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.RecordSalesMaintenanceReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.WorkRecordListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class RecordSalesMaintenancePresenter extends BasePresenter<RecordSalesMaintenanceContract.View> implements RecordSalesMaintenanceContract.Presenter {

    public RecordSalesMaintenancePresenter(RecordSalesMaintenanceContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(Map<String, Object> params) {
        start();
        CommonHelper.getCategoryList(params, new DataSource.Callback<CategoryListModel>() {
            @Override
            public void onDataLoaded(final CategoryListModel model) {
                final RecordSalesMaintenanceContract.View view = getView();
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
    public void addWorkRecord(RecordSalesMaintenanceReqModel model) {
        start();
        WorkHelper.addWorkRecord(model, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final RecordSalesMaintenanceContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addWorkRecordSuccess(model);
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
    public void getWorkRecordList(Map<String, Object> params) {
        start();
        WorkHelper.getWorkRecordList(params, new DataSource.Callback<WorkRecordListModel>() {
            @Override
            public void onDataLoaded(final WorkRecordListModel model) {
                final RecordSalesMaintenanceContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getWorkRecordListSuccess(model);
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
        final RecordSalesMaintenanceContract.View view = getView();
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
