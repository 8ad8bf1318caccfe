/*
 * Loads a history list by handing the presenter itself to MemberHelper as its DataSource.Callback.
 * The loaded list and any failure message each reach the view through Run.onUiAsync, after a check
 * that the view still exists.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.member.HistoryListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class HistoryListPresenter extends BasePresenter<HistoryListContract.View> implements HistoryListContract.Presenter, DataSource.Callback<HistoryListModel> {

    public HistoryListPresenter(HistoryListContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final HistoryListModel model) {
        // If getView() returns null, the list is discarded. Otherwise the captured view receives
        // it in the posted action, even if the view is detached before that action runs.
        final HistoryListContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.getHistoryListSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        // The error message is forwarded to showError as given, with the same null check and the
        // same asynchronous post.
        final HistoryListContract.View view = getView();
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
    public void getHistoryList(Map<String, Object> map) {
        // start() runs first. Repeated calls, such as loading further pages, all deliver to the
        // same onDataLoaded, so the view must tell responses apart itself.
        start();
        MemberHelper.getHistoryList(map, this);
    }
}
