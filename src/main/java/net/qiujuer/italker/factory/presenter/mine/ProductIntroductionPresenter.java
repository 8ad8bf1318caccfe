/*
 * Backs a product-introduction screen with three requests: loading a make-money detail, adding an
 * article message and deleting one. Each calls start(), then passes the params map to a helper
 * with a ViewCallback bound to this presenter, which forwards the result model to the view's
 * matching success method. Adding goes through MineHelper while deleting goes through WorkHelper,
 * so the two halves of the message feature sit in different helpers.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MakeMoneyDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class ProductIntroductionPresenter extends BasePresenter<ProductIntroductionContract.View> implements ProductIntroductionContract.Presenter {

    public ProductIntroductionPresenter(ProductIntroductionContract.View view) {
        super(view);
    }

    @Override
    public void getMakeMoneyDetail(Map<String, Object> params) {
        start();
        MineHelper.getMakeMoneyDetail(params, new ViewCallback<MakeMoneyDetailModel, ProductIntroductionContract.View>(this) {
            @Override
            protected void onUi(ProductIntroductionContract.View view, MakeMoneyDetailModel model) {
                view.getMakeMoneyDetailSuccess(model);
            }
        });
    }

    @Override
    public void addArticleMessage(Map<String, Object> params) {
        start();
        MineHelper.addArticleMessage(params, new ViewCallback<BaseModel, ProductIntroductionContract.View>(this) {
            @Override
            protected void onUi(ProductIntroductionContract.View view, BaseModel model) {
                view.addArticleMessageSuccess(model);
            }
        });
    }

    @Override
    public void delArticleMessage(Map<String, Object> params) {
        start();
        // Deletion uses WorkHelper, not MineHelper, though the result still arrives as a plain
        // BaseModel and is passed to delArticleMessageSuccess.
        WorkHelper.delArticleMessage(params, new ViewCallback<BaseModel, ProductIntroductionContract.View>(this) {
            @Override
            protected void onUi(ProductIntroductionContract.View view, BaseModel model) {
                view.delArticleMessageSuccess(model);
            }
        });
    }

}
