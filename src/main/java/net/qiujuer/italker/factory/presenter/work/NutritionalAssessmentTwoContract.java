/*
 * Declares a second nutritional assessment view and presenter pair with two map-driven requests.
 * One is the food usage query, whose signature matches the one in NutritionalAssessmentContract;
 * the other is an add-upload call answered with a bare BaseModel.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SelectFoodModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc:营养与评估
 */
public interface NutritionalAssessmentTwoContract {

    interface View extends BaseContract.View<Presenter> {
        //食材使用量结果
        void selectFoodSuccess(SelectFoodModel model);
        //评估方案加入加以列表
        void addUploadSuccess(BaseModel model);

    }

    interface Presenter extends BaseContract.Presenter {
        //食材使用量结果
        void selectFood(Map<String, Object> params);
        //评估方案加入加以列表
        void addUpload(Map<String, Object> params);
    }



}
