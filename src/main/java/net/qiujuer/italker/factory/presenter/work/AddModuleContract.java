/*
 * Contract with a single request, addModule, which takes an AddModuleReqModel and reports success
 * to the view with a BaseModel.
 */
package net.qiujuer.italker.factory.presenter.work;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface AddModuleContract {

    interface Presenter extends BaseContract.Presenter {
        void addModule(AddModuleReqModel reqModel);
    }

    interface View extends BaseContract.View<Presenter> {

        void addModuleSuccess(BaseModel model);

    }
}
