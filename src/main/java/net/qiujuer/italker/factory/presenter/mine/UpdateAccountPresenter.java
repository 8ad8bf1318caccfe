package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateAccountPresenter extends BasePresenter<UpdateAccountContract.View> implements UpdateAccountContract.Presenter {

    public UpdateAccountPresenter(UpdateAccountContract.View view) {
        super(view);
    }

    @Override
    public void sendSMS(Map<String, Object> params) {
        start();
        Network.remote().send(params)
                .enqueue(new Callback<RspModel<BaseModel>>() {
                    @Override
                    public void onResponse(Call<RspModel<BaseModel>> call, Response<RspModel<BaseModel>> response) {
                        RspModel<BaseModel> rspModel = response.body();
                        if (rspModel == null) {
                            showError("网络错误！");
                            return;
                        }
                        if (rspModel.success()) {
                            final BaseModel model = rspModel.getData();
                            final UpdateAccountContract.View view = getView();
                            if (view == null)
                                return;
                            Run.onUiAsync(new Action() {
                                @Override
                                public void call() {
                                    view.sendSMSSuccess(model);
                                }
                            });
                        } else {
                            showError(rspModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<RspModel<BaseModel>> call, Throwable t) {
                        showError("网络错误！");
                    }
                });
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

    private void showError(final String msg) {
        final UpdateAccountContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }
}
