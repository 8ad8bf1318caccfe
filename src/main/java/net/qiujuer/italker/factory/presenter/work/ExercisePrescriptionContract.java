/*
 * Contract for an exercise prescription screen: the presenter loads tools and submits a
 * prescription, both from parameter maps, and the view gets a GetToolModel or a BaseModel back.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface ExercisePrescriptionContract {

    interface Presenter extends BaseContract.Presenter {

        void exercisePrescription(Map<String, Object> map);

        void getTool(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void exercisePrescriptionSuccess(BaseModel model);

        void getToolSuccess(GetToolModel model);
    }
}
