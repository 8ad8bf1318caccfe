/*
 * Loads the article list through MineHelper.getArticleList, with the presenter itself as the
 * DataSource.Callback. The loaded ArticleListModel and any failure message are each posted to the
 * view with Run.onUiAsync, after a check that the view is still present.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.mine.ArticleListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class LearningCenterPresenter extends BasePresenter<LearningCenterContract.View> implements LearningCenterContract.Presenter, DataSource.Callback<ArticleListModel> {

    public LearningCenterPresenter(LearningCenterContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final ArticleListModel model) {
        // The view is captured before posting, so it still gets the list if it is detached while
        // the action waits. A null view drops the list.
        final LearningCenterContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.getLearningCenterSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        // The failure message is passed unchanged to showError.
        final LearningCenterContract.View view = getView();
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
    public void getLearningCenter(Map<String, Object> params) {
        // The public name differs from the helper called. Every call, including repeats for more
        // pages, returns through the same onDataLoaded handler.
        start();
        MineHelper.getArticleList(params, this);
    }
}
