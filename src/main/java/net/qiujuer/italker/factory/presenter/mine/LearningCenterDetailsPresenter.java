/*
 * Backs an article detail screen with four requests. It loads the article through
 * MineHelper.getArticleDetail, sets a like through MineHelper, and adds a message through
 * MineHelper. It deletes a message through WorkHelper. Each method calls start(), forwards the
 * params map untouched, and hands the result via a ViewCallback's onUi to the view's matching
 * success method. None of the write calls reloads the article, so the view must call
 * getLearningCenterDetails again to see updated likes or messages.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.ArticleDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class LearningCenterDetailsPresenter extends BasePresenter<LearningCenterDetailsContract.View> implements LearningCenterDetailsContract.Presenter {

    public LearningCenterDetailsPresenter(LearningCenterDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getLearningCenterDetails(Map<String, Object> params) {
        start();
        // The public method name differs from the helper it calls, getArticleDetail. The
        // ArticleDetailModel goes to the view as received.
        MineHelper.getArticleDetail(params, new ViewCallback<ArticleDetailModel, LearningCenterDetailsContract.View>(this) {
            @Override
            protected void onUi(LearningCenterDetailsContract.View view, ArticleDetailModel model) {
                view.getLearningCenterDetailsSuccess(model);
            }
        });
    }

    @Override
    public void setArticleLike(Map<String, Object> params) {
        start();
        // A like returns a plain BaseModel. Nothing here tracks or updates the article's like
        // state.
        MineHelper.setArticleLike(params, new ViewCallback<BaseModel, LearningCenterDetailsContract.View>(this) {
            @Override
            protected void onUi(LearningCenterDetailsContract.View view, BaseModel model) {
                view.setArticleLikeSuccess(model);
            }
        });
    }

    @Override
    public void addArticleMessage(Map<String, Object> params) {
        start();
        // Adding a message uses the same MineHelper.addArticleMessage request as FeedbackPresenter
        // and MessageManagementPresenter.
        MineHelper.addArticleMessage(params, new ViewCallback<BaseModel, LearningCenterDetailsContract.View>(this) {
            @Override
            protected void onUi(LearningCenterDetailsContract.View view, BaseModel model) {
                view.addArticleMessageSuccess(model);
            }
        });
    }

    @Override
    public void delArticleMessage(Map<String, Object> params) {
        start();
        // Deletion goes through WorkHelper.delArticleMessage, the same call FeedbackPresenter
        // uses.
        WorkHelper.delArticleMessage(params, new ViewCallback<BaseModel, LearningCenterDetailsContract.View>(this) {
            @Override
            protected void onUi(LearningCenterDetailsContract.View view, BaseModel model) {
                view.delArticleMessageSuccess(model);
            }
        });
    }

}
