package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.work.WorkRecordModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class WorkRecordPresenter extends BasePresenter<WorkRecordContract.View> implements WorkRecordContract.Presenter {

    public WorkRecordPresenter(WorkRecordContract.View view) {
        super(view);
    }

    @Override
    public void getWorkRecord(Map<String, Object> params) {
        start();
        WorkHelper.getWorkRecord(params, new DataSource.Callback<WorkRecordModel>() {
            @Override
            public void onDataLoaded(final WorkRecordModel model) {
                final WorkRecordContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getWorkRecordSuccess(model);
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
        final WorkRecordContract.View view = getView();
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
