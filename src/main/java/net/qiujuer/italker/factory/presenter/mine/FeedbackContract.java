/*
 * Gives a feedback screen three parameter-map requests. One loads a FeedbackModel, and the other
 * two add and delete article messages and report back with a BaseModel.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.FeedbackModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @function 意见反馈
 */

public interface FeedbackContract {

    interface View extends BaseContract.View<Presenter> {
        void getFeedbackSuccess(FeedbackModel feedbackModel);
        /**
         * The add and delete callbacks share the BaseModel type, so the view tells them apart only
         * by which method is invoked.
         */
        void addArticleMessageSuccess(BaseModel baseModel);
        void delArticleMessageSuccess(BaseModel baseModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void getFeedback(Map<String, Object> params);
        void addArticleMessage(Map<String, Object> params);
        void delArticleMessage(Map<String, Object> params);
    }
}
