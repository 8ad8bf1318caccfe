/*
 * Requests the category list. getCategoryList passes the map to Network.remote() as the request's
 * parameters and enqueues the call. CategoryListCallback unwraps the reply: data on success, the
 * server's message when it reports failure, and a fixed network error text when the body is empty
 * or the request fails.
 */
package net.qiujuer.italker.factory.help;

import java.util.Map;

import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.net.Network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 公共数据请求类
 */
public class CommonHelper extends BaseHelper {

    //分类列表
    public static void getCategoryList(final Map<String, Object> map,
                                       final DataSource.Callback<CategoryListModel> rspModelCallback) {
        // The map is handed to the API method unchanged; its keys and values are whatever the
        // server endpoint expects.
        Call<RspModel<CategoryListModel>> call = Network.remote()
                .getCategoryList(map);
        // enqueue returns at once, and the callback runs when the reply or failure arrives.
        call.enqueue(new CategoryListCallback(rspModelCallback));
    }

    /**
     * Static, so it holds no reference to an enclosing instance, only the caller's callback.
     */
    private static class CategoryListCallback implements Callback<RspModel<CategoryListModel>> {
        final DataSource.Callback<CategoryListModel> callback;

        CategoryListCallback(DataSource.Callback<CategoryListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<CategoryListModel>> call, Response<RspModel<CategoryListModel>> response) {
            RspModel<CategoryListModel> rspModel = response.body();
            if (rspModel == null) {
                // The empty body is reported here directly, with the same text onFailure uses.
                callback.onDataNotAvailable("网络错误！");
                return;
            }
            // success() decides the branch; getMsg carries the server's reason when it is false.
            if (rspModel.success()) {
                callback.onDataLoaded(rspModel.getData());
            } else {
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }

        @Override
        public void onFailure(Call<RspModel<CategoryListModel>> call, Throwable t) {
            // With a null callback, a failure is dropped without notice.
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }
}
