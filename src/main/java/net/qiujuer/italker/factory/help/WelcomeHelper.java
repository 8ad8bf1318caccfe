/*
 * Sends the bindLogin, delPic, WxLogin, changePassword and addPersonalInfo requests through
 * Network.remote() and reports each outcome to a DataSource.Callback. Each static method builds a
 * Retrofit call and only enqueues it, so it returns at once and the caller hears back later. The
 * three private callback classes share one unwrapping rule for RspModel. A missing body or a
 * transport failure yields a fixed text, a success flag yields getData(), and any other body
 * yields the server's getMsg(). delPic and addPersonalInfo hand their callback to BaseRspCallback
 * instead.
 */
package net.qiujuer.italker.factory.help;

import java.util.Map;

import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.req.QualificationCertificateReqModel;
import net.qiujuer.italker.factory.model.welcome.BindLoginModel;
import net.qiujuer.italker.factory.model.welcome.ChangePasswordModel;
import net.qiujuer.italker.factory.model.welcome.WxLoginModel;
import net.qiujuer.italker.factory.net.Network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeHelper extends BaseHelper {

    /**
     * The params map goes to the remote interface unchanged, and the call is only enqueued, so
     * bindLogin returns before BindLoginCallback ever runs.
     */
    public static void bindLogin(Map<String, Object> params, final DataSource.Callback<BindLoginModel> callback) {
        Network.remote().bindLogin(params)
            .enqueue(new BindLoginCallback(callback));
    }

    /**
     * Shares BaseRspCallback with addPersonalInfo, so both report through a DataSource.Callback
     * typed with the fieldless BaseModel.
     */
    public static void delPic(Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        Network.remote().delPic(params)
                .enqueue(new BaseRspCallback(callback));
    }
    // 微信登录
    public static void WxLogin(Map<String, Object> params, final DataSource.Callback<WxLoginModel> callback) {
        // Uses the same enqueue pattern as bindLogin, and WxLoginCallback unwraps the outcome.
        Network.remote().WxLogin(params)
                .enqueue(new WxLoginCallback(callback));
    }

    //  修改密码
    public static void changePassword(Map<String, Object> params, final DataSource.Callback<ChangePasswordModel> callback) {
        // ChangePasswordCallback, below, unwraps the outcome, so the caller sees either the
        // payload or a message string.
        Network.remote().changePassword(params)
                .enqueue(new ChangePasswordCallback(callback));
    }

    /**
     * Unlike the map-based calls, this one sends a typed QualificationCertificateReqModel as the
     * request.
     */
    public static void addPersonalInfo(QualificationCertificateReqModel reqModel, final DataSource.Callback<BaseModel> callback) {
        Network.remote().addPersonalInfo(reqModel)
                .enqueue(new BaseRspCallback(callback));
    }

    /**
     * Unwraps RspModel<ChangePasswordModel>. Only getData() reaches the caller on success. Only
     * the server's getMsg() text, or a fixed text when the body is missing, reaches it otherwise.
     */
    private static class ChangePasswordCallback implements Callback<RspModel<ChangePasswordModel>> {
        final DataSource.Callback<ChangePasswordModel> callback;

        ChangePasswordCallback(DataSource.Callback<ChangePasswordModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<ChangePasswordModel>> call, Response<RspModel<ChangePasswordModel>> response) {
            // Retrofit leaves body() null for a non-2xx status, so an HTTP 500 reply, for example,
            // lands in the fixed-text branch and the server's own message is never read.
            RspModel<ChangePasswordModel> rspModel = response.body();
            if (rspModel == null) {
                callback.onDataNotAvailable("网络错误！");
                return;
            }
            // For a present body, success() alone picks the branch, so each response triggers
            // exactly one of the two caller methods.
            if (rspModel.success()) {
                callback.onDataLoaded(rspModel.getData());
            } else {
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }

        @Override
        public void onFailure(Call<RspModel<ChangePasswordModel>> call, Throwable t) {
            // Because of the null check, a transport failure with no callback registered is
            // dropped without notice.
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    /**
     * Unwraps the same way as ChangePasswordCallback, typed for WxLoginModel: a null body or a
     * failure gives the fixed text, success gives getData(), and anything else gives getMsg().
     */
    private static class WxLoginCallback implements Callback<RspModel<WxLoginModel>> {
        final DataSource.Callback<WxLoginModel> callback;

        WxLoginCallback(DataSource.Callback<WxLoginModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<WxLoginModel>> call, Response<RspModel<WxLoginModel>> response) {
            RspModel<WxLoginModel> rspModel = response.body();
            if (rspModel == null) {
                callback.onDataNotAvailable("网络错误！");
                return;
            }
            if (rspModel.success()) {
                callback.onDataLoaded(rspModel.getData());
            } else {
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }

        @Override
        public void onFailure(Call<RspModel<WxLoginModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    /**
     * Repeats the same logic, typed for BindLoginModel, so a change to the unwrapping rule has to
     * be made in all three callback classes to keep them consistent.
     */
    private static class BindLoginCallback implements Callback<RspModel<BindLoginModel>> {
        final DataSource.Callback<BindLoginModel> callback;

        BindLoginCallback(DataSource.Callback<BindLoginModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<BindLoginModel>> call, Response<RspModel<BindLoginModel>> response) {
            RspModel<BindLoginModel> rspModel = response.body();
            if (rspModel == null) {
                callback.onDataNotAvailable("网络错误！");
                return;
            }
            if (rspModel.success()) {
                callback.onDataLoaded(rspModel.getData());
            } else {
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }

        @Override
        public void onFailure(Call<RspModel<BindLoginModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

}
