/*
 * Loads history details by passing the presenter itself to MemberHelper as a DataSource.Callback,
 * instead of a ViewCallback. Success arrives in onDataLoaded and failure in onDataNotAvailable.
 * Both handlers read the view once, stop if it is null, and post the view call through
 * Run.onUiAsync.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.member.HistoryDetailsModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class HistoryDetailsPresenter extends BasePresenter<HistoryDetailsContract.View> implements HistoryDetailsContract.Presenter, DataSource.Callback<HistoryDetailsModel> {

    public HistoryDetailsPresenter(HistoryDetailsContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final HistoryDetailsModel model) {
        // The view is read on the calling thread and captured as final. The posted action
        // therefore uses this instance even if the view is detached before the action runs. A null
        // view drops the result with no error.
        final HistoryDetailsContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.getHistoryDetailsSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        // Failure follows the same null check and posting. The message string is passed to
        // showError unchanged.
        final HistoryDetailsContract.View view = getView();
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
    public void getHistoryDetails(Map<String, Object> map) {
        // The presenter is the callback. Overlapping calls therefore share both handlers, and each
        // response reaches the view in the order it completes.
        start();
        MemberHelper.getHistoryDetails(map, this);
    }
}
