/*
 * Contract for editing a sport plan: alongside the save itself, the presenter loads tools and
 * categories, copies a tool, and sets configured member information, with one matching success
 * callback on the view for every request.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface EditSportPlanContract {

    interface Presenter extends BaseContract.Presenter {
        void getTool(Map<String, Object> map);

        void editSportPlan(Map<String, Object> map);

        void getCategoryList(Map<String, Object> map);

        void copyTool(Map<String, Object> map);

        void setConfigureMemberInformation(ConfigureMemberInformationReqModel reqModel);
    }

    interface View extends BaseContract.View<Presenter> {

        void getToolSuccess(GetToolModel model);

        void editSportPlanSuccess(BaseModel model);

        void getCategoryListSuccess(CategoryListModel model);

        /**
         * Copying a tool returns OtherModel, while the save and member configuration return a
         * plain BaseModel.
         */
        void copyToolSuccess(OtherModel model);

        void setConfigureMemberInformationSuccess(BaseModel model);
    }
}
