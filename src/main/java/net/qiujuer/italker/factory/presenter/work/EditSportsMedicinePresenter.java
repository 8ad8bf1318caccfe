/*
 * Submits a sports-medicine edit. editSportsMedicine calls start(), passes the caller's map to
 * WorkHelper.editSportsMedicine, and its callback's onUi gives the returned BaseModel to
 * editSportsMedicineSuccess on the view bound to this presenter.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class EditSportsMedicinePresenter extends BasePresenter<EditSportsMedicineContract.View> implements EditSportsMedicineContract.Presenter {

    public EditSportsMedicinePresenter(EditSportsMedicineContract.View view) {
        super(view);
    }

    @Override
    public void editSportsMedicine(Map<String, Object> map) {
        start();
        // The map is not inspected here, so the caller must set any keys the request needs.
        WorkHelper.editSportsMedicine(map, new ViewCallback<BaseModel, EditSportsMedicineContract.View>(this) {
            @Override
            protected void onUi(EditSportsMedicineContract.View view, BaseModel model) {
                view.editSportsMedicineSuccess(model);
            }
        });
    }

}
