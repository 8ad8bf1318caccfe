/*
 * Pairs a view with a presenter that loads a WageModel and a MonthListModel from parameter maps
 * and submits wages.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MonthListModel;
import net.qiujuer.italker.factory.model.mine.WageModel;
import net.qiujuer.italker.factory.model.req.WageIncomeReqModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface WageIncomeContract {

    interface View extends BaseContract.View<Presenter> {
        void getWageIncomeSuccess(WageModel wageModel);
        void addWagesSuccess(BaseModel baseModel);
        void monthListSuccess(MonthListModel monthListModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void getWageIncome(Map<String, Object> params);
        /**
         * Unlike every other request declared in these contracts, this one takes a typed request
         * model instead of a map; its result still comes back only as a BaseModel.
         */
        void addWages(WageIncomeReqModel wageIncomeReqModel);
        void monthList(Map<String, Object> params);
    }
}
