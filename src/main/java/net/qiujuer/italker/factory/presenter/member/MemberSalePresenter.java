/*
 * Supports a sale screen with three requests. It loads categories through CommonHelper, loads a
 * user's sale data through MemberHelper, and submits a sale through MemberHelper. Each method
 * calls start(), forwards its map untouched, and hands the typed result through a ViewCallback's
 * onUi to the view. The three calls share no state, so the screen chooses their order.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserSaleModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class MemberSalePresenter extends BasePresenter<MemberSaleContract.View> implements MemberSaleContract.Presenter {

    public MemberSalePresenter(MemberSaleContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(Map<String, Object> map) {
        start();
        // Categories come from the shared CommonHelper, the same call AddRecruitPresenter uses.
        CommonHelper.getCategoryList(map, new ViewCallback<CategoryListModel, MemberSaleContract.View>(this) {
            @Override
            protected void onUi(MemberSaleContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    @Override
    public void getUserSale(Map<String, Object> map) {
        start();
        // Sale data arrives as a UserSaleModel and reaches getUserSaleSuccess unchanged.
        MemberHelper.getUserSale(map, new ViewCallback<UserSaleModel, MemberSaleContract.View>(this) {
            @Override
            protected void onUi(MemberSaleContract.View view, UserSaleModel model) {
                view.getUserSaleSuccess(model);
            }
        });
    }

    @Override
    public void userSale(Map<String, Object> map) {
        start();
        // Submitting a sale returns a plain BaseModel. getUserSale is not re-requested here after
        // a sale.
        MemberHelper.userSale(map, new ViewCallback<BaseModel, MemberSaleContract.View>(this) {
            @Override
            protected void onUi(MemberSaleContract.View view, BaseModel model) {
                view.userSaleSuccess(model);
            }
        });
    }

}
