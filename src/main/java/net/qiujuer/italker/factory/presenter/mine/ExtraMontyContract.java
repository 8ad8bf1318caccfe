/*
 * Declares one request, getExtraMonty, taking a parameter map, and one view callback that receives
 * the result as a MakeMoneyListModel; no failure callback is declared in this contract.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.mine.MakeMoneyListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @function 额外收入
 */

public interface ExtraMontyContract {

    interface View extends BaseContract.View<Presenter> {
        void getExtraMoneySuccess(MakeMoneyListModel extraMoney);
    }

    interface Presenter extends BaseContract.Presenter {
        void getExtraMonty(Map<String, Object> params);
    }
}
