/*
 * Runs a sports-medicine detail screen: it lists items, reads one workwarehouse entry, handles
 * likes and comments, copies the entry and updates it. Likes and new comments go through
 * MineHelper, and listing, details, comment deletion, copying and updating go through WorkHelper.
 * Each method calls start() and passes a ViewCallback bound to this presenter whose onUi hands the
 * typed reply to the view's same-named success method. No state is kept here, so the view must
 * request details again to see the effect of a like, comment or update.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class SportsMedicinePresenter extends BasePresenter<SportsMedicineContract.View> implements SportsMedicineContract.Presenter {

    public SportsMedicinePresenter(SportsMedicineContract.View view) {
        super(view);
    }

    /**
     * The OpenListModel reply is passed to getOpenListSuccess unchanged.
     */
    @Override
    public void getOpenList(Map<String, Object> params) {
        start();
        WorkHelper.getOpenList(params, new ViewCallback<OpenListModel, SportsMedicineContract.View>(this) {
            @Override
            protected void onUi(SportsMedicineContract.View view, OpenListModel model) {
                view.getOpenListSuccess(model);
            }
        });
    }

    /**
     * The entry is identified only by what the caller puts in the map, and the
     * WorkWarehouseDetailModel reply goes to the view.
     */
    @Override
    public void getWorkWarehouseDetail(Map<String, Object> params) {
        start();
        WorkHelper.getWorkWarehouseDetail(params, new ViewCallback<WorkWarehouseDetailModel, SportsMedicineContract.View>(this) {
            @Override
            protected void onUi(SportsMedicineContract.View view, WorkWarehouseDetailModel model) {
                view.getWorkWarehouseDetailSuccess(model);
            }
        });
    }

    /**
     * The like goes through MineHelper and replies with a BaseModel.
     */
    @Override
    public void setArticleLike(Map<String, Object> params) {
        start();
        MineHelper.setArticleLike(params, new ViewCallback<BaseModel, SportsMedicineContract.View>(this) {
            @Override
            protected void onUi(SportsMedicineContract.View view, BaseModel model) {
                view.setArticleLikeSuccess(model);
            }
        });
    }

    /**
     * Adding a comment also uses MineHelper.
     */
    @Override
    public void addArticleMessage(Map<String, Object> params) {
        start();
        MineHelper.addArticleMessage(params, new ViewCallback<BaseModel, SportsMedicineContract.View>(this) {
            @Override
            protected void onUi(SportsMedicineContract.View view, BaseModel model) {
                view.addArticleMessageSuccess(model);
            }
        });
    }

    /**
     * Deleting a comment uses WorkHelper, unlike adding one.
     */
    @Override
    public void delArticleMessage(Map<String, Object> params) {
        start();
        WorkHelper.delArticleMessage(params, new ViewCallback<BaseModel, SportsMedicineContract.View>(this) {
            @Override
            protected void onUi(SportsMedicineContract.View view, BaseModel model) {
                view.delArticleMessageSuccess(model);
            }
        });
    }

    /**
     * The copy reply is an OtherModel rather than a BaseModel.
     */
    @Override
    public void copyWorkwarehouse(Map<String, Object> params) {
        start();
        WorkHelper.copyWorkwarehouse(params, new ViewCallback<OtherModel, SportsMedicineContract.View>(this) {
            @Override
            protected void onUi(SportsMedicineContract.View view, OtherModel model) {
                view.copyWorkwarehouseSuccess(model);
            }
        });
    }

    /**
     * This takes a typed SportsLibraryReqModel instead of a map.
     */
    @Override
    public void updateWorkwarehouse(SportsLibraryReqModel model) {
        start();
        WorkHelper.updateWorkwarehouse(model, new ViewCallback<BaseModel, SportsMedicineContract.View>(this) {
            // Inside onUi, model is the BaseModel reply, which hides the request object.
            @Override
            protected void onUi(SportsMedicineContract.View view, BaseModel model) {
                view.updateWorkwarehouseSuccess(model);
            }
        });
    }

}
