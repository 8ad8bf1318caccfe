package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.BestSportPerformanceModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class SportsPerformanceRecordPresenter extends BasePresenter<SportsPerformanceRecordContract.View> implements SportsPerformanceRecordContract.Presenter {

    public SportsPerformanceRecordPresenter(SportsPerformanceRecordContract.View view) {
        super(view);
    }

    @Override
    public void getBestSportPerformance(Map<String, Object> params) {
        start();
        MemberHelper.getBestSportPerformance(params, new DataSource.Callback<BestSportPerformanceModel>() {
            @Override
            public void onDataLoaded(final BestSportPerformanceModel model) {
                final SportsPerformanceRecordContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getBestSportPerformanceSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void sportsPerformanceRecord(Map<String, Object> params) {
        start();
        WorkHelper.sportsPerformanceRecord(params, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final SportsPerformanceRecordContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.sportsPerformanceRecordSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    private void showError(final String strRes) {
        final SportsPerformanceRecordContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(strRes);
            }
        });
    }
}
