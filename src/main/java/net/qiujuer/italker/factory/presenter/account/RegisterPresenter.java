/*
 * Each of the three requests wraps a ViewCallback whose onUi calls the matching success method,
 * while failures reach showError and replies for a closed screen are dropped. Registration and SMS
 * go straight to Network.remote() through RspCallback, and the password change goes through
 * WelcomeHelper.
 */
package net.qiujuer.italker.factory.presenter.account;

import java.util.Map;

import net.qiujuer.italker.factory.help.WelcomeHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.ChangePasswordModel;
import net.qiujuer.italker.factory.model.welcome.LoginModel;
import net.qiujuer.italker.factory.help.RspCallback;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void register(Map<String, Object> map) {
        start();
        // A successful registration hands its LoginModel to the view to use. Nothing here stores
        // the token.
        Network.remote().accountRegister(map).enqueue(new RspCallback<>(new ViewCallback<LoginModel, RegisterContract.View>(this) {
            @Override
            protected void onUi(RegisterContract.View view, LoginModel model) {
                view.registerSuccess(model);
            }
        }));
    }

    @Override
    public void changePassword(Map<String, Object> map) {
        start();
        // The password change takes a different route to the server, but its reply reaches the
        // view the same way.
        WelcomeHelper.changePassword(map, new ViewCallback<ChangePasswordModel, RegisterContract.View>(this) {
            @Override
            protected void onUi(RegisterContract.View view, ChangePasswordModel model) {
                view.changePasswordSuccess(model);
            }
        });
    }

    @Override
    public void sendSMS(Map<String, Object> map) {
        start();
        // The SMS reply is only a BaseModel and is passed on as is.
        Network.remote().send(map).enqueue(new RspCallback<>(new ViewCallback<BaseModel, RegisterContract.View>(this) {
            @Override
            protected void onUi(RegisterContract.View view, BaseModel model) {
                view.sendSMSSuccess(model);
            }
        }));
    }
}
