/*
 * Loads the list of past measurements: getHistoryList takes a parameter map, and its view callback
 * receives a HistoryListModel. start and destroy come from the base contract.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.member.HistoryListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 历史测量的P层协议
 */
public interface HistoryListContract {

    interface Presenter extends BaseContract.Presenter {
        //获取历史测量
        void getHistoryList(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取历史测量
        @SuppressWarnings("EmptyMethod")
        void getHistoryListSuccess(HistoryListModel model);
    }

}
