/*
 * Runs an exercise-prescription screen with two WorkHelper calls: one submits the prescription map
 * and one loads tool data. Each calls start(), forwards the map as given, and lets the
 * ViewCallback's onUi hand the typed reply to the view.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class ExercisePrescriptionPresenter extends BasePresenter<ExercisePrescriptionContract.View> implements ExercisePrescriptionContract.Presenter {

    public ExercisePrescriptionPresenter(ExercisePrescriptionContract.View view) {
        super(view);
    }

    @Override
    public void exercisePrescription(Map<String, Object> map) {
        start();
        // Submitting yields a BaseModel for exercisePrescriptionSuccess. The caller alone decides
        // what the map contains.
        WorkHelper.exercisePrescription(map, new ViewCallback<BaseModel, ExercisePrescriptionContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionContract.View view, BaseModel model) {
                view.exercisePrescriptionSuccess(model);
            }
        });
    }

    @Override
    public void getTool(Map<String, Object> map) {
        start();
        // Tool data arrives as a GetToolModel and goes to getToolSuccess.
        WorkHelper.getTool(map, new ViewCallback<GetToolModel, ExercisePrescriptionContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionContract.View view, GetToolModel model) {
                view.getToolSuccess(model);
            }
        });
    }

}
