/*
 * Loads the details of one past measurement: getHistoryDetails takes a parameter map, and its view
 * callback receives a HistoryDetailsModel. start and destroy come from the base presenter
 * contract.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.member.HistoryDetailsModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 历史测量明细的P层协议
 */
public interface HistoryDetailsContract {

    interface Presenter extends BaseContract.Presenter {
        //获取历史测量明细
        void getHistoryDetails(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取历史测量明细
        @SuppressWarnings("EmptyMethod")
        void getHistoryDetailsSuccess(HistoryDetailsModel model);
    }

}
