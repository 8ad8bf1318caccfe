package net.qiujuer.italker.factory.net;

import java.util.List;
import java.util.Map;

import net.qiujuer.italker.factory.model.AccessTokenModel;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.DietplansResponse;
import net.qiujuer.italker.factory.model.FoodResponse;
import net.qiujuer.italker.factory.model.MyToolsCateModel;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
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
import net.qiujuer.italker.factory.model.mine.RoleModel;
import net.qiujuer.italker.factory.model.mine.WageModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.req.InClassReqModel;
import net.qiujuer.italker.factory.model.req.ProductionToolsReqModel;
import net.qiujuer.italker.factory.model.req.ProductionWorkReqModel;
import net.qiujuer.italker.factory.model.req.QualificationCertificateReqModel;
import net.qiujuer.italker.factory.model.req.RechargeConsumptionReqModel;
import net.qiujuer.italker.factory.model.req.RecordSalesMaintenanceReqModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.req.WageIncomeReqModel;
import net.qiujuer.italker.factory.model.req.WorkPlanReqModel;
import net.qiujuer.italker.factory.model.welcome.BindLoginModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.welcome.ChangePasswordModel;
import net.qiujuer.italker.factory.model.welcome.GetAgreementModel;
import net.qiujuer.italker.factory.model.welcome.LoginModel;
import net.qiujuer.italker.factory.model.welcome.WxLoginModel;
import net.qiujuer.italker.factory.model.work.AttendClassInfoModel;
import net.qiujuer.italker.factory.model.work.AttendClassModel;
import net.qiujuer.italker.factory.model.work.CateModel;
import net.qiujuer.italker.factory.model.work.ChronicdiseaseBean;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.DietPlanModel;
import net.qiujuer.italker.factory.model.work.DietplanuserResp;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.IndexDataModel;
import net.qiujuer.italker.factory.model.work.IsMoneyModel;
import net.qiujuer.italker.factory.model.work.MemberMaintenanceModel;
import net.qiujuer.italker.factory.model.work.MovingLevelBean;
import net.qiujuer.italker.factory.model.work.MovingtargetBean;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.ProductionToolsModel;
import net.qiujuer.italker.factory.model.work.ProductionWorkModel;
import net.qiujuer.italker.factory.model.work.SecondWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.SelectFoodModel;
import net.qiujuer.italker.factory.model.work.SelfEngagementModel;
import net.qiujuer.italker.factory.model.work.SportListModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.SportsLibrarySearchModel;
import net.qiujuer.italker.factory.model.work.SportsMedicineModel;
import net.qiujuer.italker.factory.model.work.ThreeWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.ToolsDetailsModel;
import net.qiujuer.italker.factory.model.work.ToolsListModel;
import net.qiujuer.italker.factory.model.work.WorkPlanModel;
import net.qiujuer.italker.factory.model.work.WorkRecordListModel;
import net.qiujuer.italker.factory.model.work.WorkRecordModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseListsModel;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 网络请求的操作
 */
public interface RemoteService {


    /**
     * 获取短信验证码
     *
     * @param params 手机号
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("common/send")
    Call<RspModel<BaseModel>> send(@FieldMap Map<String,Object> params);

    /**
     * 获取新闻类别标签集合
     *
     * @param params 参数
     * @return RspModel<CategoryListModel>
     */
    @FormUrlEncoded
    @POST("common/getCategoryList")
    Call<RspModel<CategoryListModel>> getCategoryList(@FieldMap Map<String,Object> params);

    /**
     * 获取微信openid
     *
     * @param appid 公众号ID
     * grant_type 填写为authorization_code
     * secret 秘钥
     * @return AccessTokenModel
     */
    @GET("oauth2/access_token")
    Call<AccessTokenModel> accessToken(@Query("appid") String appid,
                                       @Query("secret") String secret,
                                       @Query("code") String code,
                                       @Query("grant_type") String grant_type);

    /**
     * 微信登录
     *
     * @param params 参数
     * @return RspModel<WxLoginModel>
     */
    @FormUrlEncoded
    @POST("user/WxLogin")
    Call<RspModel<WxLoginModel>> WxLogin(@FieldMap Map<String, Object> params);

    /**
     * 登陆接口
     *
     * @param model 基础User放置
     * @return RspModel<LoginModel>
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<RspModel<LoginModel>> accountLogin(@FieldMap Map<String, Object> model);


    /**
     * 微信绑定登录
     *
     * @param params 参数
     * @return RspModel<BindLoginModel>
     */
    @FormUrlEncoded
    @POST("user/bindLogin")
    Call<RspModel<BindLoginModel>> bindLogin(@FieldMap Map<String, Object> params);

    /**
     * 注册接口
     *
     * @param model 基础User放置
     * @return RspModel<LoginModel>
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<RspModel<LoginModel>> accountRegister(@FieldMap Map<String, Object> model);


    /**
     * 收藏文章/取消收藏
     *
     * @param params 用户token
     *               kid 时间戳
     *               article_id
     *               user_id
     *               type
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/setArticleLike")
    Call<RspModel<BaseModel>> setArticleLike(@FieldMap Map<String, Object> params);

    /**
     * 重置密码
     *
     * @param model 参数
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/resetpwd")
    Call<RspModel<BaseModel>> resetpwd(@FieldMap Map<String, Object> model);

    /**
     * 精华/热点 新闻列表
     *
     * @param
     * @return RspModel<MessageManagementModel>
     */
    @FormUrlEncoded
    @POST("coach/getNewsList")
    Call<RspModel<MessageManagementModel>> getNewsList(@FieldMap Map<String, Object> params);

    /**
     * 根据关键词查询系统文章列表
     *
     * @param
     * @return RspModel<ArticleListModel>
     */
    @FormUrlEncoded
    @POST("coach/getArticleList")
    Call<RspModel<ArticleListModel>> getArticleList(@FieldMap Map<String, Object> params);


    /**
     * 获取个人二维码
     * token
     *
     * @return RspModel<BuildModel>
     */
    @FormUrlEncoded
    @POST("common/build")
    Call<RspModel<BuildModel>> build(@FieldMap Map<String,Object> params);

    /**
     * 获取分佣金额
     *
     * @return RspModel<IsMoneyModel>
     */
    @FormUrlEncoded
    @POST("index/isMoney")
    Call<RspModel<IsMoneyModel>> isMoney(@FieldMap Map<String,Object> params);

    /**
     * 设置模特照片到默认
     * token
     * uid 设置默认用户id
     * pid 模特Id
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/set")
    Call<RspModel<BaseModel>> set(@FieldMap Map<String,Object> params);

    /**
     * 设置/编辑消费
     * token
     * kid 时间戳
     * type 0新增
     * rftgarid 关联会员id
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/editUserConsumption")
    Call<RspModel<BaseModel>> editUserConsumption(@FieldMap Map<String,Object> params);

    /**
     * 新增消费
     *
     * @param request
     * @return RspModel<BaseModel>
     */
    @POST("user/addUserConsumption")
    Call<RspModel<BaseModel>> addUserConsumption(@Body RechargeConsumptionReqModel request);


    /**
     * 我的消费记录
     *
     * @param
     * @return RspModel<UserConsumptionListModel>
     */
    @FormUrlEncoded
    @POST("user/getUserConsumptionList")
    Call<RspModel<UserConsumptionListModel>> getUserConsumptionList(@FieldMap Map<String, Object> params);

    /**
     * 个人中心
     *
     * @param params 用户token
     * @return RspModel<CoachInfoModel>
     */
    @FormUrlEncoded
    @POST("Coach/getCoachInfo")
    Call<RspModel<CoachInfoModel>> getCoachInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取教练详情信息
     *
     * @param params 用户token
     *               uid
     * @return RspModel<FriendInfoModel>
     */
    @FormUrlEncoded
    @POST("coach/getCoachInfos")
    Call<RspModel<FriendInfoModel>> getFriendInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取会员信息
     *
     * @param params 用户token
     * @return RspModel<UserInfoModel>
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Call<RspModel<UserInfoModel>> getUserInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取等级
     *
     * @param params 用户token
     *               uid
     * @return RspModel<UserLevelModel>
     */
    @FormUrlEncoded
    @POST("user/getUserLevelList")
    Call<RspModel<UserLevelModel>> getUserLevelList(@FieldMap Map<String, Object> params);

    /**
     * 获取文章详情
     *
     * @param params 用户token
     *               id  文章Id
     * @return RspModel<ArticleDetailModel>
     */
    @FormUrlEncoded
    @POST("coach/getArticleDetail")
    Call<RspModel<ArticleDetailModel>> getArticleDetail(@FieldMap Map<String, Object> params);

    /**
     * 微信支付
     *
     * @param params 用户token
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("Pay/WxPay")
    Call<RspModel<BaseModel>> WxPay(@FieldMap Map<String, Object> params);

    /**
     * 修改头像
     *
     * @param params 用户token
     *               url 头像地址
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/updateHead")
    Call<RspModel<BaseModel>> updateHead(@FieldMap Map<String, Object> params);

    /**
     * 团队成员
     *
     * @param params 用户token
     *               kid 时间戳
     *               doorct 开门次数
     *               totalconsumption 总消费
     *               rftcgender 性别
     *               currentuserid 0动态
     *               rankid 会员等级
     *               pagesize 每页数量
     *               pageindex 当前页码
     * @return RspModel<UserListModel>
     */
    @FormUrlEncoded
    @POST("user/getUserList")
    Call<RspModel<UserListModel>> getUserList(@FieldMap Map<String, Object> params);

    /**
     * 产品销售
     *
     * @param
     * @return RspModel<UserSaleModel>
     */
    @FormUrlEncoded
    @POST("user/getUserSale")
    Call<RspModel<UserSaleModel>> getUserSale(@FieldMap Map<String, Object> params);

    /**
     * 新增产品销售
     *
     * @param
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/userSale")
    Call<RspModel<BaseModel>> userSale(@FieldMap Map<String, Object> params);

    /**
     * 修改密码
     *
     * @param
     * @return RspModel<ChangePasswordModel>
     */
    @FormUrlEncoded
    @POST("user/changePassword")
    Call<RspModel<ChangePasswordModel>> changePassword(@FieldMap Map<String, Object> params);

    /**
     * 改变手机号 code
     *
     * @param
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/changemobile")
    Call<RspModel<BaseModel>> changemobile(@FieldMap Map<String, Object> params);

    /**
     * 删除型产品销售
     *
     * @param
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/delUserSale")
    Call<RspModel<BaseModel>> delUserSale(@FieldMap Map<String, Object> params);

    /**
     * 绑定/编辑银行卡信息
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/addBank")
    Call<RspModel<BaseModel>> addBank(@FieldMap Map<String, Object> params);

    /**
     * 获取银行卡信息
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BankModel>
     */
    @FormUrlEncoded
    @POST("user/getBank")
    Call<RspModel<BankModel>> getBank(@FieldMap Map<String, Object> params);

    /**
     * 获取运动成绩
     *
     * @param params 用户token
     * @return RspModel<ExerciseTraceModel>
     */
    @FormUrlEncoded
    @POST("user/physicalExercise")
    Call<RspModel<ExerciseTraceModel>> getExerciseTrace(@FieldMap Map<String, Object> params);

    /**
     * 添加运动成绩
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/addSportPerformance")
    Call<RspModel<BaseModel>> addSportPerformance(@FieldMap Map<String, Object> params);

    /**
     * 资格证书
     *
     * @param
     * @return RspModel<BaseModel>
     */
    @POST("user/addPersonalInfo")
    Call<RspModel<BaseModel>> addPersonalInfo(@Body QualificationCertificateReqModel request);

    /**
     * 最好成绩
     *
     * @param params 用户token
     * @return RspModel<BestSportPerformanceModel>
     */
    @FormUrlEncoded
    @POST("user/getBestSportPerformance")
    Call<RspModel<BestSportPerformanceModel>> getBestSportPerformance(@FieldMap Map<String, Object> params);

    /**
     * 餐单
     *
     * @param params 用户token
     *               rftgarid
     * @return RspModel<DietplansResponse>
     */
    @FormUrlEncoded
    @POST("food/getDietplans")
    Call<RspModel<DietplansResponse>> getDietplans(@FieldMap Map<String, Object> params);

    /**
     * 获取会员统计
     *
     * @param params 用户token
     * @return RspModel<MemberStatisicsModel>
     */
    @FormUrlEncoded
    @POST("user/getUserCount")
    Call<RspModel<MemberStatisicsModel>> getMemberStatisics(@FieldMap Map<String, Object> params);

    /**
     * 历史记录
     *
     * @param params 用户token
     *               name  模糊搜索 课程名称
     * @return RspModel<HistoryListModel>
     */
    @FormUrlEncoded
    @POST("index/getHistoryList")
    Call<RspModel<HistoryListModel>> getHistoryList(@FieldMap Map<String, Object> params);

    /**
     * 获取我的消费记录
     *
     * @param params 用户token
     *               kid 时间戳
     *               rftgarid
     * @return RspModel<UserConsumptionModel>
     */
    @FormUrlEncoded
    @POST("common/userConsumption")
    Call<RspModel<UserConsumptionModel>> userConsumption(@FieldMap Map<String, Object> params);

    /**
     * 获取历史记录详情
     *
     * @param params 用户token
     *               history_id 历史记录id
     * @return RspModel<HistoryDetailsModel>
     */
    @FormUrlEncoded
    @POST("index/getHistoryDetails")
    Call<RspModel<HistoryDetailsModel>> getHistoryDetails(@FieldMap Map<String, Object> params);

    /**
     * 教练配置会员基础信息
     *
     * @param request
     * @return RspModel<BaseModel>
     */
    @POST("index/setConfigureMemberInformation")
    Call<RspModel<BaseModel>> setConfigureMemberInformation(@Body ConfigureMemberInformationReqModel request);

    /**
     * 研课
     *
     * @param params 课程attr  1健身 2减脂 3健美
     *               x 坐标
     *               y 坐标
     * @return RspModel<OtherModel>
     */
    @FormUrlEncoded
    @POST("index/copyWorkwarehouse")
    Call<RspModel<OtherModel>> copyWorkwarehouse(@FieldMap Map<String, Object> params);

    /**
     * 研课  第一步显示动作列表
     *
     * @param params 课程attr  1健身 2减脂 3健美
     * @return RspModel<SportsMedicineModel>
     */
    @FormUrlEncoded
    @POST("index/addWorking")
    Call<RspModel<SportsMedicineModel>> getSportsMedicine(@FieldMap Map<String, Object> params);

    /**
     * 运动库操作  编辑，新增
     *
     * @param
     * kid 时间戳
     * id 课程id
     * rftwopencourseid 开课id
     * type 1新增,0编辑
     * rftwgrowp 课程强度
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorkwarehouse")
    Call<RspModel<BaseModel>> addWorkwarehouse(@FieldMap Map<String, Object> params);

    /**
     * 制作课程
     *
     * @param request
     * @return RspModel<ProductionWorkModel>
     */
    @POST("index/addWorkwarehouse")
    Call<RspModel<ProductionWorkModel>> productionWork(@Body ProductionWorkReqModel request);

    /**
     * 取消编辑，删除容器
     *
     * @param params fileId 容器id
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/delWorkwarehouseIng")
    Call<RspModel<BaseModel>> delWorkwarehouseIng(@FieldMap Map<String, Object> params);

    /**
     * 删除运动库课程
     *
     * @param params 用户token
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/delWorkwarehouse")
    Call<RspModel<BaseModel>> deleteSportsLibrary(@FieldMap Map<String, Object> params);

    /**
     * 开课管理
     *
     * @param
     *               kid 时间戳
     *               kconly  是否仅显示单节课程 0否（默认），1是
     *               useid
     * @return RspModel<OpenListModel>
     */
    @FormUrlEncoded
    @POST("index/getOpenList")
    Call<RspModel<OpenListModel>> getOpenList(@FieldMap Map<String, Object> params);

    /**
     * 切换教练上架，开课状态
     *
     *          kid
     *         coachId
     *         lessonId
     *         isEdit
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/isReserve")
    Call<RspModel<BaseModel>> isReserve(@FieldMap Map<String, Object> params );
    /**
     * 点赞，收藏
     *
     * @param params  公海，教练
     * @return RspModel<MyInfoModel>
     */
    @FormUrlEncoded
    @POST("coach/getMyInfo")
    Call<RspModel<MyInfoModel>> getMyInfo(@FieldMap Map<String, Object> params);

    /**
     * 添加文章留言
     *
     * @param params  公海，教练
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/addArticleMessage")
    Call<RspModel<BaseModel>> addArticleMessage(@FieldMap Map<String, Object> params);

    /**
     * 统计周期性开课
     *
     * @param
     *                rftogiscycle
     * @return RspModel<CycleListModel>
     */
    @FormUrlEncoded
    @POST("index/getCycleList")
    Call<RspModel<CycleListModel>> getCycleList(@FieldMap Map<String, Object> params);

    /**
     * 关闭官方留言
     *
     * @param
     *               rffid 官方id
     * @return RspModel<BaseModel>
     */
    @POST("coach/DelArticleMessage")
    Call<RspModel<BaseModel>> delArticleMessage(@Body Map<String, Object> params);

    /**
     * 获取意见反馈列表
     *
     * @param
     *                rftuid  意见id
     * @return RspModel<FeedbackModel>
     */
    @FormUrlEncoded
    @POST("coach/getFeedback")
    Call<RspModel<FeedbackModel>> getFeedback(@FieldMap Map<String, Object> params);

    /**
     * 获取合伙人列表
     *
     * @param
     *
     * @return RspModel<PartnerListModel>
     */
    @FormUrlEncoded
    @POST("coach/getPartnerList")
    Call<RspModel<PartnerListModel>> getPartnerList(@FieldMap Map<String, Object> params);

    /**
     * 添加合伙人
     *
     * @param
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/addPartner")
    Call<RspModel<BaseModel>> addPartner(@FieldMap Map<String, Object> params);

    /**
     * 获取联系人列表
     *
     * @param
     *
     * @return RspModel<GroupListModel>
     */
    @FormUrlEncoded
    @POST("coach/getGroupList")
    Call<RspModel<GroupListModel>> getGroupList(@FieldMap Map<String, Object> params);

    /**
     * 分组成员列表
     *
     * @param
     *
     * @return RspModel<GroupMemberListModel>
     */
    @FormUrlEncoded
    @POST("coach/getGroupMemberList")
    Call<RspModel<GroupMemberListModel>> getGroupMemberList(@FieldMap Map<String, Object> params);

    /**
     * 联系人列表删除已加好友
     *
     * @param
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/delFriends")
    Call<RspModel<BaseModel>> delFriends(@FieldMap Map<String, Object> params);
    /**
     * 成员踢出分组
     *
     * @param
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/signOutGroupMember")
    Call<RspModel<BaseModel>> signOutGroupMember(@FieldMap Map<String, Object> params);
    /**
     * 成员加入分组
     *
     * @param
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/addGroupMember")
    Call<RspModel<BaseModel>> addGroupMember(@FieldMap Map<String, Object> params);

    /**
     * 删除分组成员
     *
     * @param
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/delGroupMember")
    Call<RspModel<BaseModel>> delGroupMember(@FieldMap Map<String, Object> params);
    /**
     * 解散组
     *
     * @param
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/delGroup")
    Call<RspModel<BaseModel>> delGroup(@FieldMap Map<String, Object> params);
    /**
     * 添加组
     *
     * @param
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/addGroup")
    Call<RspModel<BaseModel>> addGroup(@FieldMap Map<String, Object> params);
    /**
     * 同意不同意加入分组
     *
     * @param
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/handleGroup")
    Call<RspModel<BaseModel>> handleGroup(@FieldMap Map<String, Object> params);
    /**
     * 获取年包月包列表
     * token
     *kid
     * @return RspModel<MonthListModel>
     */
    @FormUrlEncoded
    @POST("common/monthList")
    Call<RspModel<MonthListModel>> monthList(@FieldMap Map<String,Object> params);
    /**
     * 上传
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/addUpload")
    Call<RspModel<BaseModel>> addUpload(@FieldMap Map<String, Object> params);

    /**
     * 发送课程给用户
     *
     * @param request
     * @return RspModel<UploadImageModel>
     */
    @POST("index/addWorkPlan")
    Call<RspModel<UploadImageModel>> myAddWorkPlan(@Body WorkPlanReqModel request);

    /**
     * 运动库
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<SportsLibraryModel>
     */
    @FormUrlEncoded
    @POST("index/getWorkWarehouseList")
    Call<RspModel<SportsLibraryModel>> getSportsLibrary(@FieldMap Map<String, Object> params);

    /**
     * 新增运动库
     *
     * @param params 用户token
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorkPlan")
    Call<RspModel<BaseModel>> addSportsLibrary(@FieldMap Map<String, Object> params);

    /**
     * 获取标签数据
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<CateModel>
     */
    @FormUrlEncoded
    @POST("index/getCate")
    Call<RspModel<CateModel>> getCate(@FieldMap Map<String, Object> params);
    /**
     * 选择食物列表
     *
     * @param params 用户token
     * @return RspModel<SelectFoodModel>
     */
    @FormUrlEncoded
    @POST("coach/getFoodList")
    Call<RspModel<SelectFoodModel>> selectFood(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("coach/getDietPlan")
    Call<RspModel<BaseModel>> generateDietPlan(@FieldMap Map<String, Object> params);

    /**
     * 运动库index/getWorkWarehouseList
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<WorkWarehouseListModel>
     */
    @FormUrlEncoded
    @POST("index/getWorkWarehouseList")
    Call<RspModel<WorkWarehouseListModel>> getWorkWarehouseList(@FieldMap Map<String, Object> params);
    /**
     * The path ends in "Lists", and only that one letter separates it from
     * index/getWorkWarehouseList. That shorter path is declared twice above, under
     * getSportsLibrary and getWorkWarehouseList, with two different reply models. This one is a
     * separate endpoint whose reply is parsed as WorkWarehouseListsModel. Editing the path string
     * by one character would move the call to the other endpoint and make the reply parse against
     * the wrong model.
     */
    @FormUrlEncoded
    @POST("index/getWorkWarehouseLists")
    Call<RspModel<WorkWarehouseListsModel>> getWorkWarehouseLists(@FieldMap Map<String, Object> params);
    /**
     * The Java name says "ListThree" while the path and the model say "Three". The reply is parsed
     * as ThreeWorkWarehouseListModel, which is distinct from the second-level and top-level list
     * models. Any parent id needed to pick the entries goes in the form map, since this method
     * takes no other argument.
     */
    @FormUrlEncoded
    @POST("index/getThreeWorkWarehouseList")
    Call<RspModel<ThreeWorkWarehouseListModel>> getSportsLibraryListThree(@FieldMap Map<String, Object> params);
    /**
     * The Java name says "ListTwo" while the path and the model say "Second". The reply is parsed
     * as SecondWorkWarehouseListModel. It pairs with getSportsLibraryListThree above, and each
     * level has its own path and model, so neither method can stand in for the other.
     */
    @FormUrlEncoded
    @POST("index/getSecondWorkWarehouseList")
    Call<RspModel<SecondWorkWarehouseListModel>> getSportsLibraryListTwo(@FieldMap Map<String, Object> params);

    /**
     * 运动库课程详情
     *
     * @param params 用户token
     * @return RspModel<WorkWarehouseDetailModel>
     */
    @FormUrlEncoded
    @POST("index/getWorkWarehouseDetail")
    Call<RspModel<WorkWarehouseDetailModel>> getWorkWarehouseDetail(@FieldMap Map<String, Object> params);

    /**
     * Posts to index/copyTool. The reply is read as OtherModel, the same type that
     * copyWorkwarehouse returns, so code that reads a copy result can handle both calls the same
     * way. Every argument travels in the form map, and the same non-null rule applies to each key
     * and value.
     */
    @FormUrlEncoded
    @POST("index/copyTool")
    Call<RspModel<OtherModel>> copyTool(@FieldMap Map<String, Object> params);
    /**
     * 删除新增动作
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/delAddAction")
    Call<RspModel<BaseModel>> deleteAddAction(@FieldMap Map<String, Object> params);
    /**
     * 删除动作
     *
     * @param params 用户token
     *               kid 时间戳
     *               rftwopencoursetoolid
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/delPic")
    Call<RspModel<BaseModel>> delPic(@FieldMap Map<String, Object> params);

    /**
     * 可选工具列表
     *
     * @param params 用户token
     * @return RspModel<ToolsListModel>
     */
    @FormUrlEncoded
    @POST("index/getToolList")
    Call<RspModel<ToolsListModel>> getToolList(@FieldMap Map<String, Object> params);
    /**
     * 新增工具配置不带辅助工具配置
     *
     * @param request
     * @return RspModel<ProductionToolsModel>
     */
    @POST("index/addTool")
    Call<RspModel<ProductionToolsModel>> addTool(@Body ProductionToolsReqModel request);

    /**
     * 新增工具配置带辅助工具配置
     *
     * @param
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addMode")
    Call<RspModel<BaseModel>> addMode(@FieldMap Map<String, Object> params);
    /**
     * 工具辅助模式
     *
     * @param params 用户token
     * @return RspModel<ToolsDetailsModel>
     */
    @FormUrlEncoded
    @POST("index/getToolDetails")
    Call<RspModel<ToolsDetailsModel>> getToolDetails(@FieldMap Map<String, Object> params);
    /**
     * 工具辅助模式
     *
     * @param params 用户token
     * @return RspModel<ToolsDetailsModel>
     */
    @FormUrlEncoded
    @POST("index/getWorkwarehouseDetails")
    Call<RspModel<ToolsDetailsModel>> getWorkwarehouseDetails(@FieldMap Map<String, Object> params);

    /**
     * 删除辅助模式
     *
     * @param params 用户token
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/delMode")
    Call<RspModel<BaseModel>> delMode(@FieldMap Map<String, Object> params);

    /**
     * 编辑复制的辅助工具配置
     *
     * @param request
     * @return RspModel<BaseModel>
     */
    @POST("index/updateWorkwarehouse")
    Call<RspModel<BaseModel>> updateWorkwarehouse(@Body SportsLibraryReqModel request);
    /**
     * 编辑复制的辅助工具配置
     *
     * @param
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/updateWorkwarehouseName")
    Call<RspModel<BaseModel>> updateWorkwarehouseName(@FieldMap Map<String, Object> params);
    /**
     * 获取工具标签
     *
     * @param params 用户token
     * @return RspModel<MyToolsCateModel>
     */
    @FormUrlEncoded
    @POST("index/getToolCate")
    Call<RspModel<MyToolsCateModel>> getToolCate(@FieldMap Map<String, Object> params);
    /**
     * 获取工具
     *
     * @param params 用户token
     * @return RspModel<GetToolModel>
     */
    @FormUrlEncoded
    @POST("index/getTool")
    Call<RspModel<GetToolModel>> getTool(@FieldMap Map<String, Object> params);
    /**
     * Bound to index/getWorkWarehouseSelect even though the method is named as a sports-library
     * search. Keyword or filter fields go in the form map under whatever names that endpoint
     * reads. The reply is typed as SportsLibrarySearchModel, not as SportsLibraryModel or
     * WorkWarehouseListModel, which both come from index/getWorkWarehouseList. Switching a screen
     * between search and plain listing therefore means changing both the call and the model it
     * reads.
     */
    @FormUrlEncoded
    @POST("index/getWorkWarehouseSelect")
    Call<RspModel<SportsLibrarySearchModel>> getSportsLibrarySearch(@FieldMap Map<String, Object> params);

    /**
     * 运动列表
     *
     * @param params 用户token
     * @return RspModel<SportListModel>
     */
    @FormUrlEncoded
    @POST("index/sportList")
    Call<RspModel<SportListModel>> sportList(@FieldMap Map<String, Object> params);

    /**
     * 获取订单生成的二维码
     *
     * @param params 用户token
     *               id 订单id
     * @return RspModel<PayInfoModel>
     */
    @FormUrlEncoded
    @POST("coach/getPayInfo")
    Call<RspModel<PayInfoModel>> getPayInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取用户权限列表
     *
     * @param params 用户token
     *               rftuid      角色ID
     *               rftutype    是否是自己看自己 0，自己看自己   1，不是自己看自己
     *               kid         对方id。如果是自己，传0
     * @return RspModel<RoleModel>
     */
    @FormUrlEncoded
    @POST("user/getRoleList")
    Call<RspModel<RoleModel>> getRoleList(@FieldMap Map<String, Object> params);

    /**
     * 润课/添加课程
     *
     * @param request
     * @return RspModel<BaseModel>
     */
    @POST("index/addModeData")
    Call<RspModel<BaseModel>> addModule(@Body AddModuleReqModel request);
    /**
     * 获取分享推广订单列表
     *
     * @param params 用户token
     *               kid 时间戳
     *               page 页数
     *               pagesize 页容量
     * @return RspModel<MakeMoneyListModel>
     */
    @FormUrlEncoded
    @POST("coach/getMakeMoneyList")
    Call<RspModel<MakeMoneyListModel>> getMakeMoneyList(@FieldMap Map<String, Object> params);

    /**
     * 获取分享推广订单详情
     *
     * @param params 用户token
     *               kid 时间戳
     *               rftwopencourseid 开课
     * @return RspModel<MakeMoneyDetailModel>
     */
    @FormUrlEncoded
    @POST("coach/getMakeMoneyDetail")
    Call<RspModel<MakeMoneyDetailModel>> getMakeMoneyDetail(@FieldMap Map<String, Object> params);

    /**
     * 积分说明
     *
     * @param params 用户token
     * @return RspModel<IntegralDescModel>
     */
    @FormUrlEncoded
    @POST("coach/getIntegralDesc")
    Call<RspModel<IntegralDescModel>> getIntegralDesc(@FieldMap Map<String, Object> params);

    /**
     * 积分列表
     *
     * @param params 用户token
     * @return RspModel<IntegralListModel>
     */
    @FormUrlEncoded
    @POST("coach/getIntegralList")
    Call<RspModel<IntegralListModel>> getIntegralList(@FieldMap Map<String, Object> params);

    /**
     * 获取运动方案 列表
     *
     * @param
     *                 rftohid 开课计划id
     * @return RspModel<WorkPlanModel>
     */
    @FormUrlEncoded
    @POST("index/getWorkPlan")
    Call<RspModel<WorkPlanModel>> getWorkPlan(@FieldMap Map<String, Object> params);

    /**
     * 工具库000
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorking")
    Call<RspModel<BaseModel>> addWorking(@FieldMap Map<String, Object> params);
    /**
     * 工具库000
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/delWorking")
    Call<RspModel<BaseModel>> delWorking(@FieldMap Map<String, Object> params);

    /**
     * 修改合理性
     *
     * @param params 用户token
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/updateReasonable")
    Call<RspModel<BaseModel>> addDelReasonable(@FieldMap Map<String, Object> params);

    /**
     * 获取佣金列表
     *
     * @param
     *               kid 时间戳
     *               page 页数
     *               pagesize 页容量
     *               type 0佣金，1合伙人分成
     * @return RspModel<WageModel>
     */
    @FormUrlEncoded
    @POST("coach/getWage")
    Call<RspModel<WageModel>> getWage(@FieldMap Map<String, Object> params);

    /**
     * add佣金
     *
     * @param
     *               request
     * @return RspModel<BaseModel>
     */
    @POST("coach/addWages")
    Call<RspModel<BaseModel>> addWages(@Body WageIncomeReqModel request);

    /**
     * 首页数据
     *
     * @param
     *
     * @return RspModel<IndexDataModel>
     */
    @FormUrlEncoded
    @POST("index/index")
    Call<RspModel<IndexDataModel>> getIndexData(@FieldMap Map<String, Object> params);
    /**
     * 获取协议
     *
     * @param
     *
     * @return RspModel<GetAgreementModel>
     */
    @FormUrlEncoded
    @POST("common/getAgreement")
    Call<RspModel<GetAgreementModel>> getAgreement(@FieldMap Map<String, Object> params);
    /**
     * 会员维护数据
     *
     * @param
     *
     * @return RspModel<MemberMaintenanceModel>
     */
    @FormUrlEncoded
    @POST("index/getMemberMaintenance")
    Call<RspModel<MemberMaintenanceModel>> getMemberMaintenance(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("index/getWorkRecordList")
    Call<RspModel<WorkRecordListModel>> getWorkRecordList(@FieldMap Map<String, Object> params);
    /**
     * 新增课程记录
     *
     * @param request   新增课程记录
     *
     * @return RspModel<BaseModel>
     */
    @POST("index/addWorkRecord")
    Call<RspModel<BaseModel>> addWorkRecord(@Body RecordSalesMaintenanceReqModel request);
    /**
     * 教练下会上课
     *
     * @param request
     *
     * @return RspModel<AttendClassModel>
     */
    @POST("index/addAttendClass")
    Call<RspModel<AttendClassModel>> addAttendClass(@Body InClassReqModel request);
    /**
     * addCourseLibrary
     *
     * @param
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorking")
    Call<RspModel<BaseModel>> addCourseLibrary(@FieldMap Map<String, Object> params);
    /**
     * 课程详情
     *
     * @param
     *              rftwopencourseid
     *              kid
     * @return RspModel<AttendClassInfoModel>
     */
    @FormUrlEncoded
    @POST("index/getAttendClassInfo")
    Call<RspModel<AttendClassInfoModel>> getAttendClassInfo(@FieldMap Map<String, Object> params);
    /**
     * 课表详情
     *
     * @param
     *              rftwpplanid  课表id
     *
     * @return RspModel<WorkRecordModel>
     */
    @FormUrlEncoded
    @POST("index/getWorkRecord")
    Call<RspModel<WorkRecordModel>> getWorkRecord(@FieldMap Map<String, Object> params);
    /**
     * 我的预约列表
     *
     * @param
     *
     * @return RspModel<SelfEngagementModel>
     */
    @FormUrlEncoded
    @POST("Applets/getMyAppointmentList")
    Call<RspModel<SelfEngagementModel>> getMyAppointmentList(@FieldMap Map<String, Object> params);
    /**
     * 上传图片
     *
     * @param image
     * @return RspModel<UploadImageModel>
     */
    @Multipart
    @POST("common/upload")
    Call<RspModel<UploadImageModel>> uploadImage(@Part MultipartBody.Part image);

    /**
     * 上传图片
     *
     * @param image
     * @return RspModel<UploadImageModel>
     */
    @Multipart
    @POST("common/upload")
    Call<RspModel<UploadImageModel>> uploadImageList(@Part List<MultipartBody.Part> image);
    /**
     * 搜索食物
     *
     * @param
     *
     * @return RspModel<FoodResponse>
     */
    @FormUrlEncoded
    @POST("food/lists")
    Call<RspModel<FoodResponse>> foodList(@FieldMap Map<String,Object> params);

    /**
     * 预留的方法
     *
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorkPlan")
    Call<RspModel<BaseModel>> editExercisePrescription(@FieldMap Map<String, Object> params);

    /**
     * 预留的方法
     *
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/addBank")
    Call<RspModel<BaseModel>> testEvaluationReport(@FieldMap Map<String, Object> params);


    /**
     * 预留的方法
     *
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorkPlan")
    Call<RspModel<BaseModel>> testEvaluation(@FieldMap Map<String, Object> params);

    /**
     * 预留的方法  体检报告编辑方法
     *
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorkPlan")
    Call<RspModel<BaseModel>> editSportsMedicine(@FieldMap Map<String, Object> params);

    /**
     * 预留的方法
     *
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorkPlan")
    Call<RspModel<BaseModel>> loveLetter(@FieldMap Map<String, Object> params);

    /**
     * 预留的方法
     *
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorkPlan")
    Call<RspModel<BaseModel>> preSaleEvaluation(@FieldMap Map<String, Object> params);

    /**
     * 预留的方法
     *
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorkPlan")
    Call<RspModel<BaseModel>> physicalTest(@FieldMap Map<String, Object> params);

    /**
     * 预留的方法
     *
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorkPlan")
    Call<RspModel<BaseModel>> editSportPlan(@FieldMap Map<String, Object> params);

    /**
     * 预留的方法
     *
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorkPlan")
    Call<RspModel<BaseModel>> exercisePrescriptionDemo(@FieldMap Map<String, Object> params);

    /**
     * 预留的方法
     *
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("index/addWorking")
    Call<RspModel<BaseModel>> exercisePrescription(@FieldMap Map<String, Object> params);
    /** 新增会员
     *
     * @param
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/addUser")
    Call<RspModel<BaseModel>> addUser(@FieldMap Map<String, Object> params);
    /** 删除会员
     *
     * @param
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/deluser")
    Call<RspModel<BaseModel>> deluser(@FieldMap Map<String, Object> params);
    /** 编辑会员
     *
     * @param
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/editUser")
    Call<RspModel<BaseModel>> editUser(@FieldMap Map<String, Object> params);
    /**
     * 删除模特中的图片
     *
     * @param
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("user/delModelPic")
    Call<RspModel<BaseModel>> delModelPic(@FieldMap Map<String, Object> params);
    /** 新增课表
     *
     * @param request
     * @return RspModel<BaseModel>
     */
    @POST("index/addWorkPlan")
    Call<RspModel<BaseModel>> addWorkPlan(@Body WorkPlanReqModel request);
    /**
     * addRecruit
     *
     * @param params 用户token
     *               kid 时间戳
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/addRecruit")
    Call<RspModel<BaseModel>> addRecruit(@FieldMap Map<String, Object> params);
    /**
     * delRecruit
     *
     * @param params 用户token
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/delRecruit")
    Call<RspModel<BaseModel>> delRecruit(@FieldMap Map<String, Object> params);
    /**
     * 招聘分类
     *
     * @param params 用户token
     * @return RspModel<RecruitCateModel>
     */
    @FormUrlEncoded
    @POST("coach/getRecruitCate")
    Call<RspModel<RecruitCateModel>> getRecruitCate(@FieldMap Map<String, Object> params);
    /**
     * 招聘详情
     *
     * @param params 用户token
     * @return RspModel<RecruitDetailModel>
     */
    @FormUrlEncoded
    @POST("coach/getRecruitDetail")
    Call<RspModel<RecruitDetailModel>> getRecruitDetail(@FieldMap Map<String, Object> params);
    /**
     * 招聘列表
     *
     * @param params 用户token
     * @return RspModel<RecruitListModel>
     */
    @FormUrlEncoded
    @POST("coach/getRecruitList")
    Call<RspModel<RecruitListModel>> getRecruitList(@FieldMap Map<String, Object> params);
    /**
     * 删除消费记录
     *
     * @param params 用户token
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("coach/delUserConsumption")
    Call<RspModel<BaseModel>> delUserConsumption(@FieldMap Map<String, Object> params);
    /**
     * 获取动作强度等级
     *
     * @param params
     *
     * @return RspModel<List<MovingLevelBean>>
     */
    @FormUrlEncoded
    @POST("food/getexerciselevel")
    Call<RspModel<List<MovingLevelBean>>> getexerciselevel(@FieldMap Map<String, Object> params);
    /**
     * 获取疾病
     *
     * @param params
     *
     * @return RspModel<List<ChronicdiseaseBean>>
     */
    @FormUrlEncoded
    @POST("food/getchronicdisease")
    Call<RspModel<List<ChronicdiseaseBean>>> getchronicdisease(@FieldMap Map<String, Object> params);
    /**
     * 营养师获取运动目标
     *
     * @param
     *
     * @return RspModel<List<MovingtargetBean>>
     */
    @FormUrlEncoded
    @POST("food/getmovingtarget")
    Call<RspModel<List<MovingtargetBean>>> getmovingtarget(@FieldMap Map<String, Object> request);
    /**
     * 获取替代食物
     *
     * @param
     *
     * @return RspModel<FoodResponse>
     */
    @FormUrlEncoded
    @POST("food/getreplacefood")
    Call<RspModel<FoodResponse>> getreplacefood(@FieldMap Map<String, Object> request);
    /**
     * 营养师获取餐单详情
     *
     * @param
     *
     * @return RspModel<DietplanuserResp>
     */
    @FormUrlEncoded
    @POST("food/getDietplanuser")
    Call<RspModel<DietplanuserResp>> getDietplanuser(@FieldMap Map<String, Object> request);
    /**
     * 替换食物
     *
     * @param
     *
     * @return RspModel<Object>
     */
    @FormUrlEncoded
    @POST("food/replacefood")
    Call<RspModel<Object>> replacefood(@FieldMap Map<String, Object> request);
    /**
     * 营养师新增餐单
     *
     * @param
     *
     * @return RspModel<BaseModel>
     */
    @FormUrlEncoded
    @POST("food/addDietplan")
    Call<RspModel<BaseModel>> addDietplan(@FieldMap Map<String, Object> request);
    /**
     * 获取餐单详情
     *
     * @param
     *
     * @return RspModel<DietPlanModel>
     */
    @FormUrlEncoded
    @POST("index/getDietPlanDetial")
    Call<RspModel<DietPlanModel>> getDietPlan(@FieldMap Map<String, Object> request);
}
