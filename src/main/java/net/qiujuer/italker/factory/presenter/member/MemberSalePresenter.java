package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserSaleModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class MemberSalePresenter extends BasePresenter<MemberSaleContract.View> implements MemberSaleContract.Presenter {

    public MemberSalePresenter(MemberSaleContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(Map<String, Object> map) {
        start();
        CommonHelper.getCategoryList(map, new DataSource.Callback<CategoryListModel>() {
            @Override
            public void onDataLoaded(final CategoryListModel model) {
                final MemberSaleContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getCategoryListSuccess(model);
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
    public void getUserSale(Map<String, Object> map) {
        start();
        MemberHelper.getUserSale(map, new DataSource.Callback<UserSaleModel>() {
            @Override
            public void onDataLoaded(final UserSaleModel model) {
                final MemberSaleContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getUserSaleSuccess(model);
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
    public void userSale(Map<String, Object> map) {
        start();
        MemberHelper.userSale(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final MemberSaleContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.userSaleSuccess(model);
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
        final MemberSaleContract.View view = getView();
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
