/*
 * Loads a category list through CommonHelper, loads coach information through MineHelper and sends
 * MineHelper's addDelReasonable request. Every method calls start(), passes the map unchanged, and
 * attaches a ViewCallback bound to this presenter that forwards the result model to the view's
 * matching success method. The coach-info and addDelReasonable calls are the same helper calls the
 * personal-data presenter uses, so both screens share those request formats.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.CoachInfoModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class CategoryListPresenter extends BasePresenter<CategoryListContract.View> implements CategoryListContract.Presenter {

    public CategoryListPresenter(CategoryListContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(Map<String, Object> map, int type) {
        // The screens pick the dialog to fill by their own flag; the request needs only the map.
        start();
        CommonHelper.getCategoryList(map, new ViewCallback<CategoryListModel, CategoryListContract.View>(this) {
            @Override
            protected void onUi(CategoryListContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    @Override
    public void getCoachInfo(Map<String, Object> map) {
        start();
        MineHelper.getCoachInfo(map, new ViewCallback<CoachInfoModel, CategoryListContract.View>(this) {
            @Override
            protected void onUi(CategoryListContract.View view, CoachInfoModel model) {
                view.getCoachInfoSuccess(model);
            }
        });
    }

    @Override
    public void addDelReasonable(Map<String, Object> map) {
        start();
        // Only a BaseModel comes back, so updated coach data is not delivered here; getCoachInfo
        // is a separate request.
        MineHelper.addDelReasonable(map, new ViewCallback<BaseModel, CategoryListContract.View>(this) {
            @Override
            protected void onUi(CategoryListContract.View view, BaseModel model) {
                view.addDelReasonableSuccess(model);
            }
        });
    }

}
