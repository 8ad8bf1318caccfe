/*
 * Serves a sports-library list screen: it loads the top level, the second and third levels,
 * deletes entries and renames a workwarehouse, all through WorkHelper. Each method calls start(),
 * passes the caller's map to the helper with a ViewCallback bound to this presenter, and that
 * callback's onUi delivers the typed reply to the view's same-named success method. The class
 * holds no state, so after a delete or rename the view has to reload the list itself.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SecondWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.ThreeWorkWarehouseListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class SportsLibraryPresenter extends BasePresenter<SportsLibraryContract.View> implements SportsLibraryContract.Presenter {

    public SportsLibraryPresenter(SportsLibraryContract.View view) {
        super(view);
    }

    /**
     * The SportsLibraryModel reply goes to getSportsLibrarySuccess unchanged.
     */
    @Override
    public void getSportsLibrary(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibrary(params, new ViewCallback<SportsLibraryModel, SportsLibraryContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryContract.View view, SportsLibraryModel model) {
                view.getSportsLibrarySuccess(model);
            }
        });
    }

    /**
     * getListTwo maps to WorkHelper.getSportsLibraryListTwo and replies with a
     * SecondWorkWarehouseListModel.
     */
    @Override
    public void getListTwo(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibraryListTwo(params, new ViewCallback<SecondWorkWarehouseListModel, SportsLibraryContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryContract.View view, SecondWorkWarehouseListModel model) {
                view.getListTwoSuccess(model);
            }
        });
    }

    /**
     * This works like getListTwo but calls the level-three helper, which replies with a
     * ThreeWorkWarehouseListModel.
     */
    @Override
    public void getListThree(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibraryListThree(params, new ViewCallback<ThreeWorkWarehouseListModel, SportsLibraryContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryContract.View view, ThreeWorkWarehouseListModel model) {
                view.getListThreeSuccess(model);
            }
        });
    }

    /**
     * The delete replies with a plain BaseModel.
     */
    @Override
    public void deleteSportsLibrary(Map<String, Object> params) {
        start();
        WorkHelper.deleteSportsLibrary(params, new ViewCallback<BaseModel, SportsLibraryContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryContract.View view, BaseModel model) {
                view.deleteSportsLibrarySuccess(model);
            }
        });
    }

    /**
     * The new name travels in the parameter map, and the reply carries no payload beyond
     * BaseModel.
     */
    @Override
    public void updateWorkwarehouseName(Map<String, Object> params) {
        start();
        WorkHelper.updateWorkwarehouseName(params, new ViewCallback<BaseModel, SportsLibraryContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryContract.View view, BaseModel model) {
                view.updateWorkwarehouseNameSuccess(model);
            }
        });
    }

}
