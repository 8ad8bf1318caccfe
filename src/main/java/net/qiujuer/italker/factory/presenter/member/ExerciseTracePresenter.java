/*
 * Requests a member's exercise trace and deletes a picture, both through MemberHelper. Each
 * request passes the caller's parameter map as given. Each result goes to an anonymous
 * ViewCallback, whose onUi hands the model to the matching success method on the view.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.ExerciseTraceModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class ExerciseTracePresenter extends BasePresenter<ExerciseTraceContract.View> implements ExerciseTraceContract.Presenter {

    /**
     * The view is stored by BasePresenter. Each ViewCallback below is built with this presenter so
     * it can reach that view when the result arrives.
     */
    public ExerciseTracePresenter(ExerciseTraceContract.View view) {
        super(view);
    }

    @Override
    public void getExerciseTrace(Map<String, Object> map) {
        // start() is called before every request. The exercise-trace model is passed to the view
        // as received, with nothing read or changed here.
        start();
        MemberHelper.getExerciseTrace(map, new ViewCallback<ExerciseTraceModel, ExerciseTraceContract.View>(this) {
            @Override
            protected void onUi(ExerciseTraceContract.View view, ExerciseTraceModel model) {
                view.getExerciseTraceSuccess(model);
            }
        });
    }

    @Override
    public void delPic(Map<String, Object> map) {
        // Deletion goes through MemberHelper.delModelPic and returns a plain BaseModel. No trace
        // reload follows here, so the view must request one itself if it needs one.
        start();
        MemberHelper.delModelPic(map, new ViewCallback<BaseModel, ExerciseTraceContract.View>(this) {
            @Override
            protected void onUi(ExerciseTraceContract.View view, BaseModel model) {
                view.delPicSuccess(model);
            }
        });
    }

}
