/*
 * Serves a sales and maintenance record screen: it loads categories, adds a work record and lists
 * work records. Each method calls start(), then either CommonHelper (for categories) or WorkHelper
 * (for records), and passes a ViewCallback bound to this presenter whose onUi sends the typed
 * reply to the view's same-named success method. The presenter stores nothing, so adding a record
 * does not refresh the list here; the caller has to request the list again.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.RecordSalesMaintenanceReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.WorkRecordListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class RecordSalesMaintenancePresenter extends BasePresenter<RecordSalesMaintenanceContract.View> implements RecordSalesMaintenanceContract.Presenter {

    public RecordSalesMaintenancePresenter(RecordSalesMaintenanceContract.View view) {
        super(view);
    }

    /**
     * The map is forwarded to CommonHelper unchanged, and the CategoryListModel reply reaches
     * getCategoryListSuccess.
     */
    @Override
    public void getCategoryList(Map<String, Object> params) {
        start();
        CommonHelper.getCategoryList(params, new ViewCallback<CategoryListModel, RecordSalesMaintenanceContract.View>(this) {
            @Override
            protected void onUi(RecordSalesMaintenanceContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    /**
     * The record is sent as a typed RecordSalesMaintenanceReqModel, and the reply is the plain
     * BaseModel.
     */
    @Override
    public void addWorkRecord(RecordSalesMaintenanceReqModel model) {
        start();
        WorkHelper.addWorkRecord(model, new ViewCallback<BaseModel, RecordSalesMaintenanceContract.View>(this) {
            // The onUi model parameter is the reply and hides the request of the same name.
            @Override
            protected void onUi(RecordSalesMaintenanceContract.View view, BaseModel model) {
                view.addWorkRecordSuccess(model);
            }
        });
    }

    /**
     * Any paging or filter values travel inside the caller's map, because this method adds nothing
     * to it.
     */
    @Override
    public void getWorkRecordList(Map<String, Object> params) {
        start();
        WorkHelper.getWorkRecordList(params, new ViewCallback<WorkRecordListModel, RecordSalesMaintenanceContract.View>(this) {
            @Override
            protected void onUi(RecordSalesMaintenanceContract.View view, WorkRecordListModel model) {
                view.getWorkRecordListSuccess(model);
            }
        });
    }

}
