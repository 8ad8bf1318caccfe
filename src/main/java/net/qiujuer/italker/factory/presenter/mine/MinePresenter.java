/*
 * Fetches the current user's info through MineHelper.getMyInfo, with the presenter itself as the
 * DataSource.Callback. A MyInfoModel arrives in onDataLoaded and a failure message in
 * onDataNotAvailable. Each is posted to the view with Run.onUiAsync once the view is confirmed
 * non-null.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.mine.MyInfoModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter, DataSource.Callback<MyInfoModel> {

    public MinePresenter(MineContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final MyInfoModel model) {
        // The view is read once and captured as final, so a detach after this check does not stop
        // getMyInfoSuccess. A null view discards the model.
        final MineContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.getMyInfoSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        // Failures go to showError with the message unchanged, under the same null check.
        final MineContract.View view = getView();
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
    public void getMyInfo(Map<String, Object> params) {
        // start() is called before the request, and the presenter is the receiver of the result.
        start();
        MineHelper.getMyInfo(params, this);
    }
}
