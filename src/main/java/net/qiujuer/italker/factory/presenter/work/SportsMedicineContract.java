/*
 * Declares the sports medicine view and presenter pair: seven article requests covering the open
 * list, detail, like, adding and deleting comments, copying to the user's tool library, and
 * updating. The methods match SportsLibraryDiscussionContract name for name and type for type,
 * except that this contract has no category lookup.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface SportsMedicineContract {

    interface View extends BaseContract.View<Presenter> {
        //获取公开工具库列表
        void getOpenListSuccess(OpenListModel model);

        //获取文章详情
        void getWorkWarehouseDetailSuccess(WorkWarehouseDetailModel model);

        //点赞
        void setArticleLikeSuccess(BaseModel model);

        //评论
        void addArticleMessageSuccess(BaseModel model);

        //删除评论
        void delArticleMessageSuccess(BaseModel model);

        //复制到我的工具库
        void copyWorkwarehouseSuccess(OtherModel model);

        //文章更新
        void updateWorkwarehouseSuccess(BaseModel model);

    }

    /**
     * Six methods take String-keyed maps; updateWorkwarehouse alone takes a SportsLibraryReqModel.
     * Each result comes back through the View method of the same name plus Success.
     */
    interface Presenter extends BaseContract.Presenter {
        //获取公开工具库列表
        void getOpenList(Map<String, Object> params);

        //获取文章详情
        void getWorkWarehouseDetail(Map<String, Object> params);

        //点赞
        void setArticleLike(Map<String, Object> params);

        //评论
        void addArticleMessage(Map<String, Object> params);

        //删除评论
        void delArticleMessage(Map<String, Object> params);

        //复制到我的工具库
        void copyWorkwarehouse(Map<String, Object> params);

        //文章更新
        void updateWorkwarehouse(SportsLibraryReqModel model);
    }



}
