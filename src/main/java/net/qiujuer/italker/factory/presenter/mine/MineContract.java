/*
 * Declares one request, getMyInfo, taking a parameter map, and one view callback that receives the
 * result as a MyInfoModel.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.mine.MyInfoModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface MineContract {

    interface View extends BaseContract.View<Presenter> {
        void getMyInfoSuccess(MyInfoModel myInfoModel);

    }

    interface Presenter extends BaseContract.Presenter {
        void getMyInfo(Map<String, Object> params);

    }
}
