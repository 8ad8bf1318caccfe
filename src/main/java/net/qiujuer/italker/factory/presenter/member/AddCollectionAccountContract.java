/*
 * Backs the add-bank-card screen. getBank loads the member's bank card list into a BankModel, and
 * addBank submits a new card, whose callback receives only a BaseModel. Both presenter calls take
 * a parameter map and pair one-to-one with the view's success callbacks.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.BankModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 添加银行卡的P层协议
 */
public interface AddCollectionAccountContract {

    interface Presenter extends BaseContract.Presenter {
        //获取对应的银行卡的会员银行卡列表
        void getBank(Map<String, Object> map);

        //添加银行卡
        void addBank(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取对应的银行卡的会员银行卡列表
        @SuppressWarnings("EmptyMethod")
        void getBankSuccess(BankModel model);
        //添加银行卡
        @SuppressWarnings("EmptyMethod")
        void addBankSuccess(BaseModel model);
    }

}
