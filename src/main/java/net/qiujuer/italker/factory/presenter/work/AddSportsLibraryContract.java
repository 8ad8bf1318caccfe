/*
 * Contract with one request: addSportsLibrary sends a parameter map, and the view's
 * addSportsLibrarySuccess receives the BaseModel response.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface AddSportsLibraryContract {

    interface Presenter extends BaseContract.Presenter {
        void addSportsLibrary(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void addSportsLibrarySuccess(BaseModel model);

    }
}
