/*
 * Declares a single-request view and presenter pair: getWorkRecord sends a String-keyed map, and
 * the View receives the work plan's records as a WorkRecordModel through getWorkRecordSuccess.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.work.WorkRecordModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc: 工作记录
 */
public interface WorkRecordContract {

    interface View extends BaseContract.View<Presenter> {

        //获取工作计划的记录
        void getWorkRecordSuccess(WorkRecordModel model);


    }

    interface Presenter extends BaseContract.Presenter {
        //获取工作计划的记录
        void getWorkRecord(Map<String, Object> params);
    }



}
