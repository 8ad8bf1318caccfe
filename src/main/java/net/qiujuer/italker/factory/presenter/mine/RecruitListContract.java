/*
 * Declares a list load, which returns a RecruitListModel, and a delete request, which is answered
 * with a BaseModel.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.RecruitListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface RecruitListContract {

    interface View extends BaseContract.View<Presenter> {
        void getRecruitListSuccess(RecruitListModel recruitListModel);
        /**
         * The delete callback carries no list, so the view gets no updated list through it.
         */
        void delRecruitSuccess(BaseModel baseModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void getRecruitList(Map<String, Object> params);
        void delRecruit(Map<String, Object> params);
    }
}
