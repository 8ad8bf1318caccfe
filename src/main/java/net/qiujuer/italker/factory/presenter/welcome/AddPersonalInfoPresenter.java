/*
 * Backs a screen that submits personal information: it sends a QualificationCertificateReqModel
 * through WelcomeHelper.addPersonalInfo and loads a category list through CommonHelper. Both
 * methods call start() and pass a ViewCallback bound to this presenter. Its onUi forwards the
 * BaseModel or CategoryListModel result to the view's success method.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WelcomeHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.QualificationCertificateReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class AddPersonalInfoPresenter extends BasePresenter<AddPersonalInfoContract.View> implements AddPersonalInfoContract.Presenter {

    public AddPersonalInfoPresenter(AddPersonalInfoContract.View view) {
        super(view);
    }

    @Override
    public void addPersonalInfo(QualificationCertificateReqModel reqModel) {
        start();
        // The request model is passed on as the caller built it; this presenter adds nothing to
        // it.
        WelcomeHelper.addPersonalInfo(reqModel, new ViewCallback<BaseModel, AddPersonalInfoContract.View>(this) {
            @Override
            protected void onUi(AddPersonalInfoContract.View view, BaseModel model) {
                view.addPersonalInfoSuccess(model);
            }
        });
    }

    @Override
    public void getCategoryList(Map<String, Object> map, int type) {
        // The screens pick the dialog to fill by their own flag; the request needs only the map.
        start();
        // This is the same CommonHelper call used by the category-list presenter, so both screens
        // receive the same CategoryListModel shape.
        CommonHelper.getCategoryList(map, new ViewCallback<CategoryListModel, AddPersonalInfoContract.View>(this) {
            @Override
            protected void onUi(AddPersonalInfoContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

}
