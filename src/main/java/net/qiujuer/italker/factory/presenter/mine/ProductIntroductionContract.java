/*
 * Couples a product view with a presenter that loads a MakeMoneyDetailModel and can add or delete
 * article messages, each from a parameter map.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MakeMoneyDetailModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @function 产品介绍
 */

public interface ProductIntroductionContract {

    interface View extends BaseContract.View<Presenter> {
        void getMakeMoneyDetailSuccess(MakeMoneyDetailModel details);
        /**
         * The add and delete callbacks share BaseModel as their type, so the view distinguishes
         * them only by which method is invoked.
         */
        void addArticleMessageSuccess(BaseModel baseModel);
        void delArticleMessageSuccess(BaseModel baseModel);

    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * This takes the same untyped map as the other requests.
         */
        void getMakeMoneyDetail(Map<String, Object> params);
        void addArticleMessage(Map<String, Object> params);
        void delArticleMessage(Map<String, Object> params);

    }
}
