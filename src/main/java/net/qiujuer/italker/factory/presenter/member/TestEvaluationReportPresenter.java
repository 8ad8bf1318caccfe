/*
 * Serves a test evaluation report screen with three requests. It loads tools through WorkHelper,
 * submits the report through MemberHelper, and saves member configuration through WorkHelper. Each
 * method calls start(), forwards its argument untouched, and routes the result via a ViewCallback
 * to the view's success method. The configuration request takes a
 * ConfigureMemberInformationReqModel rather than a map.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class TestEvaluationReportPresenter extends BasePresenter<TestEvaluationReportContract.View> implements TestEvaluationReportContract.Presenter {

    public TestEvaluationReportPresenter(TestEvaluationReportContract.View view) {
        super(view);
    }

    @Override
    public void getTool(Map<String, Object> map) {
        start();
        // Tool data arrives as a GetToolModel and is handed to the view as received.
        WorkHelper.getTool(map, new ViewCallback<GetToolModel, TestEvaluationReportContract.View>(this) {
            @Override
            protected void onUi(TestEvaluationReportContract.View view, GetToolModel model) {
                view.getToolSuccess(model);
            }
        });
    }

    @Override
    public void testEvaluationReport(Map<String, Object> map) {
        start();
        // Submitting the report returns a plain BaseModel and does not reload the tools.
        MemberHelper.testEvaluationReport(map, new ViewCallback<BaseModel, TestEvaluationReportContract.View>(this) {
            @Override
            protected void onUi(TestEvaluationReportContract.View view, BaseModel model) {
                view.testEvaluationReportSuccess(model);
            }
        });
    }

    @Override
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel reqModel) {
        start();
        // The typed request goes to WorkHelper, not MemberHelper, even though the report itself
        // goes through MemberHelper.
        WorkHelper.setConfigureMemberInformation(reqModel, new ViewCallback<BaseModel, TestEvaluationReportContract.View>(this) {
            @Override
            protected void onUi(TestEvaluationReportContract.View view, BaseModel model) {
                view.setConfigureMemberInformationSuccess(model);
            }
        });
    }

}
