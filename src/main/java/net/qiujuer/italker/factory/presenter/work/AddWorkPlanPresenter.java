/*
 * Backs a work-plan screen with three independent requests: a category list from CommonHelper,
 * plus saving and loading a work plan through WorkHelper. Each method calls start(), forwards its
 * argument unchanged, and sends the typed reply to one matching success method on the view. No
 * order between the three calls is enforced here, and the presenter keeps no fields.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.WorkPlanReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.WorkPlanModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class AddWorkPlanPresenter extends BasePresenter<AddWorkPlanContract.View> implements AddWorkPlanContract.Presenter {

    public AddWorkPlanPresenter(AddWorkPlanContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(Map<String, Object> map) {
        // Category data comes from CommonHelper rather than WorkHelper, and the map is passed on
        // as is.
        start();
        CommonHelper.getCategoryList(map, new ViewCallback<CategoryListModel, AddWorkPlanContract.View>(this) {
            @Override
            protected void onUi(AddWorkPlanContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    @Override
    public void addWorkPlan(WorkPlanReqModel reqModel) {
        // The save takes a typed WorkPlanReqModel instead of a map and reports only a BaseModel,
        // so the plan data is not sent back to the view by this call.
        start();
        WorkHelper.addWorkPlan(reqModel, new ViewCallback<BaseModel, AddWorkPlanContract.View>(this) {
            @Override
            protected void onUi(AddWorkPlanContract.View view, BaseModel model) {
                view.addWorkPlanSuccess(model);
            }
        });
    }

    @Override
    public void getWorkPlan(Map<String, Object> map) {
        // Loading an existing plan yields a WorkPlanModel, which goes to getWorkPlanSuccess.
        start();
        WorkHelper.getWorkPlan(map, new ViewCallback<WorkPlanModel, AddWorkPlanContract.View>(this) {
            @Override
            protected void onUi(AddWorkPlanContract.View view, WorkPlanModel model) {
                view.getWorkPlanSuccess(model);
            }
        });
    }

}
