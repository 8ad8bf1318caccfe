package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SecondWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.ThreeWorkWarehouseListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class SportsLibraryPresenter extends BasePresenter<SportsLibraryContract.View> implements SportsLibraryContract.Presenter {

    public SportsLibraryPresenter(SportsLibraryContract.View view) {
        super(view);
    }

    @Override
    public void getSportsLibrary(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibrary(params, new DataSource.Callback<SportsLibraryModel>() {
            @Override
            public void onDataLoaded(final SportsLibraryModel model) {
                final SportsLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getSportsLibrarySuccess(model);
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
    public void getListTwo(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibraryListTwo(params, new DataSource.Callback<SecondWorkWarehouseListModel>() {
            @Override
            public void onDataLoaded(final SecondWorkWarehouseListModel model) {
                final SportsLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getListTwoSuccess(model);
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
    public void getListThree(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibraryListThree(params, new DataSource.Callback<ThreeWorkWarehouseListModel>() {
            @Override
            public void onDataLoaded(final ThreeWorkWarehouseListModel model) {
                final SportsLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getListThreeSuccess(model);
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
    public void deleteSportsLibrary(Map<String, Object> params) {
        start();
        WorkHelper.deleteSportsLibrary(params, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final SportsLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.deleteSportsLibrarySuccess(model);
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
    public void updateWorkwarehouseName(Map<String, Object> params) {
        start();
        WorkHelper.updateWorkwarehouseName(params, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final SportsLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.updateWorkwarehouseNameSuccess(model);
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
        final SportsLibraryContract.View view = getView();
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
