package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.SportListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class EditExercisePrescriptionPresenter extends BasePresenter<EditExercisePrescriptionContract.View> implements EditExercisePrescriptionContract.Presenter {

    public EditExercisePrescriptionPresenter(EditExercisePrescriptionContract.View view) {
        super(view);
    }

    @Override
    public void getTool(Map<String, Object> map) {
        start();
        WorkHelper.getTool(map, new DataSource.Callback<GetToolModel>() {
            @Override
            public void onDataLoaded(final GetToolModel model) {
                final EditExercisePrescriptionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getToolSuccess(model);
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
    public void editExercisePrescription(Map<String, Object> map) {
        start();
        WorkHelper.editExercisePrescription(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final EditExercisePrescriptionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.editExercisePrescriptionSuccess(model);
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
    public void sportList(Map<String, Object> map) {
        start();
        WorkHelper.sportList(map, new DataSource.Callback<SportListModel>() {
            @Override
            public void onDataLoaded(final SportListModel model) {
                final EditExercisePrescriptionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.sportListSuccess(model);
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
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel reqModel) {
        start();
        WorkHelper.setConfigureMemberInformation(reqModel, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final EditExercisePrescriptionContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.setConfigureMemberInformationSuccess(model);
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
        final EditExercisePrescriptionContract.View view = getView();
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
