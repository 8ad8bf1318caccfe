package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MakeMoneyDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class ProductIntroductionPresenter extends BasePresenter<ProductIntroductionContract.View> implements ProductIntroductionContract.Presenter {

    public ProductIntroductionPresenter(ProductIntroductionContract.View view) {
        super(view);
    }

    @Override
    public void getMakeMoneyDetail(Map<String, Object> mapreg) {
        start();
        MineHelper.getMakeMoneyDetail(mapreg, new DataSource.Callback<MakeMoneyDetailModel>() {
            @Override
            public void onDataLoaded(final MakeMoneyDetailModel model) {
                final ProductIntroductionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getMakeMoneyDetailSuccess(model);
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
    public void addArticleMessage(Map<String, Object> params) {
        start();
        MineHelper.addArticleMessage(params, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final ProductIntroductionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addArticleMessageSuccess(model);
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
    public void delArticleMessage(Map<String, Object> params) {
        start();
        WorkHelper.delArticleMessage(params, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final ProductIntroductionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.delArticleMessageSuccess(model);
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
        final ProductIntroductionContract.View view = getView();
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
