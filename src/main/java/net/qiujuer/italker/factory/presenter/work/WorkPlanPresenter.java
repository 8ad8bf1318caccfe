/*
 * Fetches a work plan for one screen: getWorkPlan calls start(), hands its parameter map to
 * WorkHelper.getWorkPlan and, in the callback's onUi, passes the WorkPlanModel to the view's
 * getWorkPlanSuccess.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.work.WorkPlanModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class WorkPlanPresenter extends BasePresenter<WorkPlanContract.View> implements WorkPlanContract.Presenter {

    public WorkPlanPresenter(WorkPlanContract.View view) {
        super(view);
    }

    @Override
    public void getWorkPlan(Map<String, Object> params) {
        // start() comes before the request is issued, so it has run before any reply reaches onUi.
        start();
        WorkHelper.getWorkPlan(params, new ViewCallback<WorkPlanModel, WorkPlanContract.View>(this) {
            @Override
            protected void onUi(WorkPlanContract.View view, WorkPlanModel model) {
                view.getWorkPlanSuccess(model);
            }
        });
    }

}
