/*
 * Declares the self-engagement view and presenter pair with three requests: module detail content
 * and the intention list, both built from parameter maps, and dialog configuration options sent as
 * a ConfigureMemberInformationReqModel. The View gets a GetToolModel, a SelfEngagementModel and a
 * bare BaseModel respectively, each through the request's name plus Success.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.SelfEngagementModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc:自己动手
 */
public interface SelfEngagementContract {

    interface View extends BaseContract.View<Presenter> {
        //获取模块详情内容
        void getToolSuccess(GetToolModel model);
        //自己动手意向列表
        void getMyAppointmentListSuccess(SelfEngagementModel model);
        //自己动手弹框配置选项接口
        void setConfigureMemberInformationSuccess(BaseModel model);

    }

    interface Presenter extends BaseContract.Presenter {
        //获取模块详情内容
        void getTool(Map<String, Object> params);
        //自己动手意向列表
        void getMyAppointmentList(Map<String, Object> params);
        //自己动手弹框配置选项接口
        void setConfigureMemberInformation(ConfigureMemberInformationReqModel model);

    }



}
