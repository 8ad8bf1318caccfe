/*
 * Backs a free-exercise screen: recording an attended class, adding a message, listing cycles and
 * loading attended-class info. Adding a message goes through MineHelper and the rest go through
 * WorkHelper. Each method calls start(), forwards its argument unchanged, and passes the typed
 * model from onUi to one view method. The in-class presenter offers the same attended-class and
 * cycle calls.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.InClassReqModel;
import net.qiujuer.italker.factory.model.work.AttendClassInfoModel;
import net.qiujuer.italker.factory.model.work.AttendClassModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class FreeExdrclsePresenter extends BasePresenter<FreeExdrclseContract.View> implements FreeExdrclseContract.Presenter {

    public FreeExdrclsePresenter(FreeExdrclseContract.View view) {
        super(view);
    }

    @Override
    public void addAttendClass(InClassReqModel reqModel) {
        start();
        // Recording attendance takes a typed InClassReqModel and returns a data model,
        // AttendClassModel, to addAttendClassSuccess instead of a bare BaseModel.
        WorkHelper.addAttendClass(reqModel, new ViewCallback<AttendClassModel, FreeExdrclseContract.View>(this) {
            @Override
            protected void onUi(FreeExdrclseContract.View view, AttendClassModel model) {
                view.addAttendClassSuccess(model);
            }
        });
    }

    @Override
    public void addArticleMessage(Map<String, Object> map) {
        start();
        // Adding a message uses MineHelper with a map and reports a BaseModel to
        // addArticleMessageSuccess.
        MineHelper.addArticleMessage(map, new ViewCallback<BaseModel, FreeExdrclseContract.View>(this) {
            @Override
            protected void onUi(FreeExdrclseContract.View view, BaseModel model) {
                view.addArticleMessageSuccess(model);
            }
        });
    }

    @Override
    public void getCycleList(Map<String, Object> map) {
        start();
        // Loads the cycle list as a CycleListModel, the same WorkHelper lookup the in-class screen
        // uses.
        WorkHelper.getCycleList(map, new ViewCallback<CycleListModel, FreeExdrclseContract.View>(this) {
            @Override
            protected void onUi(FreeExdrclseContract.View view, CycleListModel model) {
                view.getCycleListSuccess(model);
            }
        });
    }

    @Override
    public void getAttendClassInfo(Map<String, Object> map) {
        start();
        // Attended-class info arrives as an AttendClassInfoModel and goes to
        // getAttendClassInfoSuccess, with the map forwarded unchanged.
        WorkHelper.getAttendClassInfo(map, new ViewCallback<AttendClassInfoModel, FreeExdrclseContract.View>(this) {
            @Override
            protected void onUi(FreeExdrclseContract.View view, AttendClassInfoModel model) {
                view.getAttendClassInfoSuccess(model);
            }
        });
    }

}
