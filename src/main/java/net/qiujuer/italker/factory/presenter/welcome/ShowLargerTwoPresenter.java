/*
 * Sends the same picture-delete request as the other large-picture presenter,
 * WelcomeHelper.delPic, for a second view contract. The presenter is its own DataSource callback.
 * On data or error it reads the view once, returns early when the view is null, and otherwise
 * posts delPicSuccess or showError to the UI thread with Run.onUiAsync.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WelcomeHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class ShowLargerTwoPresenter extends BasePresenter<ShowLargerTwoContract.View> implements ShowLargerTwoContract.Presenter, DataSource.Callback<BaseModel> {

    public ShowLargerTwoPresenter(ShowLargerTwoContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final BaseModel model) {
        final ShowLargerTwoContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.delPicSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        final ShowLargerTwoContract.View view = getView();
        // With a null view the error message is dropped, not kept for a view attached later.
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
    public void delPic(Map<String, Object> map) {
        start();
        WelcomeHelper.delPic(map, this);
    }
}
