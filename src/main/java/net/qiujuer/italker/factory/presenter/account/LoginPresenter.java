/*
 * Sends the login form to accountLogin and acts as its own callback through RspCallback. It passes
 * the LoginModel to loginSuccess, or the message to showError, on the UI thread.
 */
package net.qiujuer.italker.factory.presenter.account;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.welcome.LoginModel;
import net.qiujuer.italker.factory.help.RspCallback;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter, DataSource.Callback<LoginModel> {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final LoginModel model) {
        final LoginContract.View view = getView();
        // The view is read when the reply arrives, and a null view means the screen is gone, so
        // the reply is dropped. The captured view is still used if it detaches before the UI task
        // runs.
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.loginSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        final LoginContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }

    @Override
    public void login(Map<String, Object> map) {
        start();
        Network.remote().accountLogin(map)
                .enqueue(new RspCallback<>(this));
    }
}
