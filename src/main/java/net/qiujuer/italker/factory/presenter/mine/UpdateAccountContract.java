/*
 * Declares three parameter-map requests, sendSMS, changemobile and resetpwd, each with a success
 * callback receiving a BaseModel. The interface itself does not require sendSMS to be called
 * before the other two.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface UpdateAccountContract {

    interface View extends BaseContract.View<Presenter> {
        void sendSMSSuccess(BaseModel baseModel);
        void changemobileSuccess(BaseModel baseModel);
        void resetpwdSuccess(BaseModel baseModel);

    }

    interface Presenter extends BaseContract.Presenter {
        void sendSMS(Map<String, Object> params);
        void changemobile(Map<String, Object> params);
        void resetpwd(Map<String, Object> params);
    }
}
