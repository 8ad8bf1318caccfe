/*
 * Handles a member's recharge and consumption records through MemberHelper. It lists records,
 * fetches one, adds one, edits one and deletes one. Every method calls start() first and hands its
 * typed result through an anonymous ViewCallback's onUi to a matching success method on the view.
 * Adding takes a RechargeConsumptionReqModel, while the other four requests take a parameter map.
 * None of the writes reloads the list, so the view must call getUserConsumptionList again to show
 * changes.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserConsumptionListModel;
import net.qiujuer.italker.factory.model.member.UserConsumptionModel;
import net.qiujuer.italker.factory.model.req.RechargeConsumptionReqModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class RechargeConsumptionPresenter extends BasePresenter<RechargeConsumptionContract.View> implements RechargeConsumptionContract.Presenter {

    public RechargeConsumptionPresenter(RechargeConsumptionContract.View view) {
        super(view);
    }

    @Override
    public void getUserConsumptionList(Map<String, Object> map) {
        start();
        // The list arrives as a UserConsumptionListModel and is handed to the view unchanged.
        MemberHelper.getUserConsumptionList(map, new ViewCallback<UserConsumptionListModel, RechargeConsumptionContract.View>(this) {
            @Override
            protected void onUi(RechargeConsumptionContract.View view, UserConsumptionListModel model) {
                view.getUserConsumptionListSuccess(model);
            }
        });
    }

    @Override
    public void userConsumption(Map<String, Object> map) {
        start();
        // Fetching one record returns a UserConsumptionModel rather than a list, and it goes to
        // userConsumptionSuccess.
        MemberHelper.userConsumption(map, new ViewCallback<UserConsumptionModel, RechargeConsumptionContract.View>(this) {
            @Override
            protected void onUi(RechargeConsumptionContract.View view, UserConsumptionModel model) {
                view.userConsumptionSuccess(model);
            }
        });
    }

    @Override
    public void addUserConsumption(RechargeConsumptionReqModel model) {
        start();
        // The request object is passed to MemberHelper as built by the caller. Inside onUi, the
        // name model refers to the BaseModel result, because that parameter shadows the request
        // argument.
        MemberHelper.addUserConsumption(model, new ViewCallback<BaseModel, RechargeConsumptionContract.View>(this) {
            @Override
            protected void onUi(RechargeConsumptionContract.View view, BaseModel model) {
                view.addUserConsumptionSuccess(model);
            }
        });
    }

    @Override
    public void editUserConsumption(Map<String, Object> map) {
        start();
        // An edit returns a plain BaseModel. The edited record is not fetched again here.
        MemberHelper.editUserConsumption(map, new ViewCallback<BaseModel, RechargeConsumptionContract.View>(this) {
            @Override
            protected void onUi(RechargeConsumptionContract.View view, BaseModel model) {
                view.editUserConsumptionSuccess(model);
            }
        });
    }

    @Override
    public void delUserConsumption(Map<String, Object> map) {
        start();
        // Deletion follows the same pattern. The view gets only the BaseModel result, not the
        // removed record.
        MemberHelper.delUserConsumption(map, new ViewCallback<BaseModel, RechargeConsumptionContract.View>(this) {
            @Override
            protected void onUi(RechargeConsumptionContract.View view, BaseModel model) {
                view.delUserConsumptionSuccess(model);
            }
        });
    }

}
