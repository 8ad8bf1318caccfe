/*
 * Contract for a web screen that loads an agreement: getAgreement takes a parameter map, and the
 * view receives a GetAgreementModel when it succeeds.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.italker.factory.model.welcome.GetAgreementModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface WebContract {

    interface Presenter extends BaseContract.Presenter {
        void getAgreement(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void getAgreementSuccess(GetAgreementModel model);

    }
}
