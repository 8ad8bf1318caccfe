/*
 * Exchanges a WeChat authorization code for an access token. Unlike the map-based contracts, the
 * presenter takes the app id, secret, code and grant type as separate strings, and the view
 * receives an AccessTokenModel.
 */
package net.qiujuer.italker.factory.presenter.account;

import net.qiujuer.italker.factory.model.AccessTokenModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 获取微信用户信息的
 */
public interface WXEntryContract {

    interface Presenter extends BaseContract.Presenter {
        //参数设置
        void accessToken(String appid, String secret, String code, String grantType);
    }

    interface View extends BaseContract.View<Presenter> {
        //实体
        @SuppressWarnings("EmptyMethod")
        void accessTokenSuccess(AccessTokenModel model);
    }

}
