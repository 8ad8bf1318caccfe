/*
 * Drives producing a test evaluation report. getTool fetches a configuration number as a
 * GetToolModel, testEvaluationReport generates the report, and setConfigureMemberInformation
 * configures the member's data. The last two both return a plain BaseModel.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 测评报告的P层协议
 */
public interface TestEvaluationReportContract {

    /**
     * getTool and testEvaluationReport take parameter maps, while setConfigureMemberInformation
     * takes a typed ConfigureMemberInformationReqModel.
     */
    interface Presenter extends BaseContract.Presenter {
        //获取配置号
        void getTool(Map<String, Object> map);

        //生成报告
        void testEvaluationReport(Map<String, Object> map);

        //配置会员数据
        void setConfigureMemberInformation(ConfigureMemberInformationReqModel reqModel);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取配置号
        @SuppressWarnings("EmptyMethod")
        void getToolSuccess(GetToolModel model);
        //生成报告
        @SuppressWarnings("EmptyMethod")
        void testEvaluationReportSuccess(BaseModel model);
        //配置会员数据
        @SuppressWarnings("EmptyMethod")
        void setConfigureMemberInformationSuccess(BaseModel model);
    }

}
