/*
 * Manages one member's recharge and consumption records: list them, read one, add, edit and
 * delete. Listing yields a UserConsumptionListModel and reading one yields a UserConsumptionModel,
 * while the three write operations each report back with a plain BaseModel. Every presenter method
 * has exactly one success callback on the view.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserConsumptionListModel;
import net.qiujuer.italker.factory.model.member.UserConsumptionModel;
import net.qiujuer.italker.factory.model.req.RechargeConsumptionReqModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 充值和消费的P层协议
 */
public interface RechargeConsumptionContract {

    /**
     * Four of the five calls take a parameter map, but addUserConsumption takes a
     * RechargeConsumptionReqModel, so a new record is built as a typed request object rather than
     * loose keys.
     */
    interface Presenter extends BaseContract.Presenter {
        //查询某个会员的充值和消费记录
        void getUserConsumptionList(Map<String, Object> map);

        //获取充值或消费详情
        void userConsumption(Map<String, Object> map);

        //添加充值或消费记录
        void addUserConsumption(RechargeConsumptionReqModel model);

        //修改充值或消费记录
        void editUserConsumption(Map<String, Object> map);

        //删除充值或消费记录
        void delUserConsumption(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //查询某个会员的充值和消费记录
        @SuppressWarnings("EmptyMethod")
        void getUserConsumptionListSuccess(UserConsumptionListModel model);

        //获取充值或消费详情
        @SuppressWarnings("EmptyMethod")
        void userConsumptionSuccess(UserConsumptionModel model);

        //添加充值或消费记录
        @SuppressWarnings("EmptyMethod")
        void addUserConsumptionSuccess(BaseModel model);

        //修改充值或消费记录
        @SuppressWarnings("EmptyMethod")
        void editUserConsumptionSuccess(BaseModel model);

        //删除充值或消费记录
        @SuppressWarnings("EmptyMethod")
        void delUserConsumptionSuccess(BaseModel model);
    }

}
