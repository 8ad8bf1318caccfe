/*
 * Same shape as ShowLargerContract: one delPic request built from a parameter map, answered on the
 * view by delPicSuccess with a BaseModel.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface ShowLargerTwoContract {

    interface Presenter extends BaseContract.Presenter {
        void delPic(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void delPicSuccess(BaseModel model);
    }
}
