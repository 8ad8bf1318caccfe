package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SelectFoodModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class NutritionalAssessmentTwoPresenter extends BasePresenter<NutritionalAssessmentTwoContract.View> implements NutritionalAssessmentTwoContract.Presenter {

    public NutritionalAssessmentTwoPresenter(NutritionalAssessmentTwoContract.View view) {
        super(view);
    }

    @Override
    public void selectFood(Map<String, Object> params) {
        start();
        WorkHelper.selectFood(params, new DataSource.Callback<SelectFoodModel>() {
            @Override
            public void onDataLoaded(final SelectFoodModel model) {
                final NutritionalAssessmentTwoContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.selectFoodSuccess(model);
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
    public void addUpload(Map<String, Object> params) {
        start();
        WorkHelper.addUpload(params, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final NutritionalAssessmentTwoContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addUploadSuccess(model);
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
        final NutritionalAssessmentTwoContract.View view = getView();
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
