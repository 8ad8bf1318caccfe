/*
 * Retrofit callback that turns an RspModel<BaseModel> reply into a DataSource.Callback result.
 * When the reply's success() is true, its data goes to onDataLoaded; otherwise the server's
 * message goes to onDataNotAvailable. A missing body is routed through onFailure, so the caller
 * gets the same network error text as for a transport failure.
 */
package net.qiujuer.italker.factory.help;

import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.RspModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps RspModel<BaseModel> for the requests whose reply carries no fields the caller reads.
 */
public class BaseRspCallback implements Callback<RspModel<BaseModel>> {
    final DataSource.Callback<BaseModel> callback;

    public BaseRspCallback(DataSource.Callback<BaseModel> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<RspModel<BaseModel>> call, Response<RspModel<BaseModel>> response) {
        RspModel<BaseModel> rspModel = response.body();
        if (rspModel == null) {
            // The exception is not read by onFailure; it only sends the fixed error text.
            onFailure(call, new IllegalStateException("empty response body"));
            return;
        }
        if (rspModel.success()) {
            callback.onDataLoaded(rspModel.getData());
        } else {
            callback.onDataNotAvailable(rspModel.getMsg());
        }
    }

    @Override
    public void onFailure(Call<RspModel<BaseModel>> call, Throwable t) {
        // A null callback makes failures silent.
        if (callback != null) {
            callback.onDataNotAvailable("网络错误！");
        }
    }
}
