/*
 * Connects a sports-performance screen to two helpers: MemberHelper for reading the best recorded
 * performance and WorkHelper for submitting a new record. Each method calls start(), passes the
 * caller's map with a ViewCallback bound to this presenter, and that callback's onUi sends the
 * typed reply to the view's success method of the same name. No state links the two calls, so
 * submitting a record does not reload the best performance here.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.BestSportPerformanceModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class SportsPerformanceRecordPresenter extends BasePresenter<SportsPerformanceRecordContract.View> implements SportsPerformanceRecordContract.Presenter {

    public SportsPerformanceRecordPresenter(SportsPerformanceRecordContract.View view) {
        super(view);
    }

    /**
     * The read goes through MemberHelper rather than WorkHelper, and the BestSportPerformanceModel
     * reply goes to getBestSportPerformanceSuccess.
     */
    @Override
    public void getBestSportPerformance(Map<String, Object> params) {
        start();
        MemberHelper.getBestSportPerformance(params, new ViewCallback<BestSportPerformanceModel, SportsPerformanceRecordContract.View>(this) {
            @Override
            protected void onUi(SportsPerformanceRecordContract.View view, BestSportPerformanceModel model) {
                view.getBestSportPerformanceSuccess(model);
            }
        });
    }

    /**
     * The record is submitted as a parameter map, and the plain BaseModel reply goes to
     * sportsPerformanceRecordSuccess.
     */
    @Override
    public void sportsPerformanceRecord(Map<String, Object> params) {
        start();
        WorkHelper.sportsPerformanceRecord(params, new ViewCallback<BaseModel, SportsPerformanceRecordContract.View>(this) {
            @Override
            protected void onUi(SportsPerformanceRecordContract.View view, BaseModel model) {
                view.sportsPerformanceRecordSuccess(model);
            }
        });
    }

}
