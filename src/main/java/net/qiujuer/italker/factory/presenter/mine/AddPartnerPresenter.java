/*
 * Runs one build request through MineHelper, passing the presenter itself as the
 * DataSource.Callback. A BuildModel arrives in onDataLoaded and a failure message in
 * onDataNotAvailable. Each handler checks that the view still exists and then posts the view call
 * with Run.onUiAsync.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.mine.BuildModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class AddPartnerPresenter extends BasePresenter<AddPartnerContract.View> implements AddPartnerContract.Presenter, DataSource.Callback<BuildModel> {

    public AddPartnerPresenter(AddPartnerContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final BuildModel model) {
        // The view is read before posting and captured as final, so a view detached after this
        // point still receives buildSuccess. A null view drops the model.
        final AddPartnerContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.buildSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        // The failure text goes to showError unchanged, under the same null check.
        final AddPartnerContract.View view = getView();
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
    public void build(Map<String, Object> params) {
        // start() runs first, and the presenter is the callback. Repeated builds all land in the
        // same two handlers.
        start();
        MineHelper.build(params, this);
    }
}
