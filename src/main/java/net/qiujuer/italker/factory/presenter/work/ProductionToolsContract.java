/*
 * Declares the tool production view and presenter pair, with thirteen requests and a same-named
 * Success callback for each. Five requests carry typed request models: add-module, tool
 * production, work production, warehouse update and configuration options. The other eight send
 * String-keyed maps. The View receives list results (open list, tool categories, sports library,
 * category content and the second- and third-level warehouse lists), cached detail data for tools
 * and works, and production results.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.MyToolsCateModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.req.ProductionToolsReqModel;
import net.qiujuer.italker.factory.model.req.ProductionWorkReqModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.ProductionToolsModel;
import net.qiujuer.italker.factory.model.work.ProductionWorkModel;
import net.qiujuer.italker.factory.model.work.SecondWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.ThreeWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.ToolsDetailsModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc:工具制作
 */
public interface ProductionToolsContract {

    /**
     * getToolDetailsSuccess and getWorkwarehouseDetailsSuccess both take a ToolsDetailsModel, so
     * an implementation can tell tool data from work data only by which callback fired.
     * Add-module, warehouse update and configuration answer with a bare BaseModel.
     */
    interface View extends BaseContract.View<Presenter> {
        //添加模板到模块
        void addModuleSuccess(BaseModel model);

        //获取公开工具库列表
        void getOpenListSuccess(OpenListModel model);

        //工具制作缓存数据
        void getToolDetailsSuccess(ToolsDetailsModel model);

        //工具制作
        void productionToolsSuccess(ProductionToolsModel model);

        //工具包列表
        void getToolCateSuccess(MyToolsCateModel model);

        //运动库列表
        void getSportsLibrarySuccess(SportsLibraryModel model);

        //工具制作缓存数据
        void getWorkwarehouseDetailsSuccess(ToolsDetailsModel model);

        //工具包(作品)制作
        void productionWorkSuccess(ProductionWorkModel model);

        //获取分类内容
        void getCategoryListSuccess(CategoryListModel model);

        //工作仓库二级列表
        void getListTwoSuccess(SecondWorkWarehouseListModel model);

        //工作仓库三级列表
        void getListThreeSuccess(ThreeWorkWarehouseListModel model);

        //工具包修改
        void updateWorkwarehouseSuccess(BaseModel model);

        //工具制作弹框配置选项接口
        void setConfigureMemberInformationSuccess(BaseModel model);

    }

    /**
     * updateWorkwarehouse takes a SportsLibraryReqModel, the same request type used by the article
     * update in SportsLibraryDiscussionContract and SportsMedicineContract. productionTools and
     * productionWork each have a request class of their own.
     */
    interface Presenter extends BaseContract.Presenter {
        //添加模板到模块
        void addModule(AddModuleReqModel model);

        //获取公开工具库列表
        void getOpenList(Map<String, Object> params);

        //工具制作
        void productionTools(ProductionToolsReqModel model);

        //工具制作缓存数据
        void getToolDetails(Map<String, Object> params);

        //工具包列表
        void getToolCate(Map<String, Object> params);

        //运动库列表
        void getSportsLibrary(Map<String, Object> params);

        //工具包(作品)制作
        void productionWork(ProductionWorkReqModel model);

        //工具制作缓存数据(作品缓存数据)
        void getWorkwarehouseDetails(Map<String, Object> params);

        //获取分类内容
        void getCategoryList(Map<String, Object> params);

        //工作仓库二级列表
        void getListTwo(Map<String, Object> params);

        //工作仓库三级列表
        void getListThree(Map<String, Object> params);

        //工具包修改
        void updateWorkwarehouse(SportsLibraryReqModel model);

        //工具制作弹框配置选项接口
        void setConfigureMemberInformation(ConfigureMemberInformationReqModel model);

    }



}
