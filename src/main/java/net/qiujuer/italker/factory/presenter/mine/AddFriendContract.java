/*
 * Pairs a view with a presenter for a friend screen. The presenter offers a lookup and an add
 * request, each taking a loosely typed parameter map, and the view declares one success callback
 * per request.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.FriendInfoModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface AddFriendContract {

    interface View extends BaseContract.View<Presenter> {
        void getFriendInfoSuccess(FriendInfoModel friendInfoModel);
        /**
         * The add result arrives only as a plain BaseModel, so it carries no friend data.
         */
        void addFriendSuccess(BaseModel baseModel);

    }

    interface Presenter extends BaseContract.Presenter {
        void getFriendInfo(Map<String, Object> params);
        void addFriend(Map<String, Object> params);

    }
}
