package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class AddRecruitPresenter extends BasePresenter<AddRecruitContract.View> implements AddRecruitContract.Presenter {

    public AddRecruitPresenter(AddRecruitContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(Map<String, Object> params) {
        start();
        CommonHelper.getCategoryList(params, new DataSource.Callback<CategoryListModel>() {
            @Override
            public void onDataLoaded(final CategoryListModel model) {
                final AddRecruitContract.View view = getView();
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
    public void addRecruit(Map<String, Object> params) {
        start();
        MineHelper.addRecruit(params, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddRecruitContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addRecruitSuccess(model);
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
        final AddRecruitContract.View view = getView();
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
