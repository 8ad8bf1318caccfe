/*
 * Contract for a prescription demo screen that shares seven of its nine requests with
 * AddCourseLibraryContract: open list, warehouse detail, posting and deleting article messages,
 * likes, and copying and updating the warehouse. It adds sport list and tool reads. Each presenter
 * method pairs with a View callback of the same name plus Success.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.SportListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface ExercisePrescriptionDemoContract {

    interface Presenter extends BaseContract.Presenter {

        void getOpenList(Map<String, Object> map);

        void addArticleMessage(Map<String, Object> map);

        void getWorkWarehouseDetail(Map<String, Object> map);

        void copyWorkwarehouse(Map<String, Object> map);

        void setArticleLike(Map<String, Object> map);

        void delArticleMessage(Map<String, Object> map);

        /**
         * The warehouse update is the only call that takes a request model; the rest pass
         * parameter maps.
         */
        void updateWorkwarehouse(SportsLibraryReqModel reqModel);

        void sportList(Map<String, Object> map);

        void getTool(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void getOpenListSuccess(OpenListModel model);

        void addArticleMessageSuccess(BaseModel model);

        void getWorkWarehouseDetailSuccess(WorkWarehouseDetailModel model);

        /**
         * Copying answers with OtherModel, not BaseModel.
         */
        void copyWorkwarehouseSuccess(OtherModel model);

        void setArticleLikeSuccess(BaseModel model);

        void delArticleMessageSuccess(BaseModel model);

        void updateWorkwarehouseSuccess(BaseModel model);

        void sportListSuccess(SportListModel model);

        void getToolSuccess(GetToolModel model);
    }
}
