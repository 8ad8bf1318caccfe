/*
 * Declares a single request, build, that takes a parameter map, and one view callback that
 * receives the result as a BuildModel.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.mine.BuildModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface AddPartnerContract {

    interface View extends BaseContract.View<Presenter> {
        void buildSuccess(BuildModel buildModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void build(Map<String, Object> params);
    }
}
