/*
 * Couples a detail view with a presenter that loads one article and can like it or add and delete
 * messages on it; every request takes a parameter map.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.ArticleDetailModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @function 学习中心详情
 */

public interface LearningCenterDetailsContract {

    interface View extends BaseContract.View<Presenter> {
        void getLearningCenterDetailsSuccess(ArticleDetailModel articleListModel);
        /**
         * The like, add and delete callbacks carry only a BaseModel, so no updated article data
         * arrives through them; only the details callback delivers an ArticleDetailModel.
         */
        void setArticleLikeSuccess(BaseModel baseModel);
        void addArticleMessageSuccess(BaseModel baseModel);
        void delArticleMessageSuccess(BaseModel baseModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void getLearningCenterDetails(Map<String, Object> params);
        void setArticleLike(Map<String, Object> params);
        void addArticleMessage(Map<String, Object> params);
        void delArticleMessage(Map<String, Object> params);
    }
}
