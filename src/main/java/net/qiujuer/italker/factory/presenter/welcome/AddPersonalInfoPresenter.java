package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WelcomeHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.QualificationCertificateReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class AddPersonalInfoPresenter extends BasePresenter<AddPersonalInfoContract.View> implements AddPersonalInfoContract.Presenter {

    public AddPersonalInfoPresenter(AddPersonalInfoContract.View view) {
        super(view);
    }

    @Override
    public void addPersonalInfo(QualificationCertificateReqModel reqModel) {
        start();
        WelcomeHelper.addPersonalInfo(reqModel, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddPersonalInfoContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addPersonalInfoSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void getCategoryList(Map<String, Object> map, int type) {
        // The screens pick the dialog to fill by their own flag; the request needs only the map.
        start();
        CommonHelper.getCategoryList(map, new DataSource.Callback<CategoryListModel>() {
            @Override
            public void onDataLoaded(final CategoryListModel model) {
                final AddPersonalInfoContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getCategoryListSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    private void showError(final String msg) {
        final AddPersonalInfoContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }
}
