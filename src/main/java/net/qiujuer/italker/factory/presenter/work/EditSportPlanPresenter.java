/*
 * Serves a sport-plan editor with five requests: tool data, saving the edited plan, categories,
 * copying a tool, and saving member configuration. Categories come from CommonHelper and
 * everything else from WorkHelper. Each method calls start(), forwards its argument without
 * reading it, and sends the typed reply through onUi to exactly one view success method. The
 * presenter holds no fields, so the requests do not depend on one another here.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class EditSportPlanPresenter extends BasePresenter<EditSportPlanContract.View> implements EditSportPlanContract.Presenter {

    public EditSportPlanPresenter(EditSportPlanContract.View view) {
        super(view);
    }

    @Override
    public void getTool(Map<String, Object> map) {
        start();
        // Loads tool data as a GetToolModel and forwards the map as received.
        WorkHelper.getTool(map, new ViewCallback<GetToolModel, EditSportPlanContract.View>(this) {
            @Override
            protected void onUi(EditSportPlanContract.View view, GetToolModel model) {
                view.getToolSuccess(model);
            }
        });
    }

    @Override
    public void editSportPlan(Map<String, Object> map) {
        start();
        // Saving the edited plan yields only a BaseModel, which goes to editSportPlanSuccess.
        WorkHelper.editSportPlan(map, new ViewCallback<BaseModel, EditSportPlanContract.View>(this) {
            @Override
            protected void onUi(EditSportPlanContract.View view, BaseModel model) {
                view.editSportPlanSuccess(model);
            }
        });
    }

    @Override
    public void getCategoryList(Map<String, Object> map) {
        start();
        // This is the same CommonHelper category lookup as on the add-work and in-class screens,
        // with the reply typed as CategoryListModel.
        CommonHelper.getCategoryList(map, new ViewCallback<CategoryListModel, EditSportPlanContract.View>(this) {
            @Override
            protected void onUi(EditSportPlanContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    @Override
    public void copyTool(Map<String, Object> map) {
        start();
        // Copying a tool returns an OtherModel rather than a BaseModel, so copyToolSuccess
        // receives whatever that type carries back.
        WorkHelper.copyTool(map, new ViewCallback<OtherModel, EditSportPlanContract.View>(this) {
            @Override
            protected void onUi(EditSportPlanContract.View view, OtherModel model) {
                view.copyToolSuccess(model);
            }
        });
    }

    @Override
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel reqModel) {
        start();
        // Member configuration goes as a typed request model through the shared
        // WorkHelper.setConfigureMemberInformation call.
        WorkHelper.setConfigureMemberInformation(reqModel, new ViewCallback<BaseModel, EditSportPlanContract.View>(this) {
            @Override
            protected void onUi(EditSportPlanContract.View view, BaseModel model) {
                view.setConfigureMemberInformationSuccess(model);
            }
        });
    }

}
