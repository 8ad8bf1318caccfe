/*
 * Declares the sports performance entry view and presenter pair. One map-driven request fetches
 * the user's best performance record as a BestSportPerformanceModel, and another saves or updates
 * a result, answered with only a BaseModel.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.BestSportPerformanceModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
  * @desc: 运动成绩录入
 */
public interface SportsPerformanceRecordContract {

    interface View extends BaseContract.View<Presenter> {
        //获取用户最佳运动成绩记录
        void getBestSportPerformanceSuccess(BestSportPerformanceModel model);

        //保存/更新运动成绩
        void sportsPerformanceRecordSuccess(BaseModel model);
    }

    interface Presenter extends BaseContract.Presenter {

        //获取用户最佳运动成绩记录
        void getBestSportPerformance(Map<String, Object> params);

        //保存/更新运动成绩
        void sportsPerformanceRecord(Map<String, Object> params);
    }



}
