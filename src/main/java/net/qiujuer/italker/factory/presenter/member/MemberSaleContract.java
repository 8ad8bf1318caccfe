/*
 * Drives selling courses to a member. getCategoryList loads the course categories as a
 * CategoryListModel, getUserSale loads the applicable courses as a UserSaleModel, and userSale
 * records the sale with a BaseModel result. Each of the three presenter methods takes a parameter
 * map and has its own success callback on the view.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserSaleModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * Description: 会员购课的P层协议
 */
public interface MemberSaleContract {

    interface Presenter extends BaseContract.Presenter {
        //获取课程分类列表
        void getCategoryList(Map<String, Object> map);

        //获取适用课程
        void getUserSale(Map<String, Object> map);

        //课程销售
        void userSale(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        //获取课程分类列表
        @SuppressWarnings("EmptyMethod")
        void getCategoryListSuccess(CategoryListModel model);
        //获取适用课程
        @SuppressWarnings("EmptyMethod")
        void getUserSaleSuccess(UserSaleModel model);
        //课程销售
        @SuppressWarnings("EmptyMethod")
        void userSaleSuccess(BaseModel model);
    }

}
