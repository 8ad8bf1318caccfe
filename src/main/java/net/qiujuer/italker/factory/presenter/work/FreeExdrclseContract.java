/*
 * Contract for an attend-class flow: the presenter records an attended class, posts an article
 * message, and loads the cycle list and attended-class info, with one success callback on the view
 * per request.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.InClassReqModel;
import net.qiujuer.italker.factory.model.work.AttendClassInfoModel;
import net.qiujuer.italker.factory.model.work.AttendClassModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface FreeExdrclseContract {

    interface Presenter extends BaseContract.Presenter {

        /**
         * Recording the class takes an InClassReqModel and answers with an AttendClassModel rather
         * than a BaseModel.
         */
        void addAttendClass(InClassReqModel reqModel);

        void addArticleMessage(Map<String, Object> map);

        void getCycleList(Map<String, Object> map);

        void getAttendClassInfo(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void addAttendClassSuccess(AttendClassModel model);

        void addArticleMessageSuccess(BaseModel model);

        void getCycleListSuccess(CycleListModel model);

        void getAttendClassInfoSuccess(AttendClassInfoModel model);
    }
}
