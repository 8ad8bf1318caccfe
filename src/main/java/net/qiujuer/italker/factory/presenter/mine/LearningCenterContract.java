/*
 * Declares one request, getLearningCenter, taking a parameter map, and one view callback that
 * receives the result as an ArticleListModel; no failure callback is declared here.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.mine.ArticleListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @function 学习中心
 */

public interface LearningCenterContract {

    interface View extends BaseContract.View<Presenter> {
        void getLearningCenterSuccess(ArticleListModel articleListModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void getLearningCenter(Map<String, Object> params);
    }
}
