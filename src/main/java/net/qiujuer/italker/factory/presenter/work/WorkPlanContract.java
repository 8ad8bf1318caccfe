/*
 * Declares a single-request view and presenter pair: getWorkPlan sends a String-keyed map, and the
 * View receives the plan as a WorkPlanModel through getWorkPlanSuccess.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.work.WorkPlanModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc: 工作计划
 */
public interface WorkPlanContract {

    interface View extends BaseContract.View<Presenter> {

        //获取工作计划首页
        void getWorkPlanSuccess(WorkPlanModel model);


    }

    interface Presenter extends BaseContract.Presenter {

        //获取工作计划首页
        void getWorkPlan(Map<String, Object> params);
    }



}
