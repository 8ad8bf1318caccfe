package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class TestEvaluationReportPresenter extends BasePresenter<TestEvaluationReportContract.View> implements TestEvaluationReportContract.Presenter {

    public TestEvaluationReportPresenter(TestEvaluationReportContract.View view) {
        super(view);
    }

    @Override
    public void getTool(Map<String, Object> map) {
        start();
        WorkHelper.getTool(map, new DataSource.Callback<GetToolModel>() {
            @Override
            public void onDataLoaded(final GetToolModel model) {
                final TestEvaluationReportContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getToolSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void testEvaluationReport(Map<String, Object> map) {
        start();
        MemberHelper.testEvaluationReport(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final TestEvaluationReportContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.testEvaluationReportSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel reqModel) {
        start();
        WorkHelper.setConfigureMemberInformation(reqModel, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final TestEvaluationReportContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.setConfigureMemberInformationSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    private void showError(final String msg) {
        final TestEvaluationReportContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }
}
