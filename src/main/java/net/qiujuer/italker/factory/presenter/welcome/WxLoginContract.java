/*
 * Contract for the wxLogin request: the presenter sends a parameter map, and the view gets a
 * WxLoginModel back in wxLoginSuccess.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.italker.factory.model.welcome.WxLoginModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface WxLoginContract {

    interface Presenter extends BaseContract.Presenter {
        void wxLogin(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void wxLoginSuccess(WxLoginModel model);

    }
}
