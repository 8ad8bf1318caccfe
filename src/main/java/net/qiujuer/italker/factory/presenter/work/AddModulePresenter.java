/*
 * Sends an add-module request model through WorkHelper and gives the returned BaseModel to the
 * bound view. The presenter declares no fields of its own, so anything it holds comes from
 * BasePresenter.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class AddModulePresenter extends BasePresenter<AddModuleContract.View> implements AddModuleContract.Presenter {

    public AddModulePresenter(AddModuleContract.View view) {
        super(view);
    }

    @Override
    public void addModule(AddModuleReqModel reqModel) {
        // start() runs before the request is handed off, so whatever BasePresenter does there
        // comes before the callback.
        start();
        WorkHelper.addModule(reqModel, new ViewCallback<BaseModel, AddModuleContract.View>(this) {
            @Override
            protected void onUi(AddModuleContract.View view, BaseModel model) {
                view.addModuleSuccess(model);
            }
        });
    }

}
