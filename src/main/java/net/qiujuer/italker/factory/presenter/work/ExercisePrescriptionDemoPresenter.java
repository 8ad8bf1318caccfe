/*
 * Backs an exercise-prescription demo screen. It mixes reading, copying and updating a
 * work-warehouse entry with message and like actions, plus tool and sport lookups. Adding a
 * message and liking go through MineHelper, while deleting a message and every other request use
 * WorkHelper. Each of the nine methods calls start(), forwards its argument unchanged, and
 * delivers the reply through a ViewCallback bound to this presenter, whose onUi passes the model
 * to one matching view method. No fields are kept, so the view decides the order of these calls.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.SportListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class ExercisePrescriptionDemoPresenter extends BasePresenter<ExercisePrescriptionDemoContract.View> implements ExercisePrescriptionDemoContract.Presenter {

    public ExercisePrescriptionDemoPresenter(ExercisePrescriptionDemoContract.View view) {
        super(view);
    }

    @Override
    public void getOpenList(Map<String, Object> map) {
        start();
        // The open list comes back as an OpenListModel, as in the test-evaluation presenter.
        WorkHelper.getOpenList(map, new ViewCallback<OpenListModel, ExercisePrescriptionDemoContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionDemoContract.View view, OpenListModel model) {
                view.getOpenListSuccess(model);
            }
        });
    }

    @Override
    public void addArticleMessage(Map<String, Object> map) {
        start();
        // Adding a message uses MineHelper, not WorkHelper, and reports only a BaseModel to
        // addArticleMessageSuccess.
        MineHelper.addArticleMessage(map, new ViewCallback<BaseModel, ExercisePrescriptionDemoContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionDemoContract.View view, BaseModel model) {
                view.addArticleMessageSuccess(model);
            }
        });
    }

    @Override
    public void getWorkWarehouseDetail(Map<String, Object> map) {
        start();
        // Loads the detail for one work-warehouse entry, typed as WorkWarehouseDetailModel.
        WorkHelper.getWorkWarehouseDetail(map, new ViewCallback<WorkWarehouseDetailModel, ExercisePrescriptionDemoContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionDemoContract.View view, WorkWarehouseDetailModel model) {
                view.getWorkWarehouseDetailSuccess(model);
            }
        });
    }

    @Override
    public void copyWorkwarehouse(Map<String, Object> map) {
        start();
        // Copying returns an OtherModel, the same reply type as copyTool on the sport-plan screen.
        WorkHelper.copyWorkwarehouse(map, new ViewCallback<OtherModel, ExercisePrescriptionDemoContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionDemoContract.View view, OtherModel model) {
                view.copyWorkwarehouseSuccess(model);
            }
        });
    }

    @Override
    public void setArticleLike(Map<String, Object> map) {
        start();
        // Likes also go through MineHelper, and only a BaseModel comes back.
        MineHelper.setArticleLike(map, new ViewCallback<BaseModel, ExercisePrescriptionDemoContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionDemoContract.View view, BaseModel model) {
                view.setArticleLikeSuccess(model);
            }
        });
    }

    @Override
    public void delArticleMessage(Map<String, Object> map) {
        start();
        // Deleting a message uses WorkHelper, even though adding one uses MineHelper, so a change
        // to message handling may touch both helpers.
        WorkHelper.delArticleMessage(map, new ViewCallback<BaseModel, ExercisePrescriptionDemoContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionDemoContract.View view, BaseModel model) {
                view.delArticleMessageSuccess(model);
            }
        });
    }

    @Override
    public void updateWorkwarehouse(SportsLibraryReqModel reqModel) {
        start();
        // The update takes a typed SportsLibraryReqModel rather than a map and reports a BaseModel
        // to updateWorkwarehouseSuccess.
        WorkHelper.updateWorkwarehouse(reqModel, new ViewCallback<BaseModel, ExercisePrescriptionDemoContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionDemoContract.View view, BaseModel model) {
                view.updateWorkwarehouseSuccess(model);
            }
        });
    }

    @Override
    public void sportList(Map<String, Object> map) {
        start();
        // Loads the sports list as a SportListModel, a lookup shared with the prescription editor.
        WorkHelper.sportList(map, new ViewCallback<SportListModel, ExercisePrescriptionDemoContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionDemoContract.View view, SportListModel model) {
                view.sportListSuccess(model);
            }
        });
    }

    @Override
    public void getTool(Map<String, Object> map) {
        start();
        // Loads tool data as a GetToolModel, the same lookup several other presenters in this
        // package use.
        WorkHelper.getTool(map, new ViewCallback<GetToolModel, ExercisePrescriptionDemoContract.View>(this) {
            @Override
            protected void onUi(ExercisePrescriptionDemoContract.View view, GetToolModel model) {
                view.getToolSuccess(model);
            }
        });
    }

}
