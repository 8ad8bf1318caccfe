/*
 * Sends two kinds of requests from a nutritional-assessment screen through WorkHelper and hands
 * each reply back to the view. Each method calls start() and then passes the caller's parameter
 * map to the helper together with a ViewCallback built with this presenter. That callback's onUi
 * override receives the view and the typed reply model and calls the view's matching success
 * method. The class keeps no fields of its own, so the two requests share no state here.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SelectFoodModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class NutritionalAssessmentTwoPresenter extends BasePresenter<NutritionalAssessmentTwoContract.View> implements NutritionalAssessmentTwoContract.Presenter {

    /**
     * The view is stored by BasePresenter, and the callbacks below are built with this presenter
     * so their onUi receives a view.
     */
    public NutritionalAssessmentTwoPresenter(NutritionalAssessmentTwoContract.View view) {
        super(view);
    }

    @Override
    public void selectFood(Map<String, Object> params) {
        start();
        WorkHelper.selectFood(params, new ViewCallback<SelectFoodModel, NutritionalAssessmentTwoContract.View>(this) {
            @Override
            protected void onUi(NutritionalAssessmentTwoContract.View view, SelectFoodModel model) {
                view.selectFoodSuccess(model);
            }
        });
    }

    /**
     * This follows the same order as selectFood, but the reply type is the plain BaseModel, so the
     * view gets no payload beyond what BaseModel carries.
     */
    @Override
    public void addUpload(Map<String, Object> params) {
        start();
        WorkHelper.addUpload(params, new ViewCallback<BaseModel, NutritionalAssessmentTwoContract.View>(this) {
            @Override
            protected void onUi(NutritionalAssessmentTwoContract.View view, BaseModel model) {
                view.addUploadSuccess(model);
            }
        });
    }

}
