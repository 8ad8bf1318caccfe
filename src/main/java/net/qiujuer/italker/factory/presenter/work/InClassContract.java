/*
 * Contract for an in-class screen: the presenter reads the cycle list, attended-class info and
 * categories, records an attended class, deletes an added action, runs isMoney and adds a module.
 * Cycle list, class info and addAttendClass have the same signatures as in FreeExdrclseContract,
 * and each of the seven methods has one success callback on the view.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.InClassReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.AttendClassInfoModel;
import net.qiujuer.italker.factory.model.work.AttendClassModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.IsMoneyModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface InClassContract {

    interface Presenter extends BaseContract.Presenter {

        void getCycleList(Map<String, Object> map);

        void getAttendClassInfo(Map<String, Object> map);

        void getCategoryList(Map<String, Object> map);

        /**
         * Recording a class and adding a module take request models; the other five calls pass
         * parameter maps.
         */
        void addAttendClass(InClassReqModel reqModel);

        void deleteAddAction(Map<String, Object> map);

        void isMoney(Map<String, Object> map);

        void addModule(AddModuleReqModel reqModel);
    }

    interface View extends BaseContract.View<Presenter> {

        void getCycleListSuccess(CycleListModel model);

        void getAttendClassInfoSuccess(AttendClassInfoModel model);

        void getCategoryListSuccess(CategoryListModel model);

        void addAttendClassSuccess(AttendClassModel model);

        void deleteAddActionSuccess(BaseModel model);

        /**
         * isMoney answers with its own IsMoneyModel rather than a BaseModel.
         */
        void isMoneySuccess(IsMoneyModel model);

        void addModuleSuccess(BaseModel model);
    }
}
