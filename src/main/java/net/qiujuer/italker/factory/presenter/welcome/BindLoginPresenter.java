/*
 * Runs the bind-login and SMS requests and hands their results to the view on the UI thread.
 * Binding is delegated to WelcomeHelper with this presenter as the data callback, so its outcome
 * comes back through onDataLoaded or onDataNotAvailable. The SMS request goes straight to the
 * remote network service, and its callback reuses onDataNotAvailable for every failure path. Both
 * entry points call start() before the request goes out.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WelcomeHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.welcome.BindLoginModel;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.presenter.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acting as its own DataSource callback lets bind results return here without a separate listener
 * object.
 */
public class BindLoginPresenter extends BasePresenter<BindLoginContract.View> implements BindLoginContract.Presenter, DataSource.Callback<BindLoginModel> {

    public BindLoginPresenter(BindLoginContract.View view) {
        super(view);
    }


    @Override
    public void onDataLoaded(final BindLoginModel user) {
        // The view is read once and checked before posting, so a null view drops the result
        // instead of queuing work that would dereference it.
        final BindLoginContract.View view = getView();
        if (view == null)
            return;
        // 切换到主线程更新UI
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.bindLoginSuccess(user);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String strRes) {
        // Errors take the same UI hop as success, because this method is also called from the SMS
        // network callback.
        final BindLoginContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(strRes);
            }
        });
    }

    @Override
    public void bindLogin(Map<String, Object> map) {
        start();
        // The result arrives later through onDataLoaded or onDataNotAvailable above.
        WelcomeHelper.bindLogin(map, this);
    }

    @Override
    public void sendSMS(final Map<String, Object> map) {
        start();
        Network.remote().send(map)
                .enqueue(new Callback<RspModel<BaseModel>>() {
                    @Override
                    public void onResponse(Call<RspModel<BaseModel>> call, Response<RspModel<BaseModel>> response) {
                        // Retrofit leaves the body null for non-2xx responses or an empty body, so
                        // those cases fall back to the fixed network-error message.
                        RspModel<BaseModel> rspModel = response.body();
                        if (rspModel == null) {
                            onDataNotAvailable("网络错误！");
                            return;
                        }
                        // A body that parses but is not marked successful shows the server's own
                        // message through the else branch.
                        if (rspModel.success()) {
                            final BaseModel model = rspModel.getData();
                            final BindLoginContract.View view = getView();

                            if (view == null)
                                return;

                            // 切换到主线程更新UI
                            Run.onUiAsync(new Action() {
                                @Override
                                public void call() {
                                    view.sendSMSSuccess(model);
                                }
                            });

                        } else {
                            onDataNotAvailable(rspModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<RspModel<BaseModel>> call, Throwable t) {
                        // Transport failures such as no connection or a timeout end in the same
                        // error path as a null body.
                        onDataNotAvailable("网络错误！");
                    }
                });
    }

}
