/*
 * Backs an exercise-prescription editor with four WorkHelper calls: loading tool data, saving the
 * edited prescription, listing sports, and saving member configuration. Each method calls start()
 * and hands its argument to the helper unchanged. The reply comes back through a ViewCallback
 * bound to this presenter, whose onUi forwards the model to the view's matching success method.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.SportListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class EditExercisePrescriptionPresenter extends BasePresenter<EditExercisePrescriptionContract.View> implements EditExercisePrescriptionContract.Presenter {

    public EditExercisePrescriptionPresenter(EditExercisePrescriptionContract.View view) {
        super(view);
    }

    @Override
    public void getTool(Map<String, Object> map) {
        start();
        // Tool data arrives as a GetToolModel, and several other presenters in this package share
        // the same lookup.
        WorkHelper.getTool(map, new ViewCallback<GetToolModel, EditExercisePrescriptionContract.View>(this) {
            @Override
            protected void onUi(EditExercisePrescriptionContract.View view, GetToolModel model) {
                view.getToolSuccess(model);
            }
        });
    }

    @Override
    public void editExercisePrescription(Map<String, Object> map) {
        start();
        // The edit returns a BaseModel rather than the edited record, so nothing in this presenter
        // refreshes the prescription that is shown.
        WorkHelper.editExercisePrescription(map, new ViewCallback<BaseModel, EditExercisePrescriptionContract.View>(this) {
            @Override
            protected void onUi(EditExercisePrescriptionContract.View view, BaseModel model) {
                view.editExercisePrescriptionSuccess(model);
            }
        });
    }

    @Override
    public void sportList(Map<String, Object> map) {
        start();
        // sportList yields a SportListModel, and this presenter reads no keys from the map it
        // forwards.
        WorkHelper.sportList(map, new ViewCallback<SportListModel, EditExercisePrescriptionContract.View>(this) {
            @Override
            protected void onUi(EditExercisePrescriptionContract.View view, SportListModel model) {
                view.sportListSuccess(model);
            }
        });
    }

    @Override
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel reqModel) {
        start();
        // Member configuration is sent as a typed ConfigureMemberInformationReqModel, not a map.
        // It goes through the same helper method that the sport-plan and letter presenters use.
        WorkHelper.setConfigureMemberInformation(reqModel, new ViewCallback<BaseModel, EditExercisePrescriptionContract.View>(this) {
            @Override
            protected void onUi(EditExercisePrescriptionContract.View view, BaseModel model) {
                view.setConfigureMemberInformationSuccess(model);
            }
        });
    }

}
