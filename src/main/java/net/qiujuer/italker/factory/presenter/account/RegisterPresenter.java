package net.qiujuer.italker.factory.presenter.account;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.help.WelcomeHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.welcome.ChangePasswordModel;
import net.qiujuer.italker.factory.model.welcome.LoginModel;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void register(Map<String, Object> map) {
        start();
        Network.remote().accountRegister(map)
                .enqueue(new Callback<RspModel<LoginModel>>() {
                    @Override
                    public void onResponse(Call<RspModel<LoginModel>> call, Response<RspModel<LoginModel>> response) {
                        RspModel<LoginModel> rspModel = response.body();
                        if (rspModel == null) {
                            showError("网络错误！");
                            return;
                        }
                        if (rspModel.success()) {
                            final LoginModel model = rspModel.getData();
                            final RegisterContract.View view = getView();
                            if (view == null)
                                return;
                            Run.onUiAsync(new Action() {
                                @Override
                                public void call() {
                                    view.registerSuccess(model);
                                }
                            });
                        } else {
                            showError(rspModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<RspModel<LoginModel>> call, Throwable t) {
                        showError("网络错误！");
                    }
                });
    }

    @Override
    public void changePassword(Map<String, Object> map) {
        start();
        WelcomeHelper.changePassword(map, new ViewCallback<ChangePasswordModel, RegisterContract.View>(this) {
            @Override
            protected void onUi(RegisterContract.View view, ChangePasswordModel model) {
                view.changePasswordSuccess(model);
            }
        });
    }

    @Override
    public void sendSMS(Map<String, Object> map) {
        start();
        Network.remote().send(map)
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
                            final RegisterContract.View view = getView();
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

    private void showError(final String msg) {
        final RegisterContract.View view = getView();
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
