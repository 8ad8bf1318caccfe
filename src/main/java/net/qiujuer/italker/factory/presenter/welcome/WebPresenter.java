/*
 * Loads agreement content for a web screen. getAgreement calls start() and enqueues
 * Network.remote().getAgreement directly, wrapping this presenter in an RspCallback so the
 * presenter's DataSource callbacks receive the GetAgreementModel or an error message. Those
 * callbacks read the view once, return if it is null, and post getAgreementSuccess or showError to
 * the UI thread.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.welcome.GetAgreementModel;
import net.qiujuer.italker.factory.help.RspCallback;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter, DataSource.Callback<GetAgreementModel> {

    public WebPresenter(WebContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final GetAgreementModel model) {
        final WebContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.getAgreementSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        final WebContract.View view = getView();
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
    public void getAgreement(Map<String, Object> map) {
        start();
        // No helper class sits between this call and the network request, so RspCallback is what
        // leads to onDataLoaded or onDataNotAvailable on this presenter.
        Network.remote().getAgreement(map)
                .enqueue(new RspCallback<>(this));
    }
}
