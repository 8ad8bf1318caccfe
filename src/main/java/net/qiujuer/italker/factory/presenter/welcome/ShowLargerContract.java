/*
 * Contract for a large-image viewer that can delete a picture: delPic sends a parameter map, and
 * the view gets a BaseModel on success.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface ShowLargerContract {

    interface Presenter extends BaseContract.Presenter {
        void delPic(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void delPicSuccess(BaseModel model);
    }
}
