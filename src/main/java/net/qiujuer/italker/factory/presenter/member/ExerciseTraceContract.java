/*
 * Shows a member's exercise trace and lets its pictures be deleted. getExerciseTrace yields an
 * ExerciseTraceModel and delPic a BaseModel. Both take a parameter map, and each has its own
 * success callback on the view.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.ExerciseTraceModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 运动轨迹的P层协议
 */
public interface ExerciseTraceContract {

    interface Presenter extends BaseContract.Presenter {
        //获取运动轨迹
        void getExerciseTrace(Map<String, Object> map);

        //删除图片
        void delPic(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取运动轨迹
        @SuppressWarnings("EmptyMethod")
        void getExerciseTraceSuccess(ExerciseTraceModel model);
        //删除图片
        @SuppressWarnings("EmptyMethod")
        void delPicSuccess(BaseModel model);
    }

}
