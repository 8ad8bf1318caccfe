/*
 * Serves a wage-income screen with three MineHelper requests: loading wage figures, adding wages
 * and listing months. The reads take a params map, while adding takes a WageIncomeReqModel built
 * by the caller. Each method calls start() and uses a ViewCallback bound to this presenter to pass
 * the WageModel, BaseModel or MonthListModel result to the view's matching success method.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MonthListModel;
import net.qiujuer.italker.factory.model.mine.WageModel;
import net.qiujuer.italker.factory.model.req.WageIncomeReqModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class WageIncomePresenter extends BasePresenter<WageIncomeContract.View> implements WageIncomeContract.Presenter {

    public WageIncomePresenter(WageIncomeContract.View view) {
        super(view);
    }

    @Override
    public void getWageIncome(Map<String, Object> params) {
        start();
        MineHelper.getWage(params, new ViewCallback<WageModel, WageIncomeContract.View>(this) {
            @Override
            protected void onUi(WageIncomeContract.View view, WageModel model) {
                view.getWageIncomeSuccess(model);
            }
        });
    }

    @Override
    public void addWages(WageIncomeReqModel wageIncomeReqModel) {
        start();
        MineHelper.addWages(wageIncomeReqModel, new ViewCallback<BaseModel, WageIncomeContract.View>(this) {
            @Override
            protected void onUi(WageIncomeContract.View view, BaseModel model) {
                view.addWagesSuccess(model);
            }
        });
    }

    @Override
    public void monthList(Map<String, Object> params) {
        start();
        // The month-list and wage requests are independent and nothing here orders them. A screen
        // that needs the months before the wage figures must wait for monthListSuccess before
        // calling getWageIncome.
        MineHelper.monthList(params, new ViewCallback<MonthListModel, WageIncomeContract.View>(this) {
            @Override
            protected void onUi(WageIncomeContract.View view, MonthListModel model) {
                view.monthListSuccess(model);
            }
        });
    }

}
