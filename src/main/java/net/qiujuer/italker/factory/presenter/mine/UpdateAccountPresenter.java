/*
 * Handles account changes: sending an SMS, changing the mobile number and resetting the password.
 * Each method calls start() and supplies a ViewCallback bound to this presenter that forwards the
 * BaseModel to the view's success method. The SMS request skips MineHelper and enqueues the
 * Network.remote().send call directly, wrapping the ViewCallback in an RspCallback. The other two
 * requests go through MineHelper.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.help.RspCallback;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class UpdateAccountPresenter extends BasePresenter<UpdateAccountContract.View> implements UpdateAccountContract.Presenter {

    public UpdateAccountPresenter(UpdateAccountContract.View view) {
        super(view);
    }

    @Override
    public void sendSMS(Map<String, Object> params) {
        start();
        // The ViewCallback is wrapped in RspCallback here because the network call is enqueued
        // directly, not through a helper that accepts the ViewCallback itself.
        Network.remote().send(params).enqueue(new RspCallback<>(new ViewCallback<BaseModel, UpdateAccountContract.View>(this) {
            @Override
            protected void onUi(UpdateAccountContract.View view, BaseModel model) {
                view.sendSMSSuccess(model);
            }
        }));
    }

    @Override
    public void changemobile(Map<String, Object> params) {
        start();
        MineHelper.changemobile(params, new ViewCallback<BaseModel, UpdateAccountContract.View>(this) {
            @Override
            protected void onUi(UpdateAccountContract.View view, BaseModel model) {
                view.changemobileSuccess(model);
            }
        });
    }

    @Override
    public void resetpwd(Map<String, Object> params) {
        start();
        MineHelper.resetpwd(params, new ViewCallback<BaseModel, UpdateAccountContract.View>(this) {
            @Override
            protected void onUi(UpdateAccountContract.View view, BaseModel model) {
                view.resetpwdSuccess(model);
            }
        });
    }
}
