package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.ExerciseTraceModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class ExerciseTracePresenter extends BasePresenter<ExerciseTraceContract.View> implements ExerciseTraceContract.Presenter {

    public ExerciseTracePresenter(ExerciseTraceContract.View view) {
        super(view);
    }

    @Override
    public void getExerciseTrace(Map<String, Object> map) {
        start();
        MemberHelper.getExerciseTrace(map, new DataSource.Callback<ExerciseTraceModel>() {
            @Override
            public void onDataLoaded(final ExerciseTraceModel model) {
                final ExerciseTraceContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getExerciseTraceSuccess(model);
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
    public void delPic(Map<String, Object> map) {
        start();
        MemberHelper.delModelPic(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final ExerciseTraceContract.View view = getView();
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
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    private void showError(final String msg) {
        final ExerciseTraceContract.View view = getView();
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
