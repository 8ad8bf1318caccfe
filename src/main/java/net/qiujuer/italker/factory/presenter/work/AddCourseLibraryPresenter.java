/*
 * Runs a course-library editing screen with nine requests split across WorkHelper and MineHelper.
 * They add, load, copy and update a library entry, load an open list, add a module, and add,
 * delete or like article messages. Each method calls start(), then calls the helper with either a
 * map or a typed request model and a ViewCallback bound to this presenter. That callback's onUi
 * forwards the result to the view's matching success method. The class declares no fields and each
 * request gets its own callback, so overlapping requests report to the view separately.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class AddCourseLibraryPresenter extends BasePresenter<AddCourseLibraryContract.View> implements AddCourseLibraryContract.Presenter {

    public AddCourseLibraryPresenter(AddCourseLibraryContract.View view) {
        super(view);
    }

    @Override
    public void addCourseLibrary(Map<String, Object> map) {
        start();
        // Creating an entry uses a map, while updateWorkwarehouse takes a SportsLibraryReqModel,
        // so the two paths build their payloads differently.
        WorkHelper.addCourseLibrary(map, new ViewCallback<BaseModel, AddCourseLibraryContract.View>(this) {
            @Override
            protected void onUi(AddCourseLibraryContract.View view, BaseModel model) {
                view.addCourseLibrarySuccess(model);
            }
        });
    }

    @Override
    public void getOpenList(Map<String, Object> map) {
        start();
        WorkHelper.getOpenList(map, new ViewCallback<OpenListModel, AddCourseLibraryContract.View>(this) {
            @Override
            protected void onUi(AddCourseLibraryContract.View view, OpenListModel model) {
                view.getOpenListSuccess(model);
            }
        });
    }

    @Override
    public void getWorkWarehouseDetail(Map<String, Object> map) {
        start();
        // Loads one library entry by whatever key the map holds; the result goes to
        // getWorkWarehouseDetailSuccess unchanged.
        WorkHelper.getWorkWarehouseDetail(map, new ViewCallback<WorkWarehouseDetailModel, AddCourseLibraryContract.View>(this) {
            @Override
            protected void onUi(AddCourseLibraryContract.View view, WorkWarehouseDetailModel model) {
                view.getWorkWarehouseDetailSuccess(model);
            }
        });
    }

    @Override
    public void addArticleMessage(Map<String, Object> map) {
        start();
        MineHelper.addArticleMessage(map, new ViewCallback<BaseModel, AddCourseLibraryContract.View>(this) {
            @Override
            protected void onUi(AddCourseLibraryContract.View view, BaseModel model) {
                view.addArticleMessageSuccess(model);
            }
        });
    }

    @Override
    public void copyWorkwarehouse(Map<String, Object> map) {
        start();
        // Copying returns an OtherModel rather than a BaseModel, so copyWorkwarehouseSuccess
        // receives a different result type from the other write requests.
        WorkHelper.copyWorkwarehouse(map, new ViewCallback<OtherModel, AddCourseLibraryContract.View>(this) {
            @Override
            protected void onUi(AddCourseLibraryContract.View view, OtherModel model) {
                view.copyWorkwarehouseSuccess(model);
            }
        });
    }

    @Override
    public void setArticleLike(Map<String, Object> map) {
        start();
        // Liking goes through MineHelper, like adding a message, while deleting a message goes
        // through WorkHelper.
        MineHelper.setArticleLike(map, new ViewCallback<BaseModel, AddCourseLibraryContract.View>(this) {
            @Override
            protected void onUi(AddCourseLibraryContract.View view, BaseModel model) {
                view.setArticleLikeSuccess(model);
            }
        });
    }

    @Override
    public void delArticleMessage(Map<String, Object> map) {
        start();
        WorkHelper.delArticleMessage(map, new ViewCallback<BaseModel, AddCourseLibraryContract.View>(this) {
            @Override
            protected void onUi(AddCourseLibraryContract.View view, BaseModel model) {
                view.delArticleMessageSuccess(model);
            }
        });
    }

    @Override
    public void addModule(AddModuleReqModel reqModel) {
        start();
        // addModule and updateWorkwarehouse take typed request models instead of maps, and pass
        // them to WorkHelper as the caller built them.
        WorkHelper.addModule(reqModel, new ViewCallback<BaseModel, AddCourseLibraryContract.View>(this) {
            @Override
            protected void onUi(AddCourseLibraryContract.View view, BaseModel model) {
                view.addModuleSuccess(model);
            }
        });
    }

    @Override
    public void updateWorkwarehouse(SportsLibraryReqModel reqModel) {
        start();
        // The update returns only a BaseModel, so the changed entry is not sent back here;
        // getWorkWarehouseDetail is a separate request.
        WorkHelper.updateWorkwarehouse(reqModel, new ViewCallback<BaseModel, AddCourseLibraryContract.View>(this) {
            @Override
            protected void onUi(AddCourseLibraryContract.View view, BaseModel model) {
                view.updateWorkwarehouseSuccess(model);
            }
        });
    }

}
