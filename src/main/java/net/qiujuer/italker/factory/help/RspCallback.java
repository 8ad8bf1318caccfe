package net.qiujuer.italker.factory.help;

import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.RspModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps a reply for the requests a presenter sends itself, as BindLoginPresenter.sendSMS does:
 * a body that reports success gives its data, one that reports failure the server's message, and
 * no body or a failed call the network-error text.
 */
public class RspCallback<T> implements Callback<RspModel<T>> {
    private final DataSource.Callback<T> callback;

    public RspCallback(DataSource.Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<RspModel<T>> call, Response<RspModel<T>> response) {
        RspModel<T> rspModel = response.body();
        if (rspModel == null) {
            callback.onDataNotAvailable("网络错误！");
        } else if (rspModel.success()) {
            callback.onDataLoaded(rspModel.getData());
        } else {
            callback.onDataNotAvailable(rspModel.getMsg());
        }
    }

    @Override
    public void onFailure(Call<RspModel<T>> call, Throwable t) {
        callback.onDataNotAvailable("网络错误！");
    }
}
