/*
 * Contract for creating a work plan: the presenter loads categories and an existing plan from
 * parameter maps and submits a new plan, and the view has one success callback per request.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.WorkPlanReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.WorkPlanModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface AddWorkPlanContract {

    interface Presenter extends BaseContract.Presenter {
        void getCategoryList(Map<String, Object> map);

        /**
         * Only the plan submission uses a request model; the two reads take maps.
         */
        void addWorkPlan(WorkPlanReqModel reqModel);

        void getWorkPlan(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void getCategoryListSuccess(CategoryListModel model);

        void addWorkPlanSuccess(BaseModel model);

        void getWorkPlanSuccess(WorkPlanModel model);
    }
}
