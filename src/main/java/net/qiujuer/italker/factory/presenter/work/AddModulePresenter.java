package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class AddModulePresenter extends BasePresenter<AddModuleContract.View> implements AddModuleContract.Presenter {

    public AddModulePresenter(AddModuleContract.View view) {
        super(view);
    }

    @Override
    public void addModule(AddModuleReqModel reqModel) {
        start();
        WorkHelper.addModule(reqModel, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddModuleContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addModuleSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    private void showError(final String strRes) {
        final AddModuleContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(strRes);
            }
        });
    }
}
