/*
 * Contract for a category-list screen that also loads coach info and runs addDelReasonable. The
 * presenter takes parameter maps, and each request has one view callback that receives its typed
 * response model.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.CoachInfoModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface CategoryListContract {

    interface Presenter extends BaseContract.Presenter {
        /**
         * The type number is passed apart from the query map.
         */
        void getCategoryList(Map<String, Object> map, int type);

        void getCoachInfo(Map<String, Object> map);

        void addDelReasonable(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void getCategoryListSuccess(CategoryListModel model);

        void getCoachInfoSuccess(CoachInfoModel model);

        void addDelReasonableSuccess(BaseModel model);
    }
}
