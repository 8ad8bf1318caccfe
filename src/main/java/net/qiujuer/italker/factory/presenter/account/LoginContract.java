/*
 * Login contract: login takes the request parameters as a map of names to values, and the view's
 * loginSuccess receives the resulting LoginModel.
 */
package net.qiujuer.italker.factory.presenter.account;

import java.util.Map;

import net.qiujuer.italker.factory.model.welcome.LoginModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 登录的P层协议
 */
public interface LoginContract {

    interface Presenter extends BaseContract.Presenter {
        //参数设置
        void login(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //登录
        @SuppressWarnings("EmptyMethod")
        void loginSuccess(LoginModel model);
    }

}
