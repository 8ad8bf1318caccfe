/*
 * Backs a nutritional-assessment screen with three WorkHelper calls: listing cycles, generating a
 * diet plan and selecting food. Each method calls start(), forwards the params map unchanged, and
 * hands the typed reply from onUi to one view method. The calls share no state here.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.SelectFoodModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class NutritionalAssessmentPresenter extends BasePresenter<NutritionalAssessmentContract.View> implements NutritionalAssessmentContract.Presenter {

    public NutritionalAssessmentPresenter(NutritionalAssessmentContract.View view) {
        super(view);
    }

    @Override
    public void getCycleList(Map<String, Object> params) {
        start();
        // Loads the cycle list as a CycleListModel, the same lookup the diet-plan screen uses.
        WorkHelper.getCycleList(params, new ViewCallback<CycleListModel, NutritionalAssessmentContract.View>(this) {
            @Override
            protected void onUi(NutritionalAssessmentContract.View view, CycleListModel model) {
                view.getCycleListSuccess(model);
            }
        });
    }

    @Override
    public void generateDietPlan(Map<String, Object> params) {
        start();
        // Generating the plan reports a BaseModel. The DietPlanModel type is returned instead by
        // getDietPlan in DietPlanPresenter.
        WorkHelper.generateDietPlan(params, new ViewCallback<BaseModel, NutritionalAssessmentContract.View>(this) {
            @Override
            protected void onUi(NutritionalAssessmentContract.View view, BaseModel model) {
                view.generateDietPlanSuccess(model);
            }
        });
    }

    @Override
    public void selectFood(Map<String, Object> params) {
        start();
        // Food selection returns a SelectFoodModel, which goes to selectFoodSuccess.
        WorkHelper.selectFood(params, new ViewCallback<SelectFoodModel, NutritionalAssessmentContract.View>(this) {
            @Override
            protected void onUi(NutritionalAssessmentContract.View view, SelectFoodModel model) {
                view.selectFoodSuccess(model);
            }
        });
    }

}
