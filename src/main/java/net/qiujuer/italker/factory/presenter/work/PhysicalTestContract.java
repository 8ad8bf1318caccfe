/*
 * Declares the physical test view and presenter pair: seven requests, each with a same-named
 * Success callback on the View. Five requests take String-keyed maps, while the configuration
 * dialog options and add-module requests take typed request models instead. Three callbacks, for
 * configuration, add-module and the physical test itself, receive only a BaseModel. The open list,
 * tool, copy and category calls each get their own result type.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc: 体侧
 */
public interface PhysicalTestContract {

    interface View extends BaseContract.View<Presenter> {
        //获取公开工具库列表
        void getOpenListSuccess(OpenListModel model);
        //获取体侧模块配置消息
        void getToolSuccess(GetToolModel model);
        //体侧弹框配置选项接口
        void setConfigureMemberInformationSuccess(BaseModel model);
        //添加模板到模块
        void addModuleSuccess(BaseModel model);
        //复制到我的工具库
        void copyToolSuccess(OtherModel model);
        //获取分类内容
        void getCategoryListSuccess(CategoryListModel model);
        //体侧
        void physicalTestSuccess(BaseModel model);


    }

    /**
     * The typed-model methods fix their fields in the request classes, while the map methods leave
     * key names to each caller.
     */
    interface Presenter extends BaseContract.Presenter {
        //获取公开工具库列表
        void getOpenList(Map<String, Object> params);
        //获取体侧模块配置消息
        void getTool(Map<String, Object> params);
        //体侧弹框配置选项接口
        void setConfigureMemberInformation(ConfigureMemberInformationReqModel model);
        //添加模板到模块
        void addModule(AddModuleReqModel model);
        //复制到我的工具库
        void copyTool(Map<String, Object> params);
        //获取分类内容
        void getCategoryList(Map<String, Object> params);
        //体侧
        void physicalTest(Map<String, Object> params);
    }



}
