/*
 * Loads data for a test-evaluation editor with two WorkHelper reads: a work-warehouse detail and
 * an open list. Both methods call start() first, forward the map unchanged, and pass the typed
 * model from onUi to the view.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class EditTestEvaluationPresenter extends BasePresenter<EditTestEvaluationContract.View> implements EditTestEvaluationContract.Presenter {

    public EditTestEvaluationPresenter(EditTestEvaluationContract.View view) {
        super(view);
    }

    @Override
    public void getWorkWarehouseDetail(Map<String, Object> map) {
        start();
        // The detail arrives as a WorkWarehouseDetailModel, the same type the prescription demo
        // presenter receives.
        WorkHelper.getWorkWarehouseDetail(map, new ViewCallback<WorkWarehouseDetailModel, EditTestEvaluationContract.View>(this) {
            @Override
            protected void onUi(EditTestEvaluationContract.View view, WorkWarehouseDetailModel model) {
                view.getWorkWarehouseDetailSuccess(model);
            }
        });
    }

    @Override
    public void getOpenList(Map<String, Object> map) {
        start();
        // getOpenList returns an OpenListModel. Nothing here makes this request wait for the
        // detail call to finish.
        WorkHelper.getOpenList(map, new ViewCallback<OpenListModel, EditTestEvaluationContract.View>(this) {
            @Override
            protected void onUi(EditTestEvaluationContract.View view, OpenListModel model) {
                view.getOpenListSuccess(model);
            }
        });
    }

}
