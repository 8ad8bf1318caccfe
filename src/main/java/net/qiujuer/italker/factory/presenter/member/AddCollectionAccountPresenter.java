package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.BankModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class AddCollectionAccountPresenter extends BasePresenter<AddCollectionAccountContract.View> implements AddCollectionAccountContract.Presenter {

    public AddCollectionAccountPresenter(AddCollectionAccountContract.View view) {
        super(view);
    }

    @Override
    public void getBank(Map<String, Object> map) {
        start();
        MemberHelper.getBank(map, new DataSource.Callback<BankModel>() {
            @Override
            public void onDataLoaded(final BankModel model) {
                final AddCollectionAccountContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getBankSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void addBank(Map<String, Object> map) {
        start();
        MemberHelper.addBank(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddCollectionAccountContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addBankSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    private void showError(final String msg) {
        final AddCollectionAccountContract.View view = getView();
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
