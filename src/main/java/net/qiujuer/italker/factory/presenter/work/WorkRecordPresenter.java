/*
 * Fetches work records for one screen: getWorkRecord calls start(), passes the parameter map
 * unchanged to WorkHelper.getWorkRecord and, through the callback's onUi, gives the
 * WorkRecordModel to the view's getWorkRecordSuccess.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.work.WorkRecordModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class WorkRecordPresenter extends BasePresenter<WorkRecordContract.View> implements WorkRecordContract.Presenter {

    public WorkRecordPresenter(WorkRecordContract.View view) {
        super(view);
    }

    @Override
    public void getWorkRecord(Map<String, Object> params) {
        // The map goes through as given, so any paging or filter keys are the caller's to set.
        start();
        WorkHelper.getWorkRecord(params, new ViewCallback<WorkRecordModel, WorkRecordContract.View>(this) {
            @Override
            protected void onUi(WorkRecordContract.View view, WorkRecordModel model) {
                view.getWorkRecordSuccess(model);
            }
        });
    }

}
