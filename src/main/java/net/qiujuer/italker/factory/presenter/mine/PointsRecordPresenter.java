/*
 * Loads a points record list through MineHelper.getIntegralList, with the presenter itself acting
 * as the data callback. When the helper reports data or an error, the view is read once and the
 * call is dropped if it is null. Otherwise the success or error method is posted to the UI thread
 * with Run.onUiAsync.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.mine.IntegralListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class PointsRecordPresenter extends BasePresenter<PointsRecordContract.View> implements PointsRecordContract.Presenter, DataSource.Callback<IntegralListModel> {

    public PointsRecordPresenter(PointsRecordContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final IntegralListModel model) {
        // The view is read before posting so the posted action holds a fixed reference; if the
        // view is already null, neither the success nor the error is shown.
        final PointsRecordContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.getPointRecordSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        final PointsRecordContract.View view = getView();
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
    public void getPointRecord(Map<String, Object> params) {
        start();
        MineHelper.getIntegralList(params, this);
    }
}
