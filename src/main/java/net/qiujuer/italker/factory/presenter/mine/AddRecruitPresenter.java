/*
 * Loads categories through CommonHelper and submits a recruit entry through MineHelper for one
 * view. Each method calls start(), passes its params map through, and hands the result via a
 * ViewCallback to the view's success method.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class AddRecruitPresenter extends BasePresenter<AddRecruitContract.View> implements AddRecruitContract.Presenter {

    public AddRecruitPresenter(AddRecruitContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(Map<String, Object> params) {
        start();
        // This is the same CommonHelper.getCategoryList request that MemberSalePresenter issues.
        // Only the receiving view differs.
        CommonHelper.getCategoryList(params, new ViewCallback<CategoryListModel, AddRecruitContract.View>(this) {
            @Override
            protected void onUi(AddRecruitContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    @Override
    public void addRecruit(Map<String, Object> params) {
        start();
        // Adding returns a BaseModel, which reaches addRecruitSuccess. Nothing here reloads
        // categories or other data after the add.
        MineHelper.addRecruit(params, new ViewCallback<BaseModel, AddRecruitContract.View>(this) {
            @Override
            protected void onUi(AddRecruitContract.View view, BaseModel model) {
                view.addRecruitSuccess(model);
            }
        });
    }

}
