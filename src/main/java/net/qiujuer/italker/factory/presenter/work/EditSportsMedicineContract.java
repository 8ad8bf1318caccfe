/*
 * Contract with one write request: editSportsMedicine sends a parameter map, and the view receives
 * the BaseModel response through editSportsMedicineSuccess.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface EditSportsMedicineContract {

    interface Presenter extends BaseContract.Presenter {
        void editSportsMedicine(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void editSportsMedicineSuccess(BaseModel model);

    }
}
