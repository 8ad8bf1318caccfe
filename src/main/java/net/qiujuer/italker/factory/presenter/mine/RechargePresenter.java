/*
 * Serves a recharge screen with two MineHelper requests, one for the integral description and one
 * for payment information. Both follow the same sequence: start(), then the helper call with a
 * ViewCallback bound to this presenter. The callback's onUi hands the typed model,
 * IntegralDescModel or PayInfoModel, to the view's success method.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.mine.IntegralDescModel;
import net.qiujuer.italker.factory.model.mine.PayInfoModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter {

    public RechargePresenter(RechargeContract.View view) {
        super(view);
    }

    @Override
    public void getIntegralDesc(Map<String, Object> params) {
        start();
        MineHelper.getIntegralDesc(params, new ViewCallback<IntegralDescModel, RechargeContract.View>(this) {
            @Override
            protected void onUi(RechargeContract.View view, IntegralDescModel model) {
                view.getIntegralDescSuccess(model);
            }
        });
    }

    @Override
    public void getPayInfo(Map<String, Object> params) {
        start();
        // The pay-info result is handed to the view without inspection; any use of its contents
        // happens in the view.
        MineHelper.getPayInfo(params, new ViewCallback<PayInfoModel, RechargeContract.View>(this) {
            @Override
            protected void onUi(RechargeContract.View view, PayInfoModel model) {
                view.getPayInfoSuccess(model);
            }
        });
    }

}
