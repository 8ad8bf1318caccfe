/*
 * Declares a news list request, which returns a MessageManagementModel, and an article message add
 * request, which is answered with a BaseModel; both are driven by parameter maps.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MessageManagementModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface MessageManagementContract {

    interface View extends BaseContract.View<Presenter> {
        void getNewsListSuccess(MessageManagementModel messageManagementModel);
        /**
         * This callback is declared separately on this View, even though other contracts in the
         * package repeat the same name.
         */
        void addArticleMessageSuccess(BaseModel baseModel);

    }

    interface Presenter extends BaseContract.Presenter {
        void getNewsList(Map<String, Object> params);
        void addArticleMessage(Map<String, Object> params);

    }
}
