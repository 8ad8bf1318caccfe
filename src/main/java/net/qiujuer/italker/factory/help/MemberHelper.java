/*
 * Wraps the member-module server endpoints. Each public static method takes request parameters,
 * mostly a String-to-Object map and in one case a RechargeConsumptionReqModel, builds a Retrofit
 * call through Network.remote() and enqueues it. The method returns at once, and the outcome
 * reaches the caller only through its DataSource.Callback. Methods typed with BaseModel hand the
 * call to BaseRspCallback from BaseHelper, and methods that return data use a private nested
 * callback typed to their model. Every nested callback maps a reply the same way: a null body or a
 * transport failure gives the fixed network-error text, a body whose success() is false gives its
 * message, and otherwise its data is passed on.
 */
package net.qiujuer.italker.factory.help;

import java.util.Map;

import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.member.BankModel;
import net.qiujuer.italker.factory.model.member.BestSportPerformanceModel;
import net.qiujuer.italker.factory.model.member.ExerciseTraceModel;
import net.qiujuer.italker.factory.model.member.HistoryDetailsModel;
import net.qiujuer.italker.factory.model.member.HistoryListModel;
import net.qiujuer.italker.factory.model.member.MemberStatisicsModel;
import net.qiujuer.italker.factory.model.member.UserConsumptionListModel;
import net.qiujuer.italker.factory.model.member.UserConsumptionModel;
import net.qiujuer.italker.factory.model.member.UserInfoModel;
import net.qiujuer.italker.factory.model.member.UserLevelModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.member.UserSaleModel;
import net.qiujuer.italker.factory.model.mine.RoleModel;
import net.qiujuer.italker.factory.model.req.RechargeConsumptionReqModel;
import net.qiujuer.italker.factory.net.Network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：会员模块 数据请求类
 */
public class MemberHelper extends BaseHelper {

    //用户添加
    public static void addUser(final Map<String, Object> params,
                               final DataSource.Callback<BaseModel> rspModelCallback) {
        // Network.remote() supplies the Retrofit service, and params is handed to it without any
        // checks, so supplying the keys the endpoint expects is up to the caller.
        Call<RspModel<BaseModel>> call = Network.remote()
                .addUser(params);
        // enqueue runs the request asynchronously, so addUser returns before any reply exists and
        // the result arrives later through BaseRspCallback.
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

    //角色列表
    public static void getRoleList(final Map<String, Object> params,
                                   final DataSource.Callback<RoleModel> rspModelCallback) {
        // The reply is typed as RoleModel rather than BaseModel, so it is routed through
        // RoleCallback instead of BaseRspCallback.
        Call<RspModel<RoleModel>> call = Network.remote()
                .getRoleList(params);
        call.enqueue(new RoleCallback(rspModelCallback));
    }

    /**
     * Sends the edited user fields in map. It follows the same enqueue-and-return pattern as
     * addUser, with the outcome reported to rspModelCallback.
     */
    public static void editUser(final Map<String, Object> map,
                                final DataSource.Callback<BaseModel> rspModelCallback) {
        Call<RspModel<BaseModel>> call = Network.remote()
                .editUser(map);
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

    /**
     * Submits bank details from map and only reports success or failure through a BaseModel
     * callback. Reading them back goes through getBank.
     */
    public static void addBank(final Map<String, Object> map,
                               final DataSource.Callback<BaseModel> rspModelCallback) {
        Call<RspModel<BaseModel>> call = Network.remote()
                .addBank(map);
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

    /**
     * Same BaseModel request pattern. Whatever the endpoint returns beyond success or failure is
     * handled by BaseRspCallback, not here.
     */
    public static void testEvaluationReport(final Map<String, Object> map,
                                            final DataSource.Callback<BaseModel> rspModelCallback) {
        Call<RspModel<BaseModel>> call = Network.remote()
                .testEvaluationReport(map);
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

    /**
     * Fetches statistics data, so it needs the typed MemberStatisicsCallback to deliver a
     * MemberStatisicsModel.
     */
    public static void getMemberStatisics(final Map<String, Object> map,
                                          final DataSource.Callback<MemberStatisicsModel> rspModelCallback) {
        Call<RspModel<MemberStatisicsModel>> call = Network.remote()
                .getMemberStatisics(map);
        call.enqueue(new MemberStatisicsCallback(rspModelCallback));
    }

    /**
     * Reads sale data back as a UserSaleModel. Compare userSale below, which submits sale data and
     * gets only a BaseModel outcome.
     */
    public static void getUserSale(final Map<String, Object> map,
                                   final DataSource.Callback<UserSaleModel> rspModelCallback) {
        Call<RspModel<UserSaleModel>> call = Network.remote()
                .getUserSale(map);
        call.enqueue(new UserSaleCallback(rspModelCallback));
    }

    /**
     * Submits sale data through map. Only success or failure comes back, via BaseRspCallback.
     */
    public static void userSale(final Map<String, Object> map,
                                final DataSource.Callback<BaseModel> rspModelCallback) {
        Call<RspModel<BaseModel>> call = Network.remote()
                .userSale(map);
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

    /**
     * Adapts Retrofit's Callback to a DataSource.Callback for UserSaleModel. Every nested callback
     * class below repeats this exact logic for its own model type, so a change to the error
     * mapping has to be made in each of them.
     */
    private static class UserSaleCallback implements Callback<RspModel<UserSaleModel>> {
        /**
         * Must be non-null whenever a response arrives, because onResponse calls it
         * unconditionally. Only onFailure checks it for null.
         */
        final DataSource.Callback<UserSaleModel> callback;

        UserSaleCallback(DataSource.Callback<UserSaleModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<UserSaleModel>> call, Response<RspModel<UserSaleModel>> response) {
            // Retrofit leaves body() null for a non-2xx status or an empty body. For example, an
            // HTTP 500 reply lands in this branch, and the caller sees the network-error text
            // rather than any server message.
            RspModel<UserSaleModel> rspModel = response.body();
            if (rspModel == null) {
                callback.onDataNotAvailable("网络错误！");
                return;
            }
            // success() picks the outcome. When it is true, getData() is forwarded as-is; when it
            // is false, the server's getMsg() text goes to onDataNotAvailable so the caller can
            // show it directly.
            if (rspModel.success()) {
                callback.onDataLoaded(rspModel.getData());
            } else {
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }

        /**
         * Retrofit calls this for network exceptions or errors while creating the request or
         * processing the response. No body exists on this path, so only the fixed text is
         * reported.
         */
        @Override
        public void onFailure(Call<RspModel<UserSaleModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }
    /**
     * Same reply mapping as UserSaleCallback, typed for MemberStatisicsModel.
     */
    private static class MemberStatisicsCallback implements Callback<RspModel<MemberStatisicsModel>> {
        final DataSource.Callback<MemberStatisicsModel> callback;

        MemberStatisicsCallback(DataSource.Callback<MemberStatisicsModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<MemberStatisicsModel>> call, Response<RspModel<MemberStatisicsModel>> response) {
            RspModel<MemberStatisicsModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<MemberStatisicsModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }


    /**
     * Same reply mapping as UserSaleCallback, delivering a RoleModel to the callback given to
     * getRoleList.
     */
    private static class RoleCallback implements Callback<RspModel<RoleModel>> {
        final DataSource.Callback<RoleModel> callback;

        RoleCallback(DataSource.Callback<RoleModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<RoleModel>> call, Response<RspModel<RoleModel>> response) {
            RspModel<RoleModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<RoleModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    /**
     * Fetches a HistoryListModel. The filter and paging keys in map go to the service unchanged.
     */
    public static void getHistoryList(final Map<String, Object> map,
                                      final DataSource.Callback<HistoryListModel> rspModelCallback) {
        Call<RspModel<HistoryListModel>> call = Network.remote()
                .getHistoryList(map);
        call.enqueue(new HistoryListCallback(rspModelCallback));
    }

    /**
     * Same reply mapping as UserSaleCallback, typed for HistoryListModel.
     */
    private static class HistoryListCallback implements Callback<RspModel<HistoryListModel>> {
        final DataSource.Callback<HistoryListModel> callback;

        HistoryListCallback(DataSource.Callback<HistoryListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<HistoryListModel>> call, Response<RspModel<HistoryListModel>> response) {
            RspModel<HistoryListModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<HistoryListModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    /**
     * Fetches a single HistoryDetailsModel. Which record is loaded depends entirely on the keys
     * the caller puts in map.
     */
    public static void getHistoryDetails(final Map<String, Object> map,
                                          final DataSource.Callback<HistoryDetailsModel> rspModelCallback) {
        Call<RspModel<HistoryDetailsModel>> call = Network.remote()
                .getHistoryDetails(map);
        call.enqueue(new HistoryDetailsCallback(rspModelCallback));
    }
    /**
     * Same reply mapping as UserSaleCallback, typed for HistoryDetailsModel.
     */
    private static class HistoryDetailsCallback implements Callback<RspModel<HistoryDetailsModel>> {
        final DataSource.Callback<HistoryDetailsModel> callback;

        HistoryDetailsCallback(DataSource.Callback<HistoryDetailsModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<HistoryDetailsModel>> call, Response<RspModel<HistoryDetailsModel>> response) {
            RspModel<HistoryDetailsModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<HistoryDetailsModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    /**
     * Loads a UserInfoModel and reports it through UserInfoCallback.
     */
    public static void getUserInfo(final Map<String, Object> map,
                                          final DataSource.Callback<UserInfoModel> rspModelCallback) {
        Call<RspModel<UserInfoModel>> call = Network.remote()
                .getUserInfo(map);
        call.enqueue(new UserInfoCallback(rspModelCallback));
    }
    /**
     * Same reply mapping as UserSaleCallback, typed for UserInfoModel.
     */
    private static class UserInfoCallback implements Callback<RspModel<UserInfoModel>> {
        final DataSource.Callback<UserInfoModel> callback;

        UserInfoCallback(DataSource.Callback<UserInfoModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<UserInfoModel>> call, Response<RspModel<UserInfoModel>> response) {
            RspModel<UserInfoModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<UserInfoModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

  //会员消费充次新增
    public static void addUserConsumption(final RechargeConsumptionReqModel rechargeConsumptionReqModel,
                                         final DataSource.Callback<BaseModel> rspModelCallback) {
        // Unlike the map-based methods, the request is a RechargeConsumptionReqModel object. The
        // service interface decides how it is serialized.
        Call<RspModel<BaseModel>> call = Network.remote()
                .addUserConsumption(rechargeConsumptionReqModel);
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

    //会员消费充次编辑
    public static void editUserConsumption(final Map<String, Object> params,
                                           final DataSource.Callback<BaseModel> rspModelCallback) {
        // Edits a consumption entry described by params. Only a BaseModel outcome comes back.
        Call<RspModel<BaseModel>> call = Network.remote()
                .editUserConsumption(params);
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

    //会员消费充次删除
    public static void delUserConsumption(final Map<String, Object> params,
                                          final DataSource.Callback<BaseModel> rspModelCallback) {
        // Deletes the entry identified by params. Success or failure is reported through
        // BaseRspCallback.
        Call<RspModel<BaseModel>> call = Network.remote()
                .delUserConsumption(params);
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

    //会员消费充次获取
    public static void userConsumption(final Map<String, Object> requestMap,
                                       final DataSource.Callback<UserConsumptionModel> callback) {
        // Fetches a UserConsumptionModel rather than a BaseModel outcome, which is why it pairs
        // with its own typed callback.
        Call<RspModel<UserConsumptionModel>> call = Network.remote().userConsumption(requestMap);
        call.enqueue(new UserConsumptionCallback(callback));
    }
    /**
     * Same reply mapping as UserSaleCallback, typed for UserConsumptionModel.
     */
    private static class UserConsumptionCallback implements Callback<RspModel<UserConsumptionModel>> {
        final DataSource.Callback<UserConsumptionModel> callback;

        UserConsumptionCallback(DataSource.Callback<UserConsumptionModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<UserConsumptionModel>> call, Response<RspModel<UserConsumptionModel>> response) {
            RspModel<UserConsumptionModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<UserConsumptionModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    //会员消费充次历史列表
    public static void getUserConsumptionList(final Map<String, Object> requestMap,
                                       final DataSource.Callback<UserConsumptionListModel> callback) {
        // Fetches the consumption list as a UserConsumptionListModel from the keys in requestMap.
        Call<RspModel<UserConsumptionListModel>> call = Network.remote().getUserConsumptionList(requestMap);
        call.enqueue(new UserConsumptionListCallback(callback));
    }
    /**
     * Same reply mapping as UserSaleCallback, typed for UserConsumptionListModel.
     */
    private static class UserConsumptionListCallback implements Callback<RspModel<UserConsumptionListModel>> {
        final DataSource.Callback<UserConsumptionListModel> callback;

        UserConsumptionListCallback(DataSource.Callback<UserConsumptionListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<UserConsumptionListModel>> call, Response<RspModel<UserConsumptionListModel>> response) {
            RspModel<UserConsumptionListModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<UserConsumptionListModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    //运动表现添加
    public static void addSportPerformance(final Map<String, Object> reqModel,
                                           final DataSource.Callback<BaseModel> rspModelCallback) {
        // Submits a performance entry from the map. The stored result is read back separately
        // through getBestSportPerformance.
        Call<RspModel<BaseModel>> call = Network.remote()
                .addSportPerformance(reqModel);
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

    //最佳运动表现获取
    public static void getBestSportPerformance(final Map<String, Object> requestMap,
                                       final DataSource.Callback<BestSportPerformanceModel> callback) {
        // Fetches a BestSportPerformanceModel and reports it through BestSportPerformanceCallback.
        Call<RspModel<BestSportPerformanceModel>> call = Network.remote().getBestSportPerformance(requestMap);
        call.enqueue(new BestSportPerformanceCallback(callback));
    }
    /**
     * Same reply mapping as UserSaleCallback, typed for BestSportPerformanceModel.
     */
    private static class BestSportPerformanceCallback implements Callback<RspModel<BestSportPerformanceModel>> {
        final DataSource.Callback<BestSportPerformanceModel> callback;

        BestSportPerformanceCallback(DataSource.Callback<BestSportPerformanceModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<BestSportPerformanceModel>> call, Response<RspModel<BestSportPerformanceModel>> response) {
            RspModel<BestSportPerformanceModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<BestSportPerformanceModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    //用户分页查询
    public static void getUserList(final Map<String, Object> reqModel,
                                           final DataSource.Callback<UserListModel> callback) {
        // Paged user query. Page and filter keys travel in reqModel, and the page comes back as a
        // UserListModel.
        Call<RspModel<UserListModel>> call = Network.remote().getUserList(reqModel);
        call.enqueue(new UserListCallback(callback));
    }
    /**
     * Same reply mapping as UserSaleCallback, typed for UserListModel.
     */
    private static class UserListCallback implements Callback<RspModel<UserListModel>> {
        final DataSource.Callback<UserListModel> callback;

        UserListCallback(DataSource.Callback<UserListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<UserListModel>> call, Response<RspModel<UserListModel>> response) {
            RspModel<UserListModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<UserListModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    //银行卡信息获取
    public static void getBank(final Map<String, Object> reqModel,
                               final DataSource.Callback<BankModel> callback) {
        // Reads bank details as a BankModel, the counterpart of addBank.
        Call<RspModel<BankModel>> call = Network.remote().getBank(reqModel);
        call.enqueue(new BankCallback(callback));
    }
    /**
     * Same reply mapping as UserSaleCallback, typed for BankModel.
     */
    private static class BankCallback implements Callback<RspModel<BankModel>> {
        final DataSource.Callback<BankModel> callback;

        BankCallback(DataSource.Callback<BankModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<BankModel>> call, Response<RspModel<BankModel>> response) {
            RspModel<BankModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<BankModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    //用户级别查询接口
    public static void getUserLevelList(final Map<String, Object> reqModel,
                               final DataSource.Callback<UserLevelModel> callback) {
        // Fetches level data as a UserLevelModel through UserLevelCallback.
        Call<RspModel<UserLevelModel>> call = Network.remote().getUserLevelList(reqModel);
        call.enqueue(new UserLevelCallback(callback));
    }
    /**
     * Same reply mapping as UserSaleCallback, typed for UserLevelModel.
     */
    private static class UserLevelCallback implements Callback<RspModel<UserLevelModel>> {
        final DataSource.Callback<UserLevelModel> callback;

        UserLevelCallback(DataSource.Callback<UserLevelModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<UserLevelModel>> call, Response<RspModel<UserLevelModel>> response) {
            RspModel<UserLevelModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<UserLevelModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    //会员运动记录接口
    public static void getExerciseTrace(final Map<String, Object> reqModel,
                                        final DataSource.Callback<ExerciseTraceModel> rspModelCallback) {
        // Fetches an ExerciseTraceModel for the keys given in reqModel.
        Call<RspModel<ExerciseTraceModel>> call = Network.remote().getExerciseTrace(reqModel);
        call.enqueue(new ExerciseTraceCallback(rspModelCallback));
    }
    /**
     * Same reply mapping as UserSaleCallback, typed for ExerciseTraceModel.
     */
    private static class ExerciseTraceCallback implements Callback<RspModel<ExerciseTraceModel>> {
        final DataSource.Callback<ExerciseTraceModel> callback;

        ExerciseTraceCallback(DataSource.Callback<ExerciseTraceModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<ExerciseTraceModel>> call, Response<RspModel<ExerciseTraceModel>> response) {
            RspModel<ExerciseTraceModel> rspModel = response.body();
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
        public void onFailure(Call<RspModel<ExerciseTraceModel>> call, Throwable t) {
            if (callback != null) {
                callback.onDataNotAvailable("网络错误！");
            }
        }
    }

    //售卖信息删除接口
    public static void delUserSale(final Map<String, Object> reqModel,
                                        final DataSource.Callback<BaseModel> rspModelCallback) {
        // Deletes the sale entry identified by reqModel. Only a BaseModel outcome comes back.
        Call<RspModel<BaseModel>> call = Network.remote().delUserSale(reqModel);
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

    //图片删除接口
    public static void delModelPic(final Map<String, Object> reqModel,
                                   final DataSource.Callback<BaseModel> rspModelCallback) {
        // Deletes the picture identified by reqModel, with the same BaseRspCallback handling as
        // the other delete calls.
        Call<RspModel<BaseModel>> call = Network.remote().delModelPic(reqModel);
        call.enqueue(new BaseRspCallback(rspModelCallback));
    }

}
