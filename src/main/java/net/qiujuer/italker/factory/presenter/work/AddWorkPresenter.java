/*
 * Drives an add-work screen. It fetches categories through CommonHelper and submits the new work
 * entry through WorkHelper, and each call starts with start() and ends in one view method called
 * from onUi.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class AddWorkPresenter extends BasePresenter<AddWorkContract.View> implements AddWorkContract.Presenter {

    public AddWorkPresenter(AddWorkContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(Map<String, Object> map) {
        start();
        CommonHelper.getCategoryList(map, new ViewCallback<CategoryListModel, AddWorkContract.View>(this) {
            @Override
            protected void onUi(AddWorkContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    @Override
    public void addWork(Map<String, Object> map) {
        start();
        // addWork delegates to WorkHelper.addWorking, whose name differs from the presenter
        // method. The map is forwarded unchanged and the BaseModel reply goes to addWorkSuccess.
        WorkHelper.addWorking(map, new ViewCallback<BaseModel, AddWorkContract.View>(this) {
            @Override
            protected void onUi(AddWorkContract.View view, BaseModel model) {
                view.addWorkSuccess(model);
            }
        });
    }

}
