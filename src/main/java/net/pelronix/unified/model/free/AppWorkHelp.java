/*
 * Starts the tool-category request through AppNetwork.remote() and converts the Retrofit callback
 * into a DataSource.Callback. A reply with a body marked success delivers its data. A missing body
 * or a transport failure both report the same network-error text. A body not marked success
 * reports the server's message.
 */
package net.pelronix.unified.model.free;

import android.util.Log;

import java.util.Map;

import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.RspModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppWorkHelp {



    /**
     * enqueue runs the call asynchronously, so this method returns at once and the result reaches
     * the callback later.
     */
    public static void getToolCate(Map<String, Object> body,final DataSource.Callback<ToolsCateModel> callback) {
        Call<RspModel<ToolsCateModel>> call = AppNetwork.remote().getToolCate(body);
        call.enqueue(new ToolsCateCallback(callback));
    }

    private static class ToolsCateCallback implements Callback<RspModel<ToolsCateModel>> {
        final DataSource.Callback<ToolsCateModel> callback;

        ToolsCateCallback(DataSource.Callback<ToolsCateModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<ToolsCateModel>> call, Response<RspModel<ToolsCateModel>> response) {
            RspModel<ToolsCateModel> rspModel = response.body();
            // Retrofit gives a null body for responses that are not 2xx, so those are treated as a
            // network error.
            if (rspModel == null) {
                callback.onDataNotAvailable("网络错误！");
                return;
            }

            if (rspModel.success()) {
                callback.onDataLoaded(rspModel.getData());
            } else {
                Log.e("adfafafa",rspModel.getMsg());
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }

        @Override
        public void onFailure(Call<RspModel<ToolsCateModel>> call, Throwable t) {
            // A failure with no callback is dropped silently.
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

}
