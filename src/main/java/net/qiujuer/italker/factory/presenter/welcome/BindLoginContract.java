/*
 * Declares the bind-login screen's two requests, the bind itself and an SMS send, each built from
 * a parameter map, with view callbacks that receive a BindLoginModel or a plain BaseModel on
 * success.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.BindLoginModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface BindLoginContract {

    interface Presenter extends BaseContract.Presenter {
        void bindLogin(Map<String, Object> map);

        void sendSMS(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void bindLoginSuccess(BindLoginModel model);

        void sendSMSSuccess(BaseModel model);

    }
}
