/*
 * Declares the pre-sale evaluation view and presenter pair: five requests, each answered by a
 * same-named Success callback on the View. The open list, tool, configuration and copy methods
 * have the same signatures as in PhysicalTestContract. Only the configuration call takes a typed
 * request model rather than a map.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc: 售前评估
 */
public interface PreSaleEvaluationContract {

    /**
     * Configuration and the evaluation itself report back with a bare BaseModel, while copying
     * returns an OtherModel.
     */
    interface View extends BaseContract.View<Presenter> {
        //获取公开工具库列表
        void getOpenListSuccess(OpenListModel model);
        //获取模块详情内容
        void getToolSuccess(GetToolModel model);
        //评估弹框配置选项接口
        void setConfigureMemberInformationSuccess(BaseModel model);
        //复制到我的工具库
        void copyToolSuccess(OtherModel model);
        //fangan
        void preSaleEvaluationSuccess(BaseModel model);

    }

    interface Presenter extends BaseContract.Presenter {
        //获取公开工具库列表
        void getOpenList(Map<String, Object> params);
        //获取模块详情内容
        void getTool(Map<String, Object> params);
        //评估弹框配置选项接口
        void setConfigureMemberInformation(ConfigureMemberInformationReqModel model);
        //复制到我的工具库
        void copyTool(Map<String, Object> params);
        //售前评估
        void preSaleEvaluation(Map<String, Object> params);
    }



}
