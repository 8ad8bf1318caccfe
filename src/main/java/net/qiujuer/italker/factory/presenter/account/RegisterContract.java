/*
 * Covers registration, password change and sending an SMS verification code. Each of the three
 * presenter methods takes a parameter map and has its own success callback on the view.
 * Registration yields the same LoginModel type as login, a password change yields a
 * ChangePasswordModel, and SMS sending yields only a BaseModel.
 */
package net.qiujuer.italker.factory.presenter.account;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.ChangePasswordModel;
import net.qiujuer.italker.factory.model.welcome.LoginModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 注册的P层协议
 */
public interface RegisterContract {

    interface Presenter extends BaseContract.Presenter {
        //注册
        void register(Map<String, Object> map);
        //修改密码
        void changePassword(Map<String, Object> map);
        //发送短信验证码
        void sendSMS(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //注册
        @SuppressWarnings("EmptyMethod")
        void registerSuccess(LoginModel model);
        //修改密码
        @SuppressWarnings("EmptyMethod")
        void changePasswordSuccess(ChangePasswordModel model);
        //发送短信验证码
        @SuppressWarnings("EmptyMethod")
        void sendSMSSuccess(BaseModel model);
    }

}
