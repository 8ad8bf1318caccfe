/*
 * Asks the remote accessToken endpoint for a token using the four values passed in. It passes the
 * AccessTokenModel to accessTokenSuccess, or a fixed error text to showError, on the UI thread.
 * Unlike the other presenters it handles the Retrofit reply itself instead of using RspCallback,
 * so nothing in the body is checked beyond its presence.
 */
package net.qiujuer.italker.factory.presenter.account;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.AccessTokenModel;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.presenter.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXEntryPresenter extends BasePresenter<WXEntryContract.View> implements WXEntryContract.Presenter, DataSource.Callback<AccessTokenModel> {

    public WXEntryPresenter(WXEntryContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final AccessTokenModel model) {
        final WXEntryContract.View view = getView();
        // A reply for a screen that is already gone is dropped.
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.accessTokenSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        final WXEntryContract.View view = getView();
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
    public void accessToken(String appid, String secret, String code, String grantType) {
        start();
        Network.remote().accessToken(appid, secret, code, grantType)
                .enqueue(new Callback<AccessTokenModel>() {
                    @Override
                    public void onResponse(Call<AccessTokenModel> call, Response<AccessTokenModel> response) {
                        // Retrofit leaves body() null when the HTTP status is not 2xx, so an error
                        // status is reported the same way as a failed call.
                        AccessTokenModel model = response.body();
                        if (model == null)
                            onDataNotAvailable("网络错误！");
                        else
                            onDataLoaded(model);
                    }

                    @Override
                    public void onFailure(Call<AccessTokenModel> call, Throwable t) {
                        // Connection and conversion errors land here. The Throwable is not passed
                        // on, only the fixed text.
                        onDataNotAvailable("网络错误！");
                    }
                });
    }
}
