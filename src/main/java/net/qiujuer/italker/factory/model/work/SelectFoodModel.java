/*
 * Wraps one list of NutritionalAssessmentReqModel.FoodBean items, reusing the request model's food
 * type so the same objects can pass between this holder and that request.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

import net.qiujuer.italker.factory.model.req.NutritionalAssessmentReqModel;

public class SelectFoodModel {

    private List<NutritionalAssessmentReqModel.FoodBean> list;

    public List<NutritionalAssessmentReqModel.FoodBean> getList() {
        return list;
    }

    public void setList(List<NutritionalAssessmentReqModel.FoodBean> list) {
        this.list = list;
    }


}
