/*
 * Declares two parameter-map requests, one answered with an IntegralDescModel and one with a
 * PayInfoModel. The contract itself sets no order between the two requests or their callbacks.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.mine.IntegralDescModel;
import net.qiujuer.italker.factory.model.mine.PayInfoModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @function 充值
 */

public interface RechargeContract {

    interface View extends BaseContract.View<Presenter> {
        void getIntegralDescSuccess(IntegralDescModel integralDescModel);
        void getPayInfoSuccess(PayInfoModel payInfoModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void getIntegralDesc(Map<String, Object> params);
        void getPayInfo(Map<String, Object> params);

    }
}
