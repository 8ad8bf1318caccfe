package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.ArticleDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class LearningCenterDetailsPresenter extends BasePresenter<LearningCenterDetailsContract.View> implements LearningCenterDetailsContract.Presenter {

    public LearningCenterDetailsPresenter(LearningCenterDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getLearningCenterDetails(Map<String, Object> params) {
        start();
        MineHelper.getArticleDetail(params, new DataSource.Callback<ArticleDetailModel>() {
            @Override
            public void onDataLoaded(final ArticleDetailModel model) {
                final LearningCenterDetailsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getLearningCenterDetailsSuccess(model);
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
    public void setArticleLike(Map<String, Object> params) {
        start();
        MineHelper.setArticleLike(params, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final LearningCenterDetailsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.setArticleLikeSuccess(model);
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
                final LearningCenterDetailsContract.View view = getView();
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
                final LearningCenterDetailsContract.View view = getView();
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
        final LearningCenterDetailsContract.View view = getView();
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
