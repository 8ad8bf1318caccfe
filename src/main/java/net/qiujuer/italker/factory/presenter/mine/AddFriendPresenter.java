/*
 * Looks up a friend's info and sends a friend request, both through MineHelper, for one view. Each
 * method runs start(), forwards the params map, and delivers its result through a ViewCallback's
 * onUi to the view.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.FriendInfoModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class AddFriendPresenter extends BasePresenter<AddFriendContract.View> implements AddFriendContract.Presenter {

    public AddFriendPresenter(AddFriendContract.View view) {
        super(view);
    }

    @Override
    public void getFriendInfo(Map<String, Object> params) {
        start();
        // The FriendInfoModel is passed straight to getFriendInfoSuccess.
        MineHelper.getFriendInfo(params, new ViewCallback<FriendInfoModel, AddFriendContract.View>(this) {
            @Override
            protected void onUi(AddFriendContract.View view, FriendInfoModel model) {
                view.getFriendInfoSuccess(model);
            }
        });
    }

    @Override
    public void addFriend(Map<String, Object> params) {
        start();
        // addFriend sends through MineHelper.addPartner, and the BaseModel result reaches
        // addFriendSuccess. No friend info is refetched afterwards.
        MineHelper.addPartner(params, new ViewCallback<BaseModel, AddFriendContract.View>(this) {
            @Override
            protected void onUi(AddFriendContract.View view, BaseModel model) {
                view.addFriendSuccess(model);
            }
        });
    }

}
