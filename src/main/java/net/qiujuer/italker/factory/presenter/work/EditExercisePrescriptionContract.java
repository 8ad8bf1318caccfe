/*
 * Contract for editing an exercise prescription: the presenter loads tools and a sport list, saves
 * the edit, and sets configured member information, and each of the four requests maps to one view
 * success callback.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.SportListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface EditExercisePrescriptionContract {

    interface Presenter extends BaseContract.Presenter {
        void getTool(Map<String, Object> map);

        void editExercisePrescription(Map<String, Object> map);

        void sportList(Map<String, Object> map);

        /**
         * Member configuration is the one call built from a request model rather than a parameter
         * map.
         */
        void setConfigureMemberInformation(ConfigureMemberInformationReqModel reqModel);
    }

    interface View extends BaseContract.View<Presenter> {

        void getToolSuccess(GetToolModel model);

        void editExercisePrescriptionSuccess(BaseModel model);

        void sportListSuccess(SportListModel model);

        void setConfigureMemberInformationSuccess(BaseModel model);
    }
}
