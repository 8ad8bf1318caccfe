/*
 * Contract for a diet plan screen with three read requests (tool, cycle list and diet plan). Each
 * takes a parameter map and is answered on the view with its own model type.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.DietPlanModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface DietPlanContract {

    interface Presenter extends BaseContract.Presenter {
        void getTool(Map<String, Object> map);

        void getCycleList(Map<String, Object> map);

        void getDietPlan(Map<String, Object> map);

    }

    interface View extends BaseContract.View<Presenter> {

        void getToolSuccess(GetToolModel model);

        void getCycleListSuccess(CycleListModel model);

        void getDietPlanSuccess(DietPlanModel model);

    }
}
