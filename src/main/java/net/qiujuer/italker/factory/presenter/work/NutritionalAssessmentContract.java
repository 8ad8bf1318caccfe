/*
 * Declares the nutritional assessment view and presenter pair. The Presenter sends three requests,
 * each built from a String-keyed parameter map, and the View gets one typed result per request
 * through the method named after it plus Success.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.SelectFoodModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc:营养评估
 */
public interface NutritionalAssessmentContract {

    interface View extends BaseContract.View<Presenter> {
       //获取周期、目标列表
        void getCycleListSuccess(CycleListModel model);
        //生成饮食食谱
        void generateDietPlanSuccess(BaseModel model);
        //食材使用量结果
        void selectFoodSuccess(SelectFoodModel model);

    }

    /**
     * Every method takes a loose map, so parameter keys are not checked at compile time.
     */
    interface Presenter extends BaseContract.Presenter {
        //获取周期、目标列表
        void getCycleList(Map<String, Object> params);
        //生成饮食食谱
        void generateDietPlan(Map<String, Object> params);
        //食材使用量结果
        void selectFood(Map<String, Object> params);

    }



}
