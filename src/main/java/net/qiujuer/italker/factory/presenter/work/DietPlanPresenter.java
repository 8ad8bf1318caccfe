/*
 * Supplies a diet-plan screen with three WorkHelper lookups: tool data, the cycle list and the
 * diet plan itself. Every method has the same shape: it calls start(), forwards the caller's map,
 * and passes the typed model from onUi to the view method named after it plus Success. The three
 * requests share no state, and nothing here puts them in order.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.DietPlanModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class DietPlanPresenter extends BasePresenter<DietPlanContract.View> implements DietPlanContract.Presenter {

    public DietPlanPresenter(DietPlanContract.View view) {
        super(view);
    }

    @Override
    public void getTool(Map<String, Object> map) {
        start();
        WorkHelper.getTool(map, new ViewCallback<GetToolModel, DietPlanContract.View>(this) {
            @Override
            protected void onUi(DietPlanContract.View view, GetToolModel model) {
                view.getToolSuccess(model);
            }
        });
    }

    @Override
    public void getCycleList(Map<String, Object> map) {
        start();
        // getCycleList returns a CycleListModel. The free-exercise, in-class and
        // nutritional-assessment presenters in this package use the same helper call.
        WorkHelper.getCycleList(map, new ViewCallback<CycleListModel, DietPlanContract.View>(this) {
            @Override
            protected void onUi(DietPlanContract.View view, CycleListModel model) {
                view.getCycleListSuccess(model);
            }
        });
    }

    @Override
    public void getDietPlan(Map<String, Object> map) {
        start();
        WorkHelper.getDietPlan(map, new ViewCallback<DietPlanModel, DietPlanContract.View>(this) {
            @Override
            protected void onUi(DietPlanContract.View view, DietPlanModel model) {
                view.getDietPlanSuccess(model);
            }
        });
    }

}
