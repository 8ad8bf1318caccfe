/*
 * Declares one request, getPointRecord, taking a parameter map, and a view callback that receives
 * an IntegralListModel; the contract declares no failure callback.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.mine.IntegralListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @function 积分记录
 */

public interface PointsRecordContract {

    interface View extends BaseContract.View<Presenter> {
        void getPointRecordSuccess(IntegralListModel integralListModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void getPointRecord(Map<String, Object> params);
    }
}
