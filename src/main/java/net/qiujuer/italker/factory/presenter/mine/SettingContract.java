/*
 * Declares two parameter-map requests, setting and deluser, whose view callbacks both receive a
 * plain BaseModel and so carry nothing beyond what BaseModel holds.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface SettingContract {

    interface View extends BaseContract.View<Presenter> {
        void settingSuccess(BaseModel baseModel);
        void deluserSuccess(BaseModel baseModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void setting(Map<String, Object> params);
        void deluser(Map<String, Object> params);
    }
}
