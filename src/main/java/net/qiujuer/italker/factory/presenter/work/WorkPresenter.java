/*
 * Serves the main work screen with three independent calls to WorkHelper: loading its index data,
 * deleting an entry and a reservation check. Each calls start() first, and its callback's onUi
 * forwards the reply to the view's matching success method. Nothing is shared between the calls
 * besides the view.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.IndexDataModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class WorkPresenter extends BasePresenter<WorkContract.View> implements WorkContract.Presenter {

    public WorkPresenter(WorkContract.View view) {
        super(view);
    }

    @Override
    public void getWork(Map<String, Object> params) {
        start();
        WorkHelper.getIndexData(params, new ViewCallback<IndexDataModel, WorkContract.View>(this) {
            @Override
            protected void onUi(WorkContract.View view, IndexDataModel model) {
                view.getWorkSuccess(model);
            }
        });
    }

    @Override
    public void deleteWork(Map<String, Object> params) {
        start();
        // deleteWork is sent to WorkHelper.delWorking. Like isReserve below, its reply is a plain
        // BaseModel, so the view gets only the base reply and no reloaded index data.
        WorkHelper.delWorking(params, new ViewCallback<BaseModel, WorkContract.View>(this) {
            @Override
            protected void onUi(WorkContract.View view, BaseModel model) {
                view.deleteWorkSuccess(model);
            }
        });
    }

    @Override
    public void isReserve(Map<String, Object> params) {
        start();
        WorkHelper.isReserve(params, new ViewCallback<BaseModel, WorkContract.View>(this) {
            @Override
            protected void onUi(WorkContract.View view, BaseModel model) {
                view.isReserveSuccess(model);
            }
        });
    }

}
