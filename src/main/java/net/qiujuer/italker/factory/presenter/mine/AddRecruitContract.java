/*
 * Couples a view with a presenter that can fetch a category list and submit a recruit entry, both
 * from parameter maps.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface AddRecruitContract {

    interface View extends BaseContract.View<Presenter> {
        void getCategoryListSuccess(CategoryListModel categoryListModel);
        /**
         * The category callback gets a CategoryListModel, while the submit result comes back only
         * as the generic BaseModel.
         */
        void addRecruitSuccess(BaseModel baseModel);

    }

    interface Presenter extends BaseContract.Presenter {
        void getCategoryList(Map<String, Object> params);
        void addRecruit(Map<String, Object> params);

    }
}
