/*
 * Sends the account-area requests (wages, messages, profile, points, orders and payment,
 * hourly-work posts, articles, groups, friends, feedback) to the server through Retrofit and
 * reports each outcome to a DataSource.Callback. Each public static method builds a Call from
 * Network.remote() with the caller's arguments and enqueues it, so it returns at once and the
 * result arrives later. Calls that return a model are paired with a nested adapter that unwraps
 * RspModel. A non-null body passing success() sends getData() to onDataLoaded, and anything else
 * sends a message to onDataNotAvailable. Calls typed to BaseModel reuse BaseRspCallback from
 * BaseHelper, and every request gets its own Call and adapter instance.
 */
package net.qiujuer.italker.factory.help;

import java.util.Map;

import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.mine.ArticleDetailModel;
import net.qiujuer.italker.factory.model.mine.ArticleListModel;
import net.qiujuer.italker.factory.model.mine.BuildModel;
import net.qiujuer.italker.factory.model.mine.CoachInfoModel;
import net.qiujuer.italker.factory.model.mine.FeedbackModel;
import net.qiujuer.italker.factory.model.mine.FriendInfoModel;
import net.qiujuer.italker.factory.model.mine.GroupListModel;
import net.qiujuer.italker.factory.model.mine.GroupMemberListModel;
import net.qiujuer.italker.factory.model.mine.IntegralDescModel;
import net.qiujuer.italker.factory.model.mine.IntegralListModel;
import net.qiujuer.italker.factory.model.mine.MakeMoneyDetailModel;
import net.qiujuer.italker.factory.model.mine.MakeMoneyListModel;
import net.qiujuer.italker.factory.model.mine.MessageManagementModel;
import net.qiujuer.italker.factory.model.mine.MonthListModel;
import net.qiujuer.italker.factory.model.mine.MyInfoModel;
import net.qiujuer.italker.factory.model.mine.PartnerListModel;
import net.qiujuer.italker.factory.model.mine.PayInfoModel;
import net.qiujuer.italker.factory.model.mine.RecruitCateModel;
import net.qiujuer.italker.factory.model.mine.RecruitDetailModel;
import net.qiujuer.italker.factory.model.mine.RecruitListModel;
import net.qiujuer.italker.factory.model.mine.WageModel;
import net.qiujuer.italker.factory.model.req.WageIncomeReqModel;
import net.qiujuer.italker.factory.net.Network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only static members, so callers use it without an instance. The nested adapters keep nothing but
 * the caller's callback, which is why overlapping requests cannot mix up one another's results.
 */
public class MineHelper extends BaseHelper {


    /**
     * 工资列表
     *
     * @param params
     * @param callback
     */
    public static void getWage(final Map<String, Object> params, final DataSource.Callback<WageModel> callback) {
        // A Retrofit Call may be executed only once, so a fresh one is built on every invocation.
        // Holding on to it and enqueuing it again for a refresh would throw.
        Call<RspModel<WageModel>> call = Network.remote().getWage(params);
        // enqueue sends the request in the background and returns immediately. The caller gets
        // nothing on return and must wait for WageCallback to invoke onDataLoaded or
        // onDataNotAvailable.
        call.enqueue(new WageCallback(callback));
    }

    /**
     * 月份列表
     *
     * @param params
     * @param callback
     */
    public static void monthList(final Map<String, Object> params, final DataSource.Callback<MonthListModel> callback) {
        // The params map goes to the remote interface as it is: this class adds no keys and checks
        // none, so any keys the request needs must already be in it when this is called.
        Call<RspModel<MonthListModel>> call = Network.remote().monthList(params);
        // MonthListCallback exists separately only because the generic type differs. Its success
        // and failure handling is the same as in each typed adapter below.
        call.enqueue(new MonthListCallback(callback));
    }

    /**
     * 消息/通知
     *
     * @param params
     * @param callback
     */
    public static void getNewsList(final Map<String, Object> params, final DataSource.Callback<MessageManagementModel> callback) {
        // The adapter used here is protected rather than private, so besides this class,
        // subclasses and other classes in this package can pass it to their own calls.
        Call<RspModel<MessageManagementModel>> call = Network.remote().getNewsList(params);
        call.enqueue(new MessageManagementCallback(callback));
    }

    /**
     * 录入工资
     *
     * @param req
     * @param callback
     */
    public static void addWages(WageIncomeReqModel req, final DataSource.Callback<BaseModel> callback) {
        // This is the one method taking a request object instead of a map. How WageIncomeReqModel
        // is turned into the request is decided by the remote interface and its converter, not
        // here.
        Call<RspModel<BaseModel>> call = Network.remote().addWages(req);
        // Calls without a feature-specific result hand their callback to BaseRspCallback,
        // inherited from BaseHelper. The caller's callback is typed to BaseModel, so no feature
        // model comes back.
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 我的足迹(按年)、列表
     *
     * @param params
     * @param callback
     */
    public static void build(final Map<String, Object> params, final DataSource.Callback<BuildModel> callback) {
        // If the server reports success with no data, getData() is passed through as it is, so
        // onDataLoaded can receive null and callers have to allow for it.
        Call<RspModel<BuildModel>> call = Network.remote().build(params);
        call.enqueue(new BuildCallback(callback));
    }

    /**
     * 修改头像
     *
     * @param params
     * @param callback
     */
    public static void updateHead(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // The avatar change goes through BaseRspCallback with a BaseModel-typed callback. No local
        // copy of the user's image is updated by this class.
        Call<RspModel<BaseModel>> call = Network.remote().updateHead(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 删除原因
     *
     * @param params
     * @param callback
     */
    public static void addDelReasonable(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // Sends the deletion reason with the same BaseModel-typed handling. The result arrives
        // asynchronously, so whether the reason was recorded is not known on return.
        Call<RspModel<BaseModel>> call = Network.remote().addDelReasonable(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 修改手机
     *
     * @param params
     * @param callback
     */
    public static void changemobile(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // The new mobile number travels only in params. Nothing stored on the device is changed
        // here, so reacting to success is left to the caller's callback.
        Call<RspModel<BaseModel>> call = Network.remote().changemobile(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 修改密码
     *
     * @param params
     * @param callback
     */
    public static void resetpwd(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // Request failures do not surface from this method; enqueue moves every outcome onto the
        // callback path.
        Call<RspModel<BaseModel>> call = Network.remote().resetpwd(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 设置
     *
     * @param params
     * @param callback
     */
    public static void set(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // set forwards whatever settings keys the caller put in params. There is no merging with
        // earlier settings in this class.
        Call<RspModel<BaseModel>> call = Network.remote().set(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 删除用户
     *
     * @param params
     * @param callback
     */
    public static void deluser(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // Deleting the user triggers no local logout or cleanup here. All follow-up depends on
        // what the caller does when its callback fires.
        Call<RspModel<BaseModel>> call = Network.remote().deluser(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 我-教练信息
     *
     * @param params
     * @param callback
     */
    public static void getCoachInfo(final Map<String, Object> params, final DataSource.Callback<CoachInfoModel> callback) {
        // On a failed or empty response, CoachInfoCallback gives the caller a message string and
        // no CoachInfoModel at all.
        Call<RspModel<CoachInfoModel>> call = Network.remote().getCoachInfo(params);
        call.enqueue(new CoachInfoCallback(callback));
    }

    /**
     * 我-积分列表
     *
     * @param params
     * @param callback
     */
    public static void getIntegralList(final Map<String, Object> params, final DataSource.Callback<IntegralListModel> callback) {
        // The points list and the points description use two distinct adapters,
        // IntegralListCallback and IntegralDescCallback, matching their two result types.
        Call<RspModel<IntegralListModel>> call = Network.remote().getIntegralList(params);
        call.enqueue(new IntegralListCallback(callback));
    }

    /**
     * 我-积分说明
     *
     * @param params
     * @param callback
     */
    public static void getIntegralDesc(final Map<String, Object> params, final DataSource.Callback<IntegralDescModel> callback) {
        // Kept apart from the list call, so the description and the list can be requested and
        // delivered independently, in either order.
        Call<RspModel<IntegralDescModel>> call = Network.remote().getIntegralDesc(params);
        call.enqueue(new IntegralDescCallback(callback));
    }

    /**
     * 获取订单信息
     *
     * @param params
     * @param callback
     */
    public static void getPayInfo(final Map<String, Object> params, final DataSource.Callback<PayInfoModel> callback) {
        // Nothing here links the order lookup to WxPay. If a payment needs the order data first,
        // the caller has to wait for this callback before starting WxPay.
        Call<RspModel<PayInfoModel>> call = Network.remote().getPayInfo(params);
        call.enqueue(new PayInfoCallback(callback));
    }

    /**
     * wx支付
     *
     * @param params
     * @param callback
     */
    public static void WxPay(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // The callback is typed to BaseModel, so this call yields no payment-specific model, only
        // whatever BaseRspCallback passes on.
        Call<RspModel<BaseModel>> call = Network.remote().WxPay(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 获取小时工栏目名称
     *
     * @param params
     * @param callback
     */
    public static void getRecruitCate(final Map<String, Object> params, final DataSource.Callback<RecruitCateModel> callback) {
        // Column names for hourly work arrive as a RecruitCateModel through RecruitCateCallback.
        Call<RspModel<RecruitCateModel>> call = Network.remote().getRecruitCate(params);
        call.enqueue(new RecruitCateCallback(callback));
    }

    /**
     * 发布招聘
     *
     * @param params
     * @param callback
     */
    public static void addRecruit(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // Publishing a recruitment post and deleting one (delRecruit) both reply through
        // BaseRspCallback. Any list shown to the user is not refreshed by this class.
        Call<RspModel<BaseModel>> call = Network.remote().addRecruit(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 赚钱列表
     *
     * @param params
     * @param callback
     */
    public static void getMakeMoneyList(final Map<String, Object> params, final DataSource.Callback<MakeMoneyListModel> callback) {
        // The list and detail of the money-making section use separate adapters because their
        // models differ; the handling inside each is identical.
        Call<RspModel<MakeMoneyListModel>> call = Network.remote().getMakeMoneyList(params);
        call.enqueue(new MakeMoneyListCallback(callback));
    }

    /**
     * 赚钱详情
     *
     * @param params
     * @param callback
     */
    public static void getMakeMoneyDetail(final Map<String, Object> params, final DataSource.Callback<MakeMoneyDetailModel> callback) {
        // The detail request depends entirely on identifiers the caller places in params; none are
        // added here.
        Call<RspModel<MakeMoneyDetailModel>> call = Network.remote().getMakeMoneyDetail(params);
        call.enqueue(new MakeMoneyDetailCallback(callback));
    }

    /**
     * 小时工列表
     *
     * @param params
     * @param callback
     */
    public static void getRecruitList(final Map<String, Object> params, final DataSource.Callback<RecruitListModel> callback) {
        // Results for the hourly-work list go to RecruitListCallback. Paging values, if any,
        // travel only inside params.
        Call<RspModel<RecruitListModel>> call = Network.remote().getRecruitList(params);
        call.enqueue(new RecruitListCallback(callback));
    }

    /**
     * 删除招聘
     *
     * @param params
     * @param callback
     */
    public static void delRecruit(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // There is no guard against sending the same deletion twice; each invocation enqueues a
        // new request.
        Call<RspModel<BaseModel>> call = Network.remote().delRecruit(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 小时工详情
     *
     * @param params
     * @param callback
     */
    public static void getRecruitDetail(final Map<String, Object> params, final DataSource.Callback<RecruitDetailModel> callback) {
        // The detail of one hourly-work post is unwrapped by RecruitDetailCallback into a
        // RecruitDetailModel.
        Call<RspModel<RecruitDetailModel>> call = Network.remote().getRecruitDetail(params);
        call.enqueue(new RecruitDetailCallback(callback));
    }

    /**
     * 文章点赞
     *
     * @param params
     * @param callback
     */
    public static void setArticleLike(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // A like goes through the BaseModel-typed path. No local like count is changed, so any
        // visible counter must be updated by the caller on success.
        Call<RspModel<BaseModel>> call = Network.remote().setArticleLike(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 文章评论
     *
     * @param params
     * @param callback
     */
    public static void addArticleMessage(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // The callback is typed to BaseModel, so the caller receives no comment-specific model
        // from this call.
        Call<RspModel<BaseModel>> call = Network.remote().addArticleMessage(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 文章详情
     *
     * @param params
     * @param callback
     */
    public static void getArticleDetail(final Map<String, Object> params, final DataSource.Callback<ArticleDetailModel> callback) {
        // ArticleDetailCallback delivers the ArticleDetailModel for the article selected by the
        // caller's params.
        Call<RspModel<ArticleDetailModel>> call = Network.remote().getArticleDetail(params);
        call.enqueue(new ArticleDetailCallback(callback));
    }

    /**
     * 文章列表
     *
     * @param params
     * @param callback
     */
    public static void getArticleList(final Map<String, Object> params, final DataSource.Callback<ArticleListModel> callback) {
        // An empty list and a failed request are told apart only by which callback method fires:
        // the first reaches onDataLoaded, the second onDataNotAvailable.
        Call<RspModel<ArticleListModel>> call = Network.remote().getArticleList(params);
        call.enqueue(new ArticleListCallback(callback));
    }


    /**
     * 我的信息
     *
     * @param params
     * @param callback
     */
    public static void getMyInfo(final Map<String, Object> params, final DataSource.Callback<MyInfoModel> callback) {
        // Profile data comes back as a MyInfoModel. This class keeps no cached copy of it.
        Call<RspModel<MyInfoModel>> call = Network.remote().getMyInfo(params);
        call.enqueue(new MyInfoCallback(callback));
    }

    /**
     * 创建群组
     *
     * @param params
     * @param callback
     */
    public static void addGroup(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // Group creation and deletion use BaseModel-typed callbacks and return no group model. A
        // caller that needs the new state must request getGroupList afterwards.
        Call<RspModel<BaseModel>> call = Network.remote().addGroup(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 删除群组
     *
     * @param params
     * @param callback
     */
    public static void delGroup(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        Call<RspModel<BaseModel>> call = Network.remote().delGroup(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 群组列表
     *
     * @param params
     * @param callback
     */
    public static void getGroupList(final Map<String, Object> params, final DataSource.Callback<GroupListModel> callback) {
        // GroupListCallback and GroupMemberListCallback are private, so unlike the protected
        // adapters they cannot be reused outside this class.
        Call<RspModel<GroupListModel>> call = Network.remote().getGroupList(params);
        call.enqueue(new GroupListCallback(callback));
    }

    /**
     * 群组成员列表
     *
     * @param params
     * @param callback
     */
    public static void getGroupMemberList(final Map<String, Object> params, final DataSource.Callback<GroupMemberListModel> callback) {
        Call<RspModel<GroupMemberListModel>> call = Network.remote().getGroupMemberList(params);
        call.enqueue(new GroupMemberListCallback(callback));
    }

    /**
     * 处理群申请
     *
     * @param params
     * @param callback
     */
    public static void handleGroup(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // Handling a group application, adding or removing members and leaving a group all go
        // through BaseRspCallback with the caller's params unchanged.
        Call<RspModel<BaseModel>> call = Network.remote().handleGroup(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 添加群成员
     *
     * @param params
     * @param callback
     */
    public static void addGroupMember(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        Call<RspModel<BaseModel>> call = Network.remote().addGroupMember(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 删除群成员
     *
     * @param params
     * @param callback
     */
    public static void delGroupMember(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        Call<RspModel<BaseModel>> call = Network.remote().delGroupMember(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 删除好友
     *
     * @param params
     * @param callback
     */
    public static void delFriends(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        // Removing a friend and applying to add one both reply through BaseRspCallback.
        Call<RspModel<BaseModel>> call = Network.remote().delFriends(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 群成员退群
     *
     * @param params
     * @param callback
     */
    public static void signOutGroupMember(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        Call<RspModel<BaseModel>> call = Network.remote().signOutGroupMember(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 申请添加好友
     *
     * @param params
     * @param callback
     */
    public static void addPartner(final Map<String, Object> params, final DataSource.Callback<BaseModel> callback) {
        Call<RspModel<BaseModel>> call = Network.remote().addPartner(params);
        call.enqueue(new BaseRspCallback(callback));
    }

    /**
     * 好友信息
     *
     * @param params
     * @param callback
     */
    public static void getFriendInfo(final Map<String, Object> params, final DataSource.Callback<FriendInfoModel> callback) {
        // Friend details arrive through FriendInfoCallback, which is protected and therefore
        // usable by subclasses and classes in this package.
        Call<RspModel<FriendInfoModel>> call = Network.remote().getFriendInfo(params);
        call.enqueue(new FriendInfoCallback(callback));
    }


    /**
     * 提交意见反馈
     *
     * @param params
     * @param callback
     */
    public static void getFeedback(final Map<String, Object> params, final DataSource.Callback<FeedbackModel> callback) {
        // This call expects a FeedbackModel payload and uses a typed adapter, so a successful
        // submission reaches onDataLoaded with that model.
        Call<RspModel<FeedbackModel>> call = Network.remote().getFeedback(params);
        call.enqueue(new FeedbackCallback(callback));
    }

    /**
     * 好友列表
     *
     * @param params
     * @param callback
     */
    public static void getPartnerList(final Map<String, Object> params, final DataSource.Callback<PartnerListModel> callback) {
        // The friend list is the last typed request; PartnerListCallback unwraps it the same way
        // as the others.
        Call<RspModel<PartnerListModel>> call = Network.remote().getPartnerList(params);
        call.enqueue(new PartnerListCallback(callback));
    }

    /**
     * Adapts Retrofit's two callback methods to the app's DataSource.Callback for
     * MessageManagementModel results. The same shape repeats in each adapter below, differing only
     * in the model type.
     */
    protected static class MessageManagementCallback implements Callback<RspModel<MessageManagementModel>> {

        /**
         * The caller's callback is the only state an adapter carries; it is set once per request
         * and never replaced.
         */
        final DataSource.Callback<MessageManagementModel> callback;

        /**
         * The constructor is package-private, so instances are created inside this package, as the
         * methods above do when enqueuing.
         */
        MessageManagementCallback(DataSource.Callback<MessageManagementModel> callback) {
            this.callback = callback;
        }

        /**
         * Retrofit calls onResponse for every HTTP response it receives, including 4xx and 5xx
         * statuses, so this method also has to deal with error replies.
         */
        @Override
        public void onResponse(Call<RspModel<MessageManagementModel>> call, Response<RspModel<MessageManagementModel>> response) {
            // body() is null when the HTTP status is not in the 2xx range. The error content then
            // sits in errorBody(), which this adapter does not read.
            RspModel<MessageManagementModel> rspModel = response.body();
            // Both checks are needed: without the null check, a 500 reply would throw here instead
            // of reaching the caller's callback.
            if (rspModel != null && rspModel.success()) {
                // The data is forwarded as it is; getMsg() is ignored on success.
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                // Example: an HTTP 404 gives a null body, so the caller receives the fixed text
                // 网络错误！. An HTTP 200 whose RspModel fails success() passes that model's getMsg()
                // text instead.
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        /**
         * Retrofit calls onFailure when the request could not be completed or the response could
         * not be processed, such as a dropped connection, a timeout or a body that fails to
         * convert.
         */
        @Override
        public void onFailure(Call<RspModel<MessageManagementModel>> call, Throwable t) {
            // The Throwable is dropped, so the caller cannot tell a timeout from a parse error.
            // This is the only null check on callback; onResponse dereferences it directly, so
            // callers are expected to pass a non-null callback.
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Same unwrapping for FriendInfoModel. Like MessageManagementCallback, MonthListCallback and
     * FeedbackCallback, it is protected, so subclasses or classes in this package can reuse it.
     */
    protected static class FriendInfoCallback implements Callback<RspModel<FriendInfoModel>> {

        final DataSource.Callback<FriendInfoModel> callback;

        FriendInfoCallback(DataSource.Callback<FriendInfoModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<FriendInfoModel>> call, Response<RspModel<FriendInfoModel>> response) {
            RspModel<FriendInfoModel> rspModel = response.body();
            // A non-null body that passes success() is the only route to onDataLoaded; everything
            // else becomes a message.
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<FriendInfoModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for MonthListModel results from monthList.
     */
    protected static class MonthListCallback implements Callback<RspModel<MonthListModel>> {

        final DataSource.Callback<MonthListModel> callback;

        MonthListCallback(DataSource.Callback<MonthListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<MonthListModel>> call, Response<RspModel<MonthListModel>> response) {
            RspModel<MonthListModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                // When the server rejects the request in a 2xx reply, its own message text reaches
                // the caller rather than the fixed network-error text.
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<MonthListModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for FeedbackModel results, used by getFeedback.
     */
    protected static class FeedbackCallback implements Callback<RspModel<FeedbackModel>> {

        final DataSource.Callback<FeedbackModel> callback;

        FeedbackCallback(DataSource.Callback<FeedbackModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<FeedbackModel>> call, Response<RspModel<FeedbackModel>> response) {
            RspModel<FeedbackModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<FeedbackModel>> call, Throwable t) {
            // Transport failures always produce the same fixed message, whatever the cause.
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }


    /**
     * First of the private adapters; from here on, each is reachable only inside MineHelper.
     */
    private static class PartnerListCallback implements Callback<RspModel<PartnerListModel>> {
        final DataSource.Callback<PartnerListModel> callback;

        PartnerListCallback(DataSource.Callback<PartnerListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<PartnerListModel>> call, Response<RspModel<PartnerListModel>> response) {
            RspModel<PartnerListModel> rspModel = response.body();
            // rspModel is read once and reused, so success() and getMsg() both see the same body.
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }

        }

        @Override
        public void onFailure(Call<RspModel<PartnerListModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for GroupMemberListModel results from getGroupMemberList.
     */
    private static class GroupMemberListCallback implements Callback<RspModel<GroupMemberListModel>> {
        final DataSource.Callback<GroupMemberListModel> callback;

        GroupMemberListCallback(DataSource.Callback<GroupMemberListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<GroupMemberListModel>> call, Response<RspModel<GroupMemberListModel>> response) {
            RspModel<GroupMemberListModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<GroupMemberListModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for GroupListModel results from getGroupList.
     */
    private static class GroupListCallback implements Callback<RspModel<GroupListModel>> {
        final DataSource.Callback<GroupListModel> callback;

        GroupListCallback(DataSource.Callback<GroupListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<GroupListModel>> call, Response<RspModel<GroupListModel>> response) {
            RspModel<GroupListModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<GroupListModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for MyInfoModel. A failed profile request leaves the caller with only a message,
     * never a partial model.
     */
    private static class MyInfoCallback implements Callback<RspModel<MyInfoModel>> {
        final DataSource.Callback<MyInfoModel> callback;

        MyInfoCallback(DataSource.Callback<MyInfoModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<MyInfoModel>> call, Response<RspModel<MyInfoModel>> response) {
            RspModel<MyInfoModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<MyInfoModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for ArticleListModel results from getArticleList.
     */
    private static class ArticleListCallback implements Callback<RspModel<ArticleListModel>> {
        final DataSource.Callback<ArticleListModel> callback;

        ArticleListCallback(DataSource.Callback<ArticleListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<ArticleListModel>> call, Response<RspModel<ArticleListModel>> response) {
            RspModel<ArticleListModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<ArticleListModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for ArticleDetailModel results from getArticleDetail.
     */
    private static class ArticleDetailCallback implements Callback<RspModel<ArticleDetailModel>> {
        final DataSource.Callback<ArticleDetailModel> callback;

        ArticleDetailCallback(DataSource.Callback<ArticleDetailModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<ArticleDetailModel>> call, Response<RspModel<ArticleDetailModel>> response) {
            RspModel<ArticleDetailModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<ArticleDetailModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for RecruitDetailModel results from getRecruitDetail.
     */
    private static class RecruitDetailCallback implements Callback<RspModel<RecruitDetailModel>> {
        final DataSource.Callback<RecruitDetailModel> callback;

        RecruitDetailCallback(DataSource.Callback<RecruitDetailModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<RecruitDetailModel>> call, Response<RspModel<RecruitDetailModel>> response) {
            RspModel<RecruitDetailModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<RecruitDetailModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for RecruitListModel results from getRecruitList.
     */
    private static class RecruitListCallback implements Callback<RspModel<RecruitListModel>> {
        final DataSource.Callback<RecruitListModel> callback;

        RecruitListCallback(DataSource.Callback<RecruitListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<RecruitListModel>> call, Response<RspModel<RecruitListModel>> response) {
            RspModel<RecruitListModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<RecruitListModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for MakeMoneyDetailModel results from getMakeMoneyDetail.
     */
    private static class MakeMoneyDetailCallback implements Callback<RspModel<MakeMoneyDetailModel>> {
        final DataSource.Callback<MakeMoneyDetailModel> callback;

        MakeMoneyDetailCallback(DataSource.Callback<MakeMoneyDetailModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<MakeMoneyDetailModel>> call, Response<RspModel<MakeMoneyDetailModel>> response) {
            RspModel<MakeMoneyDetailModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<MakeMoneyDetailModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for MakeMoneyListModel results from getMakeMoneyList.
     */
    private static class MakeMoneyListCallback implements Callback<RspModel<MakeMoneyListModel>> {
        final DataSource.Callback<MakeMoneyListModel> callback;

        MakeMoneyListCallback(DataSource.Callback<MakeMoneyListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<MakeMoneyListModel>> call, Response<RspModel<MakeMoneyListModel>> response) {
            RspModel<MakeMoneyListModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<MakeMoneyListModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for RecruitCateModel results from getRecruitCate.
     */
    private static class RecruitCateCallback implements Callback<RspModel<RecruitCateModel>> {
        final DataSource.Callback<RecruitCateModel> callback;

        RecruitCateCallback(DataSource.Callback<RecruitCateModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<RecruitCateModel>> call, Response<RspModel<RecruitCateModel>> response) {
            RspModel<RecruitCateModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<RecruitCateModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for PayInfoModel. On failure the caller receives only a message and no order data.
     */
    private static class PayInfoCallback implements Callback<RspModel<PayInfoModel>> {
        final DataSource.Callback<PayInfoModel> callback;

        PayInfoCallback(DataSource.Callback<PayInfoModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<PayInfoModel>> call, Response<RspModel<PayInfoModel>> response) {
            RspModel<PayInfoModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<PayInfoModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for IntegralDescModel results from getIntegralDesc.
     */
    private static class IntegralDescCallback implements Callback<RspModel<IntegralDescModel>> {
        final DataSource.Callback<IntegralDescModel> callback;

        IntegralDescCallback(DataSource.Callback<IntegralDescModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<IntegralDescModel>> call, Response<RspModel<IntegralDescModel>> response) {
            RspModel<IntegralDescModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<IntegralDescModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for IntegralListModel results from getIntegralList.
     */
    private static class IntegralListCallback implements Callback<RspModel<IntegralListModel>> {
        final DataSource.Callback<IntegralListModel> callback;

        IntegralListCallback(DataSource.Callback<IntegralListModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<IntegralListModel>> call, Response<RspModel<IntegralListModel>> response) {
            RspModel<IntegralListModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<IntegralListModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for CoachInfoModel results from getCoachInfo.
     */
    private static class CoachInfoCallback implements Callback<RspModel<CoachInfoModel>> {
        final DataSource.Callback<CoachInfoModel> callback;

        CoachInfoCallback(DataSource.Callback<CoachInfoModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<CoachInfoModel>> call, Response<RspModel<CoachInfoModel>> response) {
            RspModel<CoachInfoModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<CoachInfoModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for BuildModel results from build.
     */
    private static class BuildCallback implements Callback<RspModel<BuildModel>> {
        final DataSource.Callback<BuildModel> callback;

        BuildCallback(DataSource.Callback<BuildModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<BuildModel>> call, Response<RspModel<BuildModel>>
                response) {
            // Retrofit invokes exactly one of onResponse and onFailure per enqueued Call, so
            // onDataLoaded and onDataNotAvailable never both fire for one request.
            RspModel<BuildModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<BuildModel>> call, Throwable t) {
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }


    /**
     * Adapter for WageModel results from getWage.
     */
    private static class WageCallback implements Callback<RspModel<WageModel>> {
        final DataSource.Callback<WageModel> callback;

        WageCallback(DataSource.Callback<WageModel> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<RspModel<WageModel>> call, Response<RspModel<WageModel>>
                response) {
            RspModel<WageModel> rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                callback.onDataLoaded(rspModel.getData()); // 成功
            } else {
                callback.onDataNotAvailable(rspModel != null ? rspModel.getMsg() : "网络错误！");
            }
        }

        @Override
        public void onFailure(Call<RspModel<WageModel>> call, Throwable t) {
            // Also reached when the Call is cancelled, since Retrofit reports cancellation through
            // onFailure; the caller then sees the same network-error message.
            if (callback != null)
                callback.onDataNotAvailable("网络错误！");
        }
    }
}
