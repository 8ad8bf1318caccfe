/*
 * Loads tool categories for a WorkToolsListContract view: getToolCate calls start and then hands
 * the body to AppWorkHelp with this presenter as the callback. The categories or the error message
 * then go back to the view on the UI thread.
 */
package net.pelronix.unified.model.free;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class WorkToolsListPresenter extends BasePresenter<WorkToolsListContract.MView> implements WorkToolsListContract.Presenter, DataSource.Callback<ToolsCateModel> {

    public WorkToolsListPresenter(WorkToolsListContract.MView view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final ToolsCateModel model) {
        final WorkToolsListContract.MView view = getView();
        // A detached view gets nothing; the view is read once, so the posted action uses the same
        // view that was checked here.
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.getToolCateSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        final WorkToolsListContract.MView view = getView();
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
    public void getToolCate(Map<String, Object> body) {
        start();
        AppWorkHelp.getToolCate(body, this);
    }
}
