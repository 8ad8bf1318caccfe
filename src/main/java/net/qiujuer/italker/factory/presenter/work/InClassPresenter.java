/*
 * Supplies an in-class screen with seven independent requests: cycle list, attended-class info,
 * categories, recording attendance, deleting an added action, a money check and adding a module.
 * Categories come from CommonHelper, and the rest go through WorkHelper. Each method calls start()
 * and hands its map or typed request model to the helper unchanged. A ViewCallback bound to this
 * presenter forwards the reply through onUi to one matching view method. The presenter has no
 * fields, so nothing here puts these calls in order.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.InClassReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.AttendClassInfoModel;
import net.qiujuer.italker.factory.model.work.AttendClassModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.IsMoneyModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class InClassPresenter extends BasePresenter<InClassContract.View> implements InClassContract.Presenter {

    public InClassPresenter(InClassContract.View view) {
        super(view);
    }

    @Override
    public void getCycleList(Map<String, Object> map) {
        start();
        // Returns a CycleListModel, from the same lookup the diet and nutrition screens use.
        WorkHelper.getCycleList(map, new ViewCallback<CycleListModel, InClassContract.View>(this) {
            @Override
            protected void onUi(InClassContract.View view, CycleListModel model) {
                view.getCycleListSuccess(model);
            }
        });
    }

    @Override
    public void getAttendClassInfo(Map<String, Object> map) {
        start();
        // Attended-class info arrives as an AttendClassInfoModel, as on the free-exercise screen.
        WorkHelper.getAttendClassInfo(map, new ViewCallback<AttendClassInfoModel, InClassContract.View>(this) {
            @Override
            protected void onUi(InClassContract.View view, AttendClassInfoModel model) {
                view.getAttendClassInfoSuccess(model);
            }
        });
    }

    @Override
    public void getCategoryList(Map<String, Object> map) {
        start();
        // Categories are fetched from CommonHelper, the only call in this presenter that goes
        // outside WorkHelper.
        CommonHelper.getCategoryList(map, new ViewCallback<CategoryListModel, InClassContract.View>(this) {
            @Override
            protected void onUi(InClassContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    @Override
    public void addAttendClass(InClassReqModel reqModel) {
        start();
        // Recording attendance takes an InClassReqModel and returns an AttendClassModel rather
        // than a bare BaseModel.
        WorkHelper.addAttendClass(reqModel, new ViewCallback<AttendClassModel, InClassContract.View>(this) {
            @Override
            protected void onUi(InClassContract.View view, AttendClassModel model) {
                view.addAttendClassSuccess(model);
            }
        });
    }

    @Override
    public void deleteAddAction(Map<String, Object> map) {
        start();
        // Deleting an added action reports just a BaseModel to deleteAddActionSuccess, with the
        // map forwarded as given.
        WorkHelper.deleteAddAction(map, new ViewCallback<BaseModel, InClassContract.View>(this) {
            @Override
            protected void onUi(InClassContract.View view, BaseModel model) {
                view.deleteAddActionSuccess(model);
            }
        });
    }

    @Override
    public void isMoney(Map<String, Object> map) {
        start();
        // The isMoney request returns an IsMoneyModel. This presenter does not read it and only
        // forwards it to isMoneySuccess.
        WorkHelper.isMoney(map, new ViewCallback<IsMoneyModel, InClassContract.View>(this) {
            @Override
            protected void onUi(InClassContract.View view, IsMoneyModel model) {
                view.isMoneySuccess(model);
            }
        });
    }

    @Override
    public void addModule(AddModuleReqModel reqModel) {
        start();
        // Uses the same WorkHelper.addModule call and BaseModel reply as the standalone add-module
        // presenter.
        WorkHelper.addModule(reqModel, new ViewCallback<BaseModel, InClassContract.View>(this) {
            @Override
            protected void onUi(InClassContract.View view, BaseModel model) {
                view.addModuleSuccess(model);
            }
        });
    }

}
