/*
 * Pairs a view with a presenter that offers three parameter-map requests. getCoachInfo returns a
 * CoachInfoModel, while updateHead and addDelReasonable are answered only with a BaseModel.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.CoachInfoModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface PersonDataContract {

    interface View extends BaseContract.View<Presenter> {
        void getCoachInfoSuccess(CoachInfoModel coachInfoModel);
        void updateHeadSuccess(BaseModel baseModel);
        void addDelReasonableSuccess(BaseModel baseModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void getCoachInfo(Map<String, Object> params);
        void updateHead(Map<String, Object> params);
        void addDelReasonable(Map<String, Object> params);
    }
}
