package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SportsLibrarySearchModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class SportsLibrarySearchPresenter extends BasePresenter<SportsLibrarySearchContract.View> implements SportsLibrarySearchContract.Presenter {

    public SportsLibrarySearchPresenter(SportsLibrarySearchContract.View view) {
        super(view);
    }

    @Override
    public void getSportsLibrarySearch(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibrarySearch(params, new DataSource.Callback<SportsLibrarySearchModel>() {
            @Override
            public void onDataLoaded(final SportsLibrarySearchModel model) {
                final SportsLibrarySearchContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getSportsLibrarySearchSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void delWorkwarehouse(Map<String, Object> params) {
        start();
        WorkHelper.deleteSportsLibrary(params, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final SportsLibrarySearchContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.delWorkwarehouseSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    private void showError(final String strRes) {
        final SportsLibrarySearchContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(strRes);
            }
        });
    }
}
