package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.welcome.GetAgreementModel;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.presenter.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter, DataSource.Callback<GetAgreementModel> {

    public WebPresenter(WebContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final GetAgreementModel model) {
        final WebContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.getAgreementSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        final WebContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }

    @Override
    public void getAgreement(Map<String, Object> map) {
        start();
        Network.remote().getAgreement(map)
                .enqueue(new Callback<RspModel<GetAgreementModel>>() {
                    @Override
                    public void onResponse(Call<RspModel<GetAgreementModel>> call, Response<RspModel<GetAgreementModel>> response) {
                        RspModel<GetAgreementModel> rspModel = response.body();
                        if (rspModel == null) {
                            onDataNotAvailable("网络错误！");
                            return;
                        }
                        if (rspModel.success()) {
                            onDataLoaded(rspModel.getData());
                        } else {
                            onDataNotAvailable(rspModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<RspModel<GetAgreementModel>> call, Throwable t) {
                        onDataNotAvailable("网络错误！");
                    }
                });
    }
}
