package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.CoachInfoModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class CategoryListPresenter extends BasePresenter<CategoryListContract.View> implements CategoryListContract.Presenter {

    public CategoryListPresenter(CategoryListContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(Map<String, Object> map, int type) {
        // The screens pick the dialog to fill by their own flag; the request needs only the map.
        start();
        CommonHelper.getCategoryList(map, new DataSource.Callback<CategoryListModel>() {
            @Override
            public void onDataLoaded(final CategoryListModel model) {
                final CategoryListContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getCategoryListSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void getCoachInfo(Map<String, Object> map) {
        start();
        MineHelper.getCoachInfo(map, new DataSource.Callback<CoachInfoModel>() {
            @Override
            public void onDataLoaded(final CoachInfoModel model) {
                final CategoryListContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getCoachInfoSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void addDelReasonable(Map<String, Object> map) {
        start();
        MineHelper.addDelReasonable(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final CategoryListContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addDelReasonableSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    private void showError(final String msg) {
        final CategoryListContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }
}
