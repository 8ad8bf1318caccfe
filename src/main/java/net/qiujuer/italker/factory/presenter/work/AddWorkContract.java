/*
 * Contract for adding a work item: the presenter can load a category list and submit addWork, both
 * from parameter maps, and the view has a typed success callback for each.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface AddWorkContract {

    interface Presenter extends BaseContract.Presenter {
        void getCategoryList(Map<String, Object> map);

        void addWork(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void getCategoryListSuccess(CategoryListModel model);

        void addWorkSuccess(BaseModel model);

    }
}
