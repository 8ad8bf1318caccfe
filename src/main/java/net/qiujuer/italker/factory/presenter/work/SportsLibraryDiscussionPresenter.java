/*
 * Runs a sports-library discussion screen that loads categories, lists items, reads one
 * workwarehouse entry, likes and comments on it, deletes comments, copies the entry and updates
 * it. Requests go to three helpers: CommonHelper for categories, MineHelper for likes and new
 * comments, and WorkHelper for everything else, including comment deletion. Each method calls
 * start() and passes the helper a ViewCallback bound to this presenter whose onUi sends the typed
 * reply to the view's success method of the same name. The presenter keeps no state, so the view
 * must reload details itself after a like, comment or delete if it wants them shown.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class SportsLibraryDiscussionPresenter extends BasePresenter<SportsLibraryDiscussionContract.View> implements SportsLibraryDiscussionContract.Presenter {

    public SportsLibraryDiscussionPresenter(SportsLibraryDiscussionContract.View view) {
        super(view);
    }

    /**
     * The category lookup is shared with several other presenters and goes through CommonHelper.
     */
    @Override
    public void getCategoryList(Map<String, Object> params) {
        start();
        CommonHelper.getCategoryList(params, new ViewCallback<CategoryListModel, SportsLibraryDiscussionContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryDiscussionContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    /**
     * The OpenListModel reply is handed to getOpenListSuccess without change.
     */
    @Override
    public void getOpenList(Map<String, Object> params) {
        start();
        WorkHelper.getOpenList(params, new ViewCallback<OpenListModel, SportsLibraryDiscussionContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryDiscussionContract.View view, OpenListModel model) {
                view.getOpenListSuccess(model);
            }
        });
    }

    /**
     * The WorkWarehouseDetailModel reply for one entry goes to getWorkWarehouseDetailSuccess.
     */
    @Override
    public void getWorkWarehouseDetail(Map<String, Object> params) {
        start();
        WorkHelper.getWorkWarehouseDetail(params, new ViewCallback<WorkWarehouseDetailModel, SportsLibraryDiscussionContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryDiscussionContract.View view, WorkWarehouseDetailModel model) {
                view.getWorkWarehouseDetailSuccess(model);
            }
        });
    }

    /**
     * The like request goes through MineHelper, not WorkHelper, and replies with a plain
     * BaseModel.
     */
    @Override
    public void setArticleLike(Map<String, Object> params) {
        start();
        MineHelper.setArticleLike(params, new ViewCallback<BaseModel, SportsLibraryDiscussionContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryDiscussionContract.View view, BaseModel model) {
                view.setArticleLikeSuccess(model);
            }
        });
    }

    /**
     * Adding a comment also goes through MineHelper.
     */
    @Override
    public void addArticleMessage(Map<String, Object> params) {
        start();
        MineHelper.addArticleMessage(params, new ViewCallback<BaseModel, SportsLibraryDiscussionContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryDiscussionContract.View view, BaseModel model) {
                view.addArticleMessageSuccess(model);
            }
        });
    }

    /**
     * Deleting a comment goes through WorkHelper, unlike adding one, so a change to comment
     * endpoints touches both helpers.
     */
    @Override
    public void delArticleMessage(Map<String, Object> params) {
        start();
        WorkHelper.delArticleMessage(params, new ViewCallback<BaseModel, SportsLibraryDiscussionContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryDiscussionContract.View view, BaseModel model) {
                view.delArticleMessageSuccess(model);
            }
        });
    }

    /**
     * The copy replies with OtherModel, which is passed to copyWorkwarehouseSuccess unchanged.
     */
    @Override
    public void copyWorkwarehouse(Map<String, Object> params) {
        start();
        WorkHelper.copyWorkwarehouse(params, new ViewCallback<OtherModel, SportsLibraryDiscussionContract.View>(this) {
            @Override
            protected void onUi(SportsLibraryDiscussionContract.View view, OtherModel model) {
                view.copyWorkwarehouseSuccess(model);
            }
        });
    }

    /**
     * This takes a SportsLibraryReqModel instead of a map.
     */
    @Override
    public void updateWorkwarehouse(SportsLibraryReqModel model) {
        start();
        WorkHelper.updateWorkwarehouse(model, new ViewCallback<BaseModel, SportsLibraryDiscussionContract.View>(this) {
            // In onUi, model names the BaseModel reply and shadows the request parameter.
            @Override
            protected void onUi(SportsLibraryDiscussionContract.View view, BaseModel model) {
                view.updateWorkwarehouseSuccess(model);
            }
        });
    }

}
