/*
 * Drives a personal-data screen by sending three requests through MineHelper: loading coach
 * information, updating the head image, and an add/delete call named addDelReasonable. Each method
 * calls start() first. It then hands the params map unchanged to the helper, with a ViewCallback
 * bound to this presenter. That callback's onUi passes the returned model to the matching success
 * method on the view.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.CoachInfoModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class PersonDataPresenter extends BasePresenter<PersonDataContract.View> implements PersonDataContract.Presenter {

    public PersonDataPresenter(PersonDataContract.View view) {
        super(view);
    }

    @Override
    public void getCoachInfo(Map<String, Object> params) {
        start();
        // The params map goes to the helper exactly as given, so the caller must fill in every
        // field the request needs; nothing here checks or adds keys.
        MineHelper.getCoachInfo(params, new ViewCallback<CoachInfoModel, PersonDataContract.View>(this) {
            @Override
            protected void onUi(PersonDataContract.View view, CoachInfoModel model) {
                view.getCoachInfoSuccess(model);
            }
        });
    }

    @Override
    public void updateHead(Map<String, Object> params) {
        start();
        MineHelper.updateHead(params, new ViewCallback<BaseModel, PersonDataContract.View>(this) {
            @Override
            protected void onUi(PersonDataContract.View view, BaseModel model) {
                view.updateHeadSuccess(model);
            }
        });
    }

    @Override
    public void addDelReasonable(Map<String, Object> params) {
        start();
        MineHelper.addDelReasonable(params, new ViewCallback<BaseModel, PersonDataContract.View>(this) {
            @Override
            protected void onUi(PersonDataContract.View view, BaseModel model) {
                view.addDelReasonableSuccess(model);
            }
        });
    }

}
