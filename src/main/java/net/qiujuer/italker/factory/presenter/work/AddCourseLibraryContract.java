/*
 * Contract for creating and working with a course library entry. Besides adding one, the presenter
 * loads an open list and a warehouse detail, posts, likes and deletes article messages, copies or
 * updates the warehouse, and adds a module. Each presenter method has one View callback with the
 * same name plus Success.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface AddCourseLibraryContract {

    interface Presenter extends BaseContract.Presenter {
        void addCourseLibrary(Map<String, Object> map);

        void getOpenList(Map<String, Object> map);

        void getWorkWarehouseDetail(Map<String, Object> map);

        void addArticleMessage(Map<String, Object> map);

        void copyWorkwarehouse(Map<String, Object> map);

        void setArticleLike(Map<String, Object> map);

        void delArticleMessage(Map<String, Object> map);

        /**
         * The module add and the warehouse update take structured request models instead of
         * parameter maps.
         */
        void addModule(AddModuleReqModel reqModel);

        void updateWorkwarehouse(SportsLibraryReqModel reqModel);
    }

    interface View extends BaseContract.View<Presenter> {

        void addCourseLibrarySuccess(BaseModel model);

        void getOpenListSuccess(OpenListModel model);

        void getWorkWarehouseDetailSuccess(WorkWarehouseDetailModel model);

        void addArticleMessageSuccess(BaseModel model);

        /**
         * A copy answers with OtherModel, while every other write call here returns a plain
         * BaseModel.
         */
        void copyWorkwarehouseSuccess(OtherModel model);

        void setArticleLikeSuccess(BaseModel model);

        void delArticleMessageSuccess(BaseModel model);

        void addModuleSuccess(BaseModel model);

        void updateWorkwarehouseSuccess(BaseModel model);
    }
}
