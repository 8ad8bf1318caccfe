/*
 * Sends a login request through WelcomeHelper.WxLogin, with the presenter as its own DataSource
 * callback. wxLogin calls start() first. The returned WxLoginModel or error message is delivered
 * only if getView() is non-null, and the view call is posted to the UI thread with Run.onUiAsync.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WelcomeHelper;
import net.qiujuer.italker.factory.model.welcome.WxLoginModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class WxLoginPresenter extends BasePresenter<WxLoginContract.View> implements WxLoginContract.Presenter, DataSource.Callback<WxLoginModel> {

    public WxLoginPresenter(WxLoginContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final WxLoginModel model) {
        final WxLoginContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // The login model is handed to the view exactly as received; storing or using it
                // is up to wxLoginSuccess.
                view.wxLoginSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        final WxLoginContract.View view = getView();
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
    public void wxLogin(Map<String, Object> map) {
        start();
        WelcomeHelper.WxLogin(map, this);
    }
}
