/*
 * Wraps many remote operations as static calls that never block: each public method asks
 * Network.remote() for a Retrofit Call, passing either the caller's parameter map or a typed
 * request model, and enqueues it with a private adapter. The adapter unwraps the RspModel envelope
 * and passes the outcome to the caller's DataSource.Callback, either as the payload through
 * onDataLoaded or as a message string through onDataNotAvailable. Operations whose reply is a
 * plain BaseModel share BaseRspCallback. Every other reply type has its own adapter here, and a
 * few adapters are shared by two operations. No state is kept between calls, so requests may be
 * issued in any order and several may be in flight at once.
 */
package net.qiujuer.italker.factory.help;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.DietplansResponse;
import net.qiujuer.italker.factory.model.FoodResponse;
import net.qiujuer.italker.factory.model.MyToolsCateModel;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.req.InClassReqModel;
import net.qiujuer.italker.factory.model.req.ProductionToolsReqModel;
import net.qiujuer.italker.factory.model.req.ProductionWorkReqModel;
import net.qiujuer.italker.factory.model.req.RecordSalesMaintenanceReqModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.req.WorkPlanReqModel;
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
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.utils.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no fields and only static members, so there is nothing to initialise and nothing to clean
 * up. Each call creates a fresh adapter that holds only the caller's callback. Messages given to
 * onDataNotAvailable come from three places: the server's envelope message, a fixed status string
 * ("error", "401" or "500") for HTTP-level problems, or a fixed network-error text when no reply
 * arrives at all.
 */
public class WorkHelper extends BaseHelper{
    //删除文章内容
    public static void delArticleMessage(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // The map is forwarded unchanged and enqueue returns at once. The caller learns the
        // outcome only later through BaseRspCallback, so nothing may assume the deletion has
        // happened when this method returns.
        Call<RspModel<BaseModel>> call = Network.remote().delArticleMessage(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //健身配置删除
    public static void delWorking(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Uses BaseRspCallback, like every other operation here whose reply type is BaseModel.
        // Changing that adapter therefore changes result reporting for all of these writes at the
        // same time.
        Call<RspModel<BaseModel>> call = Network.remote().delWorking(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //预约人数
    public static void isReserve(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // The reply is typed as a plain BaseModel and handled by the shared BaseRspCallback. This
        // request has no model or adapter of its own, so any richer answer would need a new reply
        // type in both places.
        Call<RspModel<BaseModel>> call = Network.remote().isReserve(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //删除模板
    public static void delMode(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Adds nothing to the map. Whatever identifies the template on the server must already be
        // among the caller's keys.
        Call<RspModel<BaseModel>> call = Network.remote().delMode(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //创建模板
    public static void addMode(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Create counterpart of delMode. Both use the same reply type and adapter, so one callback
        // implementation can handle the results of either.
        Call<RspModel<BaseModel>> call = Network.remote().addMode(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //添加课程配置方案
    public static void addWorking(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // The server answers with a BaseModel only. A caller that needs the stored scheme
        // afterwards has to issue a separate read request.
        Call<RspModel<BaseModel>> call = Network.remote().addWorking(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //课程库添加
    public static void addCourseLibrary(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // The map is free-form, so the keys and their value types are checked only on the server
        // side, as with the other map-based add operations here.
        Call<RspModel<BaseModel>> call = Network.remote().addCourseLibrary(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //运动处方库添加
    public static void exercisePrescription(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Goes to the remote method of the same name. editExercisePrescription and
        // exercisePrescriptionDemo reach separate endpoints with the same shape: a map goes in and
        // a BaseModel comes out.
        Call<RspModel<BaseModel>> call = Network.remote().exercisePrescription(map);
        call.enqueue(new BaseRspCallback(callback));
    }

    //复制工具
    public static void copyTool(Map<String,Object> map, final DataSource.Callback<OtherModel> callback){
        // Handled by CopyToolCallback, which copyWorkwarehouse also uses. Both copy requests
        // deliver an OtherModel payload, and both log the server message when the envelope reports
        // failure.
        Call<RspModel<OtherModel>> call = Network.remote().copyTool(map);
        call.enqueue(new CopyToolCallback(callback));
    }
    //运动与用药
    public static void getSportsMedicine(Map<String,Object> map, final DataSource.Callback<SportsMedicineModel> callback){
        // SportsMedicineCallback reads the body without testing the HTTP status. A non-2xx reply,
        // for which Retrofit leaves body() null, therefore reaches the caller as "error" and not
        // as a server message.
        Call<RspModel<SportsMedicineModel>> call = Network.remote().getSportsMedicine(map);
        call.enqueue(new SportsMedicineCallback(callback));
    }
    //预约列表
    public static void getMyAppointmentList(Map<String,Object> map, final DataSource.Callback<SelfEngagementModel> callback){
        // The list arrives wrapped in a SelfEngagementModel. The adapter looks only at the
        // envelope, so an empty payload still goes to onDataLoaded as received.
        Call<RspModel<SelfEngagementModel>> call = Network.remote().getMyAppointmentList(map);
        call.enqueue(new SelfEngagementCallback(callback));
    }
    //日程
    public static void getWorkRecord(Map<String,Object> map, final DataSource.Callback<WorkRecordModel> callback){
        // WorkRecordCallback writes the throwable's message to LogUtil before reporting a
        // transport failure, which most adapters here do not do.
        Call<RspModel<WorkRecordModel>> call = Network.remote().getWorkRecord(map);
        call.enqueue(new WorkRecordCallback(callback));
    }

    /**
     * Read request shaped by the map. Whatever getData() returns is passed to onDataLoaded without
     * a null check, so the caller must handle a missing payload itself.
     */
    public static void getCycleList(Map<String,Object> map, final DataSource.Callback<CycleListModel> callback){
        Call<RspModel<CycleListModel>> call = Network.remote().getCycleList(map);
        call.enqueue(new CycleListCallback(callback));
    }
    //判断是否能否出售课程
    public static void isMoney(Map<String,Object> map, final DataSource.Callback<IsMoneyModel> callback){
        // A failed envelope produces onDataNotAvailable with the server message. The IsMoneyModel
        // payload reaches the caller only when the envelope reports success.
        Call<RspModel<IsMoneyModel>> call = Network.remote().isMoney(map);
        call.enqueue(new IsMoneyCallback(callback));
    }
    //获取指定运动工具信息
    public static void getTool(Map<String,Object> map, final DataSource.Callback<GetToolModel> callback){
        // GetToolCallback logs both a failed envelope's message and a transport failure's message
        // to LogUtil before passing them on.
        Call<RspModel<GetToolModel>> call = Network.remote().getTool(map);
        call.enqueue(new GetToolCallback(callback));
    }
    //复制工作仓库
    public static void copyWorkwarehouse(Map<String,Object> map, final DataSource.Callback<OtherModel> callback){
        // Reuses CopyToolCallback even though a warehouse is copied here. The adapter depends only
        // on the OtherModel reply type, not on what was copied.
        Call<RspModel<OtherModel>> call = Network.remote().copyWorkwarehouse(map);
        call.enqueue(new CopyToolCallback(callback));
    }
    //修改工作仓库
    public static void updateWorkwarehouse(SportsLibraryReqModel model, final DataSource.Callback<BaseModel> callback){
        // Takes a typed SportsLibraryReqModel instead of a map, so the fields sent are fixed by
        // that class. Adding a parameter means changing the model, not the call site.
        Call<RspModel<BaseModel>> call = Network.remote().updateWorkwarehouse(model);
        call.enqueue(new BaseRspCallback(callback));
    }
    //首页获取用户分类
    public static void getCate(Map<String,Object> map, final DataSource.Callback<CateModel> callback){
        // Nothing is cached here, so every call goes to the network again. CateCallback hands the
        // CateModel to the caller as received.
        Call<RspModel<CateModel>> call = Network.remote().getCate(map);
        call.enqueue(new CateCallback(callback));
    }
    //添加工具和器械
    public static void addTool(ProductionToolsReqModel model, final DataSource.Callback<ProductionToolsModel> callback){
        // The reply is a ProductionToolsModel rather than a BaseModel. The caller therefore gets a
        // payload back through ProductionToolsCallback, not just an acknowledgement.
        Call<RspModel<ProductionToolsModel>> call = Network.remote().addTool(model);
        call.enqueue(new ProductionToolsCallback(callback));
    }
    //生产工作仓库和分类
    public static void productionWork(ProductionWorkReqModel model, final DataSource.Callback<ProductionWorkModel> callback){
        // Sends a typed ProductionWorkReqModel. ProductionWorkCallback logs transport failures to
        // LogUtil but passes a failed envelope's message on without logging it.
        Call<RspModel<ProductionWorkModel>> call = Network.remote().productionWork(model);
        call.enqueue(new ProductionWorkCallback(callback));
    }

    //运动工具分类
    public static void getToolCate(Map<String,Object> map, final DataSource.Callback<MyToolsCateModel> callback){
        // ToolCateCallback turns a missing body into "error". For example, a 500 reply whose body
        // Retrofit leaves null yields onDataNotAvailable("error").
        Call<RspModel<MyToolsCateModel>> call = Network.remote().getToolCate(map);
        call.enqueue(new ToolCateCallback(callback));
    }
    /**
     * Typed ConfigureMemberInformationReqModel in, BaseModel out through the shared
     * BaseRspCallback. The model's fields alone define what is sent.
     */
    public static void setConfigureMemberInformation(ConfigureMemberInformationReqModel model, final DataSource.Callback<BaseModel> callback){
        Call<RspModel<BaseModel>> call = Network.remote().setConfigureMemberInformation(model);
        call.enqueue(new BaseRspCallback(callback));
    }
    //删除课程配置方案
    public static void delWorkwarehouseIng(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Uses a different endpoint from delWorking. Neither method looks at its map, so wrong
        // keys are noticed, if at all, only by the server.
        Call<RspModel<BaseModel>> call = Network.remote().delWorkwarehouseIng(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //获取指定分类下的工具列表
    public static void getToolList(Map<String,Object> map, final DataSource.Callback<ToolsListModel> callback){
        // ToolsListCallback delivers the whole ToolsListModel. Any category or paging keys must be
        // put in the map by the caller, because none are added here.
        Call<RspModel<ToolsListModel>> call = Network.remote().getToolList(map);
        call.enqueue(new ToolsListCallback(callback));
    }
    //饮食推荐模板一键推荐
    public static void selectFood(Map<String,Object> map, final DataSource.Callback<SelectFoodModel> callback){
        // The selection arrives as a SelectFoodModel. Nothing is stored by this call, so keeping
        // the result is up to the caller.
        Call<RspModel<SelectFoodModel>> call = Network.remote().selectFood(map);
        call.enqueue(new SelectFoodCallback(callback));
    }
    //生成饮食计划（列表）
    public static void generateDietPlan(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // The reply is typed BaseModel, so no plan data reaches the caller from this call. Showing
        // the plan takes a separate read.
        Call<RspModel<BaseModel>> call = Network.remote().generateDietPlan(map);
        call.enqueue(new BaseRspCallback(callback));
    }

    //编辑工作上传
    public static void addUpload(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Posts the map as given. No multipart body is built here, so any file references must
        // already be values in the map.
        Call<RspModel<BaseModel>> call = Network.remote().addUpload(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    /**
     * OpenListCallback treats a null body as "error" without looking at the HTTP code. A 403 and a
     * 500 therefore look the same to the caller.
     */
    public static void getOpenList(Map<String,Object> map, final DataSource.Callback<OpenListModel> callback){
        Call<RspModel<OpenListModel>> call = Network.remote().getOpenList(map);
        call.enqueue(new OpenListCallback(callback));
    }
    //运动工具详情
    public static void getToolDetails(Map<String,Object> map, final DataSource.Callback<ToolsDetailsModel> callback){
        // Shares ToolsDetailsCallback with getWorkwarehouseDetails. Both operations deliver the
        // same ToolsDetailsModel shape to their callers.
        Call<RspModel<ToolsDetailsModel>> call = Network.remote().getToolDetails(map);
        call.enqueue(new ToolsDetailsCallback(callback));
    }
    /**
     * Different endpoint, but the same reply type and adapter as getToolDetails. Any change to
     * ToolsDetailsModel affects both screens.
     */
    public static void getWorkwarehouseDetails(Map<String,Object> map, final DataSource.Callback<ToolsDetailsModel> callback){
        Call<RspModel<ToolsDetailsModel>> call = Network.remote().getWorkwarehouseDetails(map);
        call.enqueue(new ToolsDetailsCallback(callback));
    }
    //添加工作仓库
    public static void addWorkwarehouse(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // The reply is typed BaseModel through BaseRspCallback rather than a warehouse model. A
        // caller that needs the created entry must fetch it separately.
        Call<RspModel<BaseModel>> call = Network.remote().addWorkwarehouse(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //根据类目查询合并工作仓库列表
    public static void getWorkWarehouseLists(Map<String,Object> map, final DataSource.Callback<WorkWarehouseListsModel> callback){
        // The plural variant, with its own model and adapter. Its callback type differs from
        // getWorkWarehouseList's, so a caller's callback written for one will not compile against
        // the other.
        Call<RspModel<WorkWarehouseListsModel>> call = Network.remote().getWorkWarehouseLists(map);
        call.enqueue(new WorkWarehouseListsCallback(callback));
    }
    //根据类目查询工作仓库列表
    public static void getWorkWarehouseList(Map<String,Object> map, final DataSource.Callback<WorkWarehouseListModel> callback){
        // Single-list variant. WorkWarehouseListCallback passes the WorkWarehouseListModel on
        // unchanged once the envelope reports success.
        Call<RspModel<WorkWarehouseListModel>> call = Network.remote().getWorkWarehouseList(map);
        call.enqueue(new WorkWarehouseListCallback(callback));
    }
    //获取首页数据
    public static void getIndexData(Map<String,Object> map, final DataSource.Callback<IndexDataModel> callback){
        // The only operation whose adapter reports HTTP 401 separately, as the string "401". The
        // caller can tell an authorisation failure apart from other errors by comparing the
        // message.
        Call<RspModel<IndexDataModel>> call = Network.remote().getIndexData(map);
        call.enqueue(new IndexDataCallback(callback));
    }
    //获取运动库列表
    public static void getSportsLibrary(Map<String,Object> map, final DataSource.Callback<SportsLibraryModel> callback){
        // getSportsLibraryListTwo and getSportsLibraryListThree use separate models and adapters,
        // so each depth of the library listing can change without touching the others.
        Call<RspModel<SportsLibraryModel>> call = Network.remote().getSportsLibrary(map);
        call.enqueue(new SportsLibraryCallback(callback));
    }
    public static void getSportsLibraryListTwo(Map<String,Object> map, final DataSource.Callback<SecondWorkWarehouseListModel> callback){
        // No state from an earlier listing is kept here. Any parent identifier the server needs
        // must be put in this map by the caller.
        Call<RspModel<SecondWorkWarehouseListModel>> call = Network.remote().getSportsLibraryListTwo(map);
        call.enqueue(new SportsLibraryListTwoCallback(callback));
    }
    //获取工作仓库(第三层)
    public static void getSportsLibraryListThree(Map<String,Object> map, final DataSource.Callback<ThreeWorkWarehouseListModel> callback){
        // Same pattern as the second-level call, with ThreeWorkWarehouseListModel and its own
        // adapter.
        Call<RspModel<ThreeWorkWarehouseListModel>> call = Network.remote().getSportsLibraryListThree(map);
        call.enqueue(new SportsLibraryListThreeCallback(callback));
    }
    //删除运动库
    public static void deleteSportsLibrary(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Reports only success or failure. Lists fetched earlier are not refreshed by this class,
        // so callers reload them themselves.
        Call<RspModel<BaseModel>> call = Network.remote().deleteSportsLibrary(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //修改工作仓库名称
    public static void updateWorkwarehouseName(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // The map is the only input, so both the entry's identifier and its new name must travel
        // in it. The reply is a BaseModel.
        Call<RspModel<BaseModel>> call = Network.remote().updateWorkwarehouseName(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //销售维护记录
    public static void addWorkRecord(RecordSalesMaintenanceReqModel model, final DataSource.Callback<BaseModel> callback){
        // Typed RecordSalesMaintenanceReqModel in, BaseModel out. The records are read back
        // through getWorkRecordList.
        Call<RspModel<BaseModel>> call = Network.remote().addWorkRecord(model);
        call.enqueue(new BaseRspCallback(callback));
    }
    //查询销售维护记录
    public static void getWorkRecordList(Map<String,Object> map, final DataSource.Callback<WorkRecordListModel> callback){
        // WorkRecordListCallback delivers the WorkRecordListModel exactly as getData() returns it.
        Call<RspModel<WorkRecordListModel>> call = Network.remote().getWorkRecordList(map);
        call.enqueue(new WorkRecordListCallback(callback));
    }
    //入课统一接口
    public static void addAttendClass(InClassReqModel model, final DataSource.Callback<AttendClassModel> callback){
        // Takes an InClassReqModel and returns an AttendClassModel. Unlike most writes here, the
        // caller therefore gets a payload back.
        Call<RspModel<AttendClassModel>> call = Network.remote().addAttendClass(model);
        call.enqueue(new AttendClassCallback(callback));
    }
    //获取入课信息
    public static void getAttendClassInfo(Map<String,Object> map, final DataSource.Callback<AttendClassInfoModel> callback){
        // AttendClassInfoCallback logs transport failures through LogUtil before reporting them to
        // the caller.
        Call<RspModel<AttendClassInfoModel>> call = Network.remote().getAttendClassInfo(map);
        call.enqueue(new AttendClassInfoCallback(callback));
    }
    //添加会员入课办
    public static void addWorkPlan(WorkPlanReqModel model, final DataSource.Callback<BaseModel> callback){
        // Typed WorkPlanReqModel in, BaseModel out. getWorkPlan reads through a different endpoint
        // with its own WorkPlanModel.
        Call<RspModel<BaseModel>> call = Network.remote().addWorkPlan(model);
        call.enqueue(new BaseRspCallback(callback));
    }
    //课程配置添加
    public static void addSportsLibrary(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Map in, BaseModel out, like the other add operations. Nothing is validated before
        // sending.
        Call<RspModel<BaseModel>> call = Network.remote().addSportsLibrary(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    /**
     * Typed AddModuleReqModel request. The result goes through the shared BaseRspCallback, so only
     * BaseModel reaches the caller.
     */
    public static void addModule(AddModuleReqModel model, final DataSource.Callback<BaseModel> callback){
        Call<RspModel<BaseModel>> call = Network.remote().addModule(model);
        call.enqueue(new BaseRspCallback(callback));
    }
    //入课信息评估
    public static void testEvaluation(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // The evaluation data travels in the map. deleteAddAction removes entries through a
        // different endpoint with the same map-in, BaseModel-out shape.
        Call<RspModel<BaseModel>> call = Network.remote().testEvaluation(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //入课信息评估删除动作
    public static void deleteAddAction(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // A separate request from testEvaluation. Both must carry their identifiers in the map,
        // since neither method adds any.
        Call<RspModel<BaseModel>> call = Network.remote().deleteAddAction(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //运动建议编辑
    public static void editSportPlan(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Map-based edit reported through BaseRspCallback. The edited entry is not returned, so
        // callers that show it must reload it, for example with sportList.
        Call<RspModel<BaseModel>> call = Network.remote().editSportPlan(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //运动与用药编辑
    public static void editSportsMedicine(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Edit counterpart of getSportsMedicine. The read uses SportsMedicineCallback and a typed
        // model, while this write only gets a BaseModel.
        Call<RspModel<BaseModel>> call = Network.remote().editSportsMedicine(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //运动处方编辑
    public static void editExercisePrescription(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Goes to a different endpoint from exercisePrescription. The two differ only in the
        // remote method they call.
        Call<RspModel<BaseModel>> call = Network.remote().editExercisePrescription(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //运动建议列表
    public static void sportList(Map<String,Object> map, final DataSource.Callback<SportListModel> callback){
        // SportListCallback unwraps the envelope and passes the SportListModel unchanged. A null
        // body, such as from a non-2xx reply, becomes "error".
        Call<RspModel<SportListModel>> call = Network.remote().sportList(map);
        call.enqueue(new SportListCallback(callback));
    }
    //备注(保存为demo)
    public static void exercisePrescriptionDemo(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Posts the map to the demo endpoint and reports through BaseRspCallback. No demo data is
        // returned to the caller.
        Call<RspModel<BaseModel>> call = Network.remote().exercisePrescriptionDemo(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //运动成绩记录
    public static void sportsPerformanceRecord(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // The public name differs from the remote one: this invokes addSportPerformance. A search
        // for the endpoint name will not find this method.
        Call<RspModel<BaseModel>> call = Network.remote().addSportPerformance(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    /**
     * Search request whose terms travel in the map. SportsLibrarySearchCallback returns the
     * SportsLibrarySearchModel as received.
     */
    public static void getSportsLibrarySearch(Map<String,Object> map, final DataSource.Callback<SportsLibrarySearchModel> callback){
        Call<RspModel<SportsLibrarySearchModel>> call = Network.remote().getSportsLibrarySearch(map);
        call.enqueue(new SportsLibrarySearchCallback(callback));
    }
    //获取工作课程库学习过程
    public static void getWorkWarehouseDetail(Map<String,Object> map, final DataSource.Callback<WorkWarehouseDetailModel> callback){
        // WorkWarehouseDetailCallback notifies the caller first and then logs the failure message.
        // The log line runs whether or not a callback was given.
        Call<RspModel<WorkWarehouseDetailModel>> call = Network.remote().getWorkWarehouseDetail(map);
        call.enqueue(new WorkWarehouseDetailCallback(callback));
    }
    //获取饮食推荐
    public static void getDietPlan(Map<String,Object> map, final DataSource.Callback<DietPlanModel> callback){
        // DietPlanCallback hands over the DietPlanModel. It does not test the HTTP status, so a
        // non-2xx reply reaches the caller as "error".
        Call<RspModel<DietPlanModel>> call = Network.remote().getDietPlan(map);
        call.enqueue(new DietPlanCallback(callback));
    }


    /**
     * The reply payload is a bare List rather than a wrapper model. ChronicdiseaseListCallback
     * checks the HTTP status before reading the body.
     */
    public static void getchronicdisease(Map<String,Object> map,final DataSource.Callback<List<ChronicdiseaseBean>> callback){
        Call<RspModel<List<ChronicdiseaseBean>>> call=Network.remote().getchronicdisease(map);
        call.enqueue(new ChronicdiseaseListCallback(callback));
    }
    /**
     * Same list-reply pattern as getchronicdisease, with its own adapter that tests isSuccessful
     * before reading the body.
     */
    public static void getmovingtarget(Map<String,Object> map,final DataSource.Callback<List<MovingtargetBean>> callback){
        Call<RspModel<List<MovingtargetBean>>> call=Network.remote().getmovingtarget(map);
        call.enqueue(new MovingtargetBeanListCallback(callback));
    }
    /**
     * Same list-reply pattern again. A non-2xx status becomes "error" and a failed envelope
     * becomes the server's message.
     */
    public static void getexerciselevel(Map<String,Object> map,final DataSource.Callback<List<MovingLevelBean>> callback){
        Call<RspModel<List<MovingLevelBean>>> call=Network.remote().getexerciselevel(map);
        call.enqueue(new MovingLevelBeanListCallback(callback));
    }

    /**
     * Map in, BaseModel out through BaseRspCallback. Any diet plan entries produced are read back
     * through getDietplans or getDietplanuser.
     */
    public static void addDietplan(Map<String,Object> map,final DataSource.Callback<BaseModel> callback){
        Call<RspModel<BaseModel>> call=Network.remote().addDietplan(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    /**
     * DietplanuserRespCallback tests isSuccessful first. A 200 reply with a failed envelope
     * therefore yields the server's message, while any other status yields "error".
     */
    public static void getDietplanuser(Map<String,Object> map,final DataSource.Callback<DietplanuserResp> callback){
        Call<RspModel<DietplanuserResp>> call=Network.remote().getDietplanuser(map);
        call.enqueue(new DietplanuserRespCallback(callback));
    }
    /**
     * Uses the status-checking adapter style. The DietplansResponse payload is passed on
     * unchanged.
     */
    public static void getDietplans(Map<String,Object> map,final DataSource.Callback<DietplansResponse> callback){
        Call<RspModel<DietplansResponse>> call=Network.remote().getDietplans(map);
        call.enqueue(new DietplansResponseCallback(callback));
    }
    /**
     * Shares FoodResponseCallback with getreplacefood. Both deliver a FoodResponse, so one
     * callback implementation on the caller's side can serve either request.
     */
    public static void foodList(Map<String,Object> map,final DataSource.Callback<FoodResponse> callback){
        Call<RspModel<FoodResponse>> call=Network.remote().foodList(map);
        call.enqueue(new FoodResponseCallback(callback));
    }
    /**
     * Same reply type and adapter as foodList; only the endpoint differs.
     */
    public static void getreplacefood(Map<String,Object> map,final DataSource.Callback<FoodResponse> callback){
        Call<RspModel<FoodResponse>> call=Network.remote().getreplacefood(map);
        call.enqueue(new FoodResponseCallback(callback));
    }
    /**
     * The reply payload is untyped Object, so the caller must inspect or cast it. ObjectCallback
     * also logs each 2xx envelope as JSON.
     */
    public static void replacefood(Map<String,Object> map,final DataSource.Callback<Object> callback){
        Call<RspModel<Object>> call=Network.remote().replacefood(map);
        call.enqueue(new ObjectCallback(callback));
    }
    //运动情书
    public static void loveLetter(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Map in, BaseModel out. The outcome arrives only through BaseRspCallback.
        Call<RspModel<BaseModel>> call = Network.remote().loveLetter(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //体测
    public static void physicalTest(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Same write pattern. The measurements travel in the map exactly as the caller builds it.
        Call<RspModel<BaseModel>> call = Network.remote().physicalTest(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //销售预评估
    public static void preSaleEvaluation(Map<String,Object> map, final DataSource.Callback<BaseModel> callback){
        // Same write pattern through BaseRspCallback. The evaluation data is not returned to the
        // caller.
        Call<RspModel<BaseModel>> call = Network.remote().preSaleEvaluation(map);
        call.enqueue(new BaseRspCallback(callback));
    }
    //获取筛选后的会员列表
    public static void getWorkPlan(Map<String,Object> map, final DataSource.Callback<WorkPlanModel> callback){
        // Any filters travel in the map. WorkPlanCallback delivers the WorkPlanModel as getData()
        // returns it.
        Call<RspModel<WorkPlanModel>> call = Network.remote().getWorkPlan(map);
        call.enqueue(new WorkPlanCallback(callback));
    }
    //会员维护
    public static void getMemberMaintenance(Map<String,Object> map, final DataSource.Callback<MemberMaintenanceModel> callback){
        // MemberMaintenanceCallback reads the body directly. A missing body, as Retrofit gives for
        // a non-2xx status, becomes "error".
        Call<RspModel<MemberMaintenanceModel>> call = Network.remote().getMemberMaintenance(map);
        call.enqueue(new MemberMaintenanceCallback(callback));
    }





    /**
     * Status-checking adapter. Only a 2xx reply reaches the envelope; any other status reports the
     * fixed "error". For example, a 404 makes isSuccessful() false and yields
     * onDataNotAvailable("error"), while a 200 with a failed envelope yields the server's message.
     */
    private static class ChronicdiseaseListCallback implements Callback<RspModel<List<ChronicdiseaseBean>>> {
        /**
         * The caller's callback, fixed at construction. Each enqueued call gets its own adapter
         * instance, so this instance serves exactly one request.
         */
        final DataSource.Callback<List<ChronicdiseaseBean>> callback;
        ChronicdiseaseListCallback(DataSource.Callback<List<ChronicdiseaseBean>> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<List<ChronicdiseaseBean>>> call, Response<RspModel<List<ChronicdiseaseBean>>> response) {
            if(response.isSuccessful()){
                RspModel<List<ChronicdiseaseBean>> rspModel = response.body();
                // The envelope's success() flag decides between payload and message after the HTTP
                // layer has already succeeded.
                if(rspModel.success()){
                    callback.onDataLoaded(rspModel.getData());
                }else{
                    callback.onDataNotAvailable(rspModel.getMsg());
                }
            }else{
                callback.onDataNotAvailable("error");
            }
        }
        /**
         * Runs when no HTTP reply arrived at all, for example on a timeout or a lost connection.
         * The null guard means nothing is reported if no callback was given.
         */
        @Override
        public void onFailure(Call<RspModel<List<ChronicdiseaseBean>>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Same status-checking adapter as the chronic disease one, for a List of MovingtargetBean. A
     * 503 yields "error" and a failed envelope yields its message.
     */
    private static class MovingtargetBeanListCallback implements Callback<RspModel<List<MovingtargetBean>>> {
        final DataSource.Callback<List<MovingtargetBean>> callback;
        MovingtargetBeanListCallback(DataSource.Callback<List<MovingtargetBean>> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<List<MovingtargetBean>>> call, Response<RspModel<List<MovingtargetBean>>> response) {
            if(response.isSuccessful()){
                RspModel<List<MovingtargetBean>> rspModel = response.body();
                // The list from getData() is passed on as is. An empty list still counts as loaded
                // data.
                if(rspModel.success()){
                    callback.onDataLoaded(rspModel.getData());
                }else{
                    callback.onDataNotAvailable(rspModel.getMsg());
                }
            }else{
                callback.onDataNotAvailable("error");
            }
        }
        @Override
        public void onFailure(Call<RspModel<List<MovingtargetBean>>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Status-checking adapter for a List of MovingLevelBean. The outcome mapping is identical to
     * the two list adapters above.
     */
    private static class MovingLevelBeanListCallback implements Callback<RspModel<List<MovingLevelBean>>> {
        final DataSource.Callback<List<MovingLevelBean>> callback;
        MovingLevelBeanListCallback(DataSource.Callback<List<MovingLevelBean>> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<List<MovingLevelBean>>> call, Response<RspModel<List<MovingLevelBean>>> response) {
            if(response.isSuccessful()){
                RspModel<List<MovingLevelBean>> rspModel = response.body();
                if(rspModel.success()){
                    callback.onDataLoaded(rspModel.getData());
                }else{
                    callback.onDataNotAvailable(rspModel.getMsg());
                }
            }else{
                callback.onDataNotAvailable("error");
            }
        }
        @Override
        public void onFailure(Call<RspModel<List<MovingLevelBean>>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }
    /**
     * Status-checking adapter for the DietplanuserResp payload. Non-2xx replies yield "error" and
     * never reach the envelope.
     */
    private static class DietplanuserRespCallback implements Callback<RspModel<DietplanuserResp>> {
        final DataSource.Callback<DietplanuserResp> callback;
        DietplanuserRespCallback(DataSource.Callback<DietplanuserResp> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<DietplanuserResp>> call, Response<RspModel<DietplanuserResp>> response) {
            if(response.isSuccessful()){
                RspModel<DietplanuserResp> rspModel = response.body();
                if(rspModel.success()){
                    callback.onDataLoaded(rspModel.getData());
                }else{
                    callback.onDataNotAvailable(rspModel.getMsg());
                }
            }else{
                callback.onDataNotAvailable("error");
            }
        }
        @Override
        public void onFailure(Call<RspModel<DietplanuserResp>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }
    /**
     * Status-checking adapter for DietplansResponse, with the same three outcomes: payload, server
     * message or "error".
     */
    private static class DietplansResponseCallback implements Callback<RspModel<DietplansResponse>> {
        final DataSource.Callback<DietplansResponse> callback;
        DietplansResponseCallback(DataSource.Callback<DietplansResponse> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<DietplansResponse>> call, Response<RspModel<DietplansResponse>> response) {
            if(response.isSuccessful()){
                RspModel<DietplansResponse> rspModel = response.body();
                if(rspModel.success()){
                    callback.onDataLoaded(rspModel.getData());
                }else{
                    callback.onDataNotAvailable(rspModel.getMsg());
                }
            }else{
                callback.onDataNotAvailable("error");
            }
        }
        @Override
        public void onFailure(Call<RspModel<DietplansResponse>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }
    /**
     * Status-checking adapter used by both foodList and getreplacefood. Changes here alter how
     * both requests report.
     */
    private static class FoodResponseCallback implements Callback<RspModel<FoodResponse>> {
        final DataSource.Callback<FoodResponse> callback;
        FoodResponseCallback(DataSource.Callback<FoodResponse> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<FoodResponse>> call, Response<RspModel<FoodResponse>> response) {
            if(response.isSuccessful()){
                RspModel<FoodResponse> rspModel = response.body();
                if(rspModel.success()){
                    callback.onDataLoaded(rspModel.getData());
                }else{
                    callback.onDataNotAvailable(rspModel.getMsg());
                }
            }else{
                callback.onDataNotAvailable("error");
            }
        }
        @Override
        public void onFailure(Call<RspModel<FoodResponse>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Status-checking adapter for untyped replies. It adds JSON logging of the envelope, through
     * Gson and LogUtil, on top of the usual mapping.
     */
    private static class ObjectCallback implements Callback<RspModel<Object>> {
        final DataSource.Callback<Object> callback;
        ObjectCallback(DataSource.Callback<Object> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<Object>> call, Response<RspModel<Object>> response) {
            if(response.isSuccessful()){
                RspModel<Object> rspModel = response.body();
                // Serialises the whole envelope before the success check, so both successful and
                // failed envelopes appear in the log.
                LogUtil.getInstance().e("work" + new Gson().toJson(rspModel));
                if(rspModel.success()){
                    // Whatever the data field held is delivered untyped. The caller decides how to
                    // read it.
                    callback.onDataLoaded(rspModel.getData());
                }else{
                    callback.onDataNotAvailable(rspModel.getMsg());
                }
            }else{
                callback.onDataNotAvailable("error");
            }
        }
        @Override
        public void onFailure(Call<RspModel<Object>> call, Throwable t) {
            if(callback!=null)
                LogUtil.getInstance().e(new Gson().toJson(t));
            callback.onDataNotAvailable("网络错误！");
        }
    }


    /**
     * Delivers the sales maintenance records for getWorkRecordList. Like the callbacks that
     * follow, it reads response.body() without an HTTP status check, and reports a missing body
     * as "error".
     */
    private static class WorkRecordListCallback implements Callback<RspModel<WorkRecordListModel>> {
        /**
         * The caller's callback. It is final, so an adapter cannot be redirected after it is
         * enqueued.
         */
        final DataSource.Callback<WorkRecordListModel> callback;
        WorkRecordListCallback(DataSource.Callback<WorkRecordListModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<WorkRecordListModel>> call, Response<RspModel<WorkRecordListModel>> response) {
            // No isSuccessful() test precedes this read. A missing body is reported as "error";
            // otherwise the envelope's success() flag decides the outcome.
            RspModel<WorkRecordListModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        /**
         * Transport failures carry no server message, so the fixed network-error text is used.
         */
        @Override
        public void onFailure(Call<RspModel<WorkRecordListModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter shared by copyTool and copyWorkwarehouse. It logs a failed envelope's message before
     * forwarding it. A null body, for example from an HTTP 500, becomes "error".
     */
    private static class CopyToolCallback implements Callback<RspModel<OtherModel>> {
        final DataSource.Callback<OtherModel> callback;
        CopyToolCallback(DataSource.Callback<OtherModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<OtherModel>> call, Response<RspModel<OtherModel>> response) {
            RspModel<OtherModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                // The message is logged and then forwarded. Both use the same getMsg() value, so
                // the log matches what the caller sees.
                LogUtil.getInstance().e(rspModel.getMsg());
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }

        @Override
        public void onFailure(Call<RspModel<OtherModel>> call, Throwable t) {
            // Logs before the null check, so the failure is recorded even when no callback was
            // supplied.
            LogUtil.getInstance().e(t.getMessage());
             if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Adapter for the attendance-entry reply. A null body means "error"; otherwise success()
     * chooses between the AttendClassModel and the server message.
     */
    private static class AttendClassCallback implements Callback<RspModel<AttendClassModel>> {
        final DataSource.Callback<AttendClassModel> callback;
        AttendClassCallback(DataSource.Callback<AttendClassModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<AttendClassModel>> call, Response<RspModel<AttendClassModel>> response) {
            RspModel<AttendClassModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<AttendClassModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for ProductionWorkModel. Only transport failures are logged; envelope
     * failures go straight to the caller.
     */
    private static class ProductionWorkCallback implements Callback<RspModel<ProductionWorkModel>> {
        final DataSource.Callback<ProductionWorkModel> callback;
        ProductionWorkCallback(DataSource.Callback<ProductionWorkModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<ProductionWorkModel>> call, Response<RspModel<ProductionWorkModel>> response) {
            RspModel<ProductionWorkModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<ProductionWorkModel>> call, Throwable t) {
             // Logs the throwable's message before the guarded notification, so the log entry does
             // not depend on a callback being present.
             LogUtil.getInstance().e(t.getMessage());
             if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the tool categories. A 401, like any other non-2xx status, arrives as
     * "error", because only the body is examined.
     */
    private static class ToolCateCallback implements Callback<RspModel<MyToolsCateModel>> {
        final DataSource.Callback<MyToolsCateModel> callback;
        ToolCateCallback(DataSource.Callback<MyToolsCateModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<MyToolsCateModel>> call, Response<RspModel<MyToolsCateModel>> response) {
            RspModel<MyToolsCateModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<MyToolsCateModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for SportListModel. A successful envelope's payload goes through
     * unchanged.
     */
    private static class SportListCallback implements Callback<RspModel<SportListModel>> {
        final DataSource.Callback<SportListModel> callback;
        SportListCallback(DataSource.Callback<SportListModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<SportListModel>> call, Response<RspModel<SportListModel>> response) {
            RspModel<SportListModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<SportListModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }
    /**
     * Body-first adapter for the addTool reply. A payload of type ProductionToolsModel is
     * delivered on success.
     */
    private static class ProductionToolsCallback implements Callback<RspModel<ProductionToolsModel>> {
        final DataSource.Callback<ProductionToolsModel> callback;
        ProductionToolsCallback(DataSource.Callback<ProductionToolsModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<ProductionToolsModel>> call, Response<RspModel<ProductionToolsModel>> response) {
            RspModel<ProductionToolsModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<ProductionToolsModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for MemberMaintenanceModel, with the same mapping: a null body yields
     * "error", a failed envelope yields its message, and success yields the payload.
     */
    private static class MemberMaintenanceCallback implements Callback<RspModel<MemberMaintenanceModel>> {
        final DataSource.Callback<MemberMaintenanceModel> callback;
        MemberMaintenanceCallback(DataSource.Callback<MemberMaintenanceModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<MemberMaintenanceModel>> call, Response<RspModel<MemberMaintenanceModel>> response) {
            RspModel<MemberMaintenanceModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<MemberMaintenanceModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }


    /**
     * Body-first adapter for the read side of sports and medicine data. The edit side uses
     * BaseRspCallback instead.
     */
    private static class SportsMedicineCallback implements Callback<RspModel<SportsMedicineModel>> {
        final DataSource.Callback<SportsMedicineModel> callback;
        SportsMedicineCallback(DataSource.Callback<SportsMedicineModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<SportsMedicineModel>> call, Response<RspModel<SportsMedicineModel>> response) {
            RspModel<SportsMedicineModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<SportsMedicineModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for search results. An empty result set still counts as a success when
     * the envelope says so.
     */
    private static class SportsLibrarySearchCallback implements Callback<RspModel<SportsLibrarySearchModel>> {
        final DataSource.Callback<SportsLibrarySearchModel> callback;
        SportsLibrarySearchCallback(DataSource.Callback<SportsLibrarySearchModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<SportsLibrarySearchModel>> call, Response<RspModel<SportsLibrarySearchModel>> response) {
            RspModel<SportsLibrarySearchModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<SportsLibrarySearchModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the warehouse detail. Its onFailure notifies the caller before
     * logging, the reverse of the order used in CopyToolCallback.
     */
    private static class WorkWarehouseDetailCallback implements Callback<RspModel<WorkWarehouseDetailModel>> {
        final DataSource.Callback<WorkWarehouseDetailModel> callback;
        WorkWarehouseDetailCallback(DataSource.Callback<WorkWarehouseDetailModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<WorkWarehouseDetailModel>> call, Response<RspModel<WorkWarehouseDetailModel>> response) {
            RspModel<WorkWarehouseDetailModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<WorkWarehouseDetailModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
            // Runs after the guarded notification and regardless of it, so every transport failure
            // is logged.
            LogUtil.getInstance().e(t.getMessage());
        }
    }

    /**
     * Body-first adapter for the diet recommendation. A missing body yields "error".
     */
    private static class DietPlanCallback implements Callback<RspModel<DietPlanModel>> {
        final DataSource.Callback<DietPlanModel> callback;
        DietPlanCallback(DataSource.Callback<DietPlanModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<DietPlanModel>> call, Response<RspModel<DietPlanModel>> response) {
            RspModel<DietPlanModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<DietPlanModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the appointment list. The SelfEngagementModel is handed over as
     * getData() returns it.
     */
    private static class SelfEngagementCallback implements Callback<RspModel<SelfEngagementModel>> {
        final DataSource.Callback<SelfEngagementModel> callback;
        SelfEngagementCallback(DataSource.Callback<SelfEngagementModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<SelfEngagementModel>> call, Response<RspModel<SelfEngagementModel>> response) {
            RspModel<SelfEngagementModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<SelfEngagementModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the schedule reply. It logs the transport failure message before
     * notifying the caller.
     */
    private static class WorkRecordCallback implements Callback<RspModel<WorkRecordModel>> {
        final DataSource.Callback<WorkRecordModel> callback;
        WorkRecordCallback(DataSource.Callback<WorkRecordModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<WorkRecordModel>> call, Response<RspModel<WorkRecordModel>> response) {
            RspModel<WorkRecordModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<WorkRecordModel>> call, Throwable t) {
            LogUtil.getInstance().e(t.getMessage());
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the filtered member list. A non-2xx reply, whose body Retrofit leaves
     * null, yields "error".
     */
    private static class WorkPlanCallback implements Callback<RspModel<WorkPlanModel>> {
        final DataSource.Callback<WorkPlanModel> callback;
        WorkPlanCallback(DataSource.Callback<WorkPlanModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<WorkPlanModel>> call, Response<RspModel<WorkPlanModel>> response) {
            RspModel<WorkPlanModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<WorkPlanModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for attendance information. It logs transport failures but not envelope
     * failures.
     */
    private static class AttendClassInfoCallback implements Callback<RspModel<AttendClassInfoModel>> {
        final DataSource.Callback<AttendClassInfoModel> callback;
        AttendClassInfoCallback(DataSource.Callback<AttendClassInfoModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<AttendClassInfoModel>> call, Response<RspModel<AttendClassInfoModel>> response) {
            RspModel<AttendClassInfoModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<AttendClassInfoModel>> call, Throwable t) {
            LogUtil.getInstance().e(t.getMessage());
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }


    /**
     * The only adapter here that inspects the status code itself. It maps 401 to "401", any other
     * non-2xx status to "500", and a 2xx reply to the envelope's outcome.
     */
    private static class IndexDataCallback implements Callback<RspModel<IndexDataModel>> {
        final DataSource.Callback<IndexDataModel> callback;
        IndexDataCallback(DataSource.Callback<IndexDataModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<IndexDataModel>> call, Response<RspModel<IndexDataModel>> response) {
            // Must come before the isSuccessful() test, because 401 is non-2xx and would otherwise
            // fall into the "500" branch. For example, 401 yields "401", while 403 or 404 both
            // yield "500".
            if (response.code()==401){
                callback.onDataNotAvailable("401");
                return;
            }
            if(response.isSuccessful()){
                RspModel<IndexDataModel> rspModel = response.body();
                // Reached only for 2xx replies. A 200 with a failed envelope reports the server's
                // message instead of a status string.
                if(rspModel.success()){
                    callback.onDataLoaded(rspModel.getData());
                }else{
                    callback.onDataNotAvailable(rspModel.getMsg());
                }
            }else{
                callback.onDataNotAvailable("500");
            }
        }
        @Override
        public void onFailure(Call<RspModel<IndexDataModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the third-level listing. The mapping matches the second-level adapter
     * below, differing only in the payload type.
     */
    private static class SportsLibraryListThreeCallback implements Callback<RspModel<ThreeWorkWarehouseListModel>> {
        final DataSource.Callback<ThreeWorkWarehouseListModel> callback;
        SportsLibraryListThreeCallback(DataSource.Callback<ThreeWorkWarehouseListModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<ThreeWorkWarehouseListModel>> call, Response<RspModel<ThreeWorkWarehouseListModel>> response) {
            RspModel<ThreeWorkWarehouseListModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<ThreeWorkWarehouseListModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the second-level listing. A null body yields "error".
     */
    private static class SportsLibraryListTwoCallback implements Callback<RspModel<SecondWorkWarehouseListModel>> {
        final DataSource.Callback<SecondWorkWarehouseListModel> callback;
        SportsLibraryListTwoCallback(DataSource.Callback<SecondWorkWarehouseListModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<SecondWorkWarehouseListModel>> call, Response<RspModel<SecondWorkWarehouseListModel>> response) {
            RspModel<SecondWorkWarehouseListModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<SecondWorkWarehouseListModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }
    /**
     * Body-first adapter for the top-level library listing. A failed envelope's message is passed
     * through unchanged.
     */
    private static class SportsLibraryCallback implements Callback<RspModel<SportsLibraryModel>> {
        final DataSource.Callback<SportsLibraryModel> callback;
        SportsLibraryCallback(DataSource.Callback<SportsLibraryModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<SportsLibraryModel>> call, Response<RspModel<SportsLibraryModel>> response) {
            RspModel<SportsLibraryModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<SportsLibraryModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }
    /**
     * Body-first adapter for the single warehouse list. It is separate from the plural adapter
     * below because the payload types differ.
     */
    private static class WorkWarehouseListCallback implements Callback<RspModel<WorkWarehouseListModel>> {
        final DataSource.Callback<WorkWarehouseListModel> callback;
        WorkWarehouseListCallback(DataSource.Callback<WorkWarehouseListModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<WorkWarehouseListModel>> call, Response<RspModel<WorkWarehouseListModel>> response) {
            RspModel<WorkWarehouseListModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<WorkWarehouseListModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }
    /**
     * Body-first adapter for the merged warehouse lists, with the same three outcomes as its
     * single-list counterpart.
     */
    private static class WorkWarehouseListsCallback implements Callback<RspModel<WorkWarehouseListsModel>> {
        final DataSource.Callback<WorkWarehouseListsModel> callback;
        WorkWarehouseListsCallback(DataSource.Callback<WorkWarehouseListsModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<WorkWarehouseListsModel>> call, Response<RspModel<WorkWarehouseListsModel>> response) {
            RspModel<WorkWarehouseListsModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<WorkWarehouseListsModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter shared by getToolDetails and getWorkwarehouseDetails. Any change here
     * affects both detail requests.
     */
    private static class ToolsDetailsCallback implements Callback<RspModel<ToolsDetailsModel>> {
        final DataSource.Callback<ToolsDetailsModel> callback;
        ToolsDetailsCallback(DataSource.Callback<ToolsDetailsModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<ToolsDetailsModel>> call, Response<RspModel<ToolsDetailsModel>> response) {
            RspModel<ToolsDetailsModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<ToolsDetailsModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }
    /**
     * Body-first adapter for OpenListModel. A 2xx reply with a failed envelope reports the
     * server's message.
     */
    private static class OpenListCallback implements Callback<RspModel<OpenListModel>> {
        final DataSource.Callback<OpenListModel> callback;
        OpenListCallback(DataSource.Callback<OpenListModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<OpenListModel>> call, Response<RspModel<OpenListModel>> response) {
            RspModel<OpenListModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<OpenListModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the tool list of a category. The ToolsListModel is passed on as
     * received.
     */
    private static class ToolsListCallback implements Callback<RspModel<ToolsListModel>> {
        final DataSource.Callback<ToolsListModel> callback;
        ToolsListCallback(DataSource.Callback<ToolsListModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<ToolsListModel>> call, Response<RspModel<ToolsListModel>> response) {
            RspModel<ToolsListModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<ToolsListModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the food selection result. A null body yields "error".
     */
    private static class SelectFoodCallback implements Callback<RspModel<SelectFoodModel>> {
        final DataSource.Callback<SelectFoodModel> callback;
        SelectFoodCallback(DataSource.Callback<SelectFoodModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<SelectFoodModel>> call, Response<RspModel<SelectFoodModel>> response) {
            RspModel<SelectFoodModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<SelectFoodModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the user categories. Every call gets a new instance, so two
     * concurrent requests never share a callback.
     */
    private static class CateCallback implements Callback<RspModel<CateModel>> {
        final DataSource.Callback<CateModel> callback;
        CateCallback(DataSource.Callback<CateModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<CateModel>> call, Response<RspModel<CateModel>> response) {
            RspModel<CateModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<CateModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter that logs failures on both paths: a failed envelope's message and a
     * transport failure's message.
     */
    private static class GetToolCallback implements Callback<RspModel<GetToolModel>> {
        final DataSource.Callback<GetToolModel> callback;
        GetToolCallback(DataSource.Callback<GetToolModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<GetToolModel>> call, Response<RspModel<GetToolModel>> response) {
            RspModel<GetToolModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                // The same getMsg() value is logged and then forwarded, keeping the log consistent
                // with what the caller is told.
                LogUtil.getInstance().e(rspModel.getMsg());
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<GetToolModel>> call, Throwable t) {
            LogUtil.getInstance().e(t.getMessage());
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }


    /**
     * Body-first adapter for CycleListModel. A null body becomes "error"; otherwise success()
     * chooses between payload and message.
     */
    private static class CycleListCallback implements Callback<RspModel<CycleListModel>> {
        final DataSource.Callback<CycleListModel> callback;
        CycleListCallback(DataSource.Callback<CycleListModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<CycleListModel>> call, Response<RspModel<CycleListModel>> response) {
            RspModel<CycleListModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<CycleListModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }

    /**
     * Body-first adapter for the sales-permission check. A failed envelope produces
     * onDataNotAvailable with the server message, separate from the IsMoneyModel payload.
     */
    private static class IsMoneyCallback implements Callback<RspModel<IsMoneyModel>> {
        final DataSource.Callback<IsMoneyModel> callback;
        IsMoneyCallback(DataSource.Callback<IsMoneyModel> callback) {
            this.callback=callback;
        }
        @Override
        public void onResponse(Call<RspModel<IsMoneyModel>> call, Response<RspModel<IsMoneyModel>> response) {
            RspModel<IsMoneyModel> rspModel = response.body();
            if(rspModel==null){ callback.onDataNotAvailable("error"); return; }
            if(rspModel.success()){
                callback.onDataLoaded(rspModel.getData());
            }else{
                callback.onDataNotAvailable(rspModel.getMsg());
            }
        }
        @Override
        public void onFailure(Call<RspModel<IsMoneyModel>> call, Throwable t) {
            if(callback!=null)
                callback.onDataNotAvailable("网络错误！");
        }
    }
}
