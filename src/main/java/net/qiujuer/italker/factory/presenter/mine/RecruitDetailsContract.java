/*
 * Pairs a detail view with a presenter that loads a RecruitDetailModel and can add or delete
 * article messages; all three requests take a parameter map.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.RecruitDetailModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface RecruitDetailsContract {

    interface View extends BaseContract.View<Presenter> {
        void getRecruitDetailsSuccess(RecruitDetailModel recruitDetailModel);
        /**
         * Add and delete report back with a bare BaseModel, so no refreshed detail comes through
         * these callbacks.
         */
        void addArticleMessageSuccess(BaseModel baseModel);
        void delArticleMessageSuccess(BaseModel baseModel);

    }

    interface Presenter extends BaseContract.Presenter {
        void getRecruitDetails(Map<String, Object> params);
        void addArticleMessage(Map<String, Object> params);
        void delArticleMessage(Map<String, Object> params);

    }
}
