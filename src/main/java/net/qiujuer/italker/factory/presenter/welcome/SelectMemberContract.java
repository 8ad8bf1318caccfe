/*
 * Contract for picking a member: the presenter fetches a user list from a parameter map, and the
 * view receives it as a UserListModel on success.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface SelectMemberContract {

    interface Presenter extends BaseContract.Presenter {
        void getUserList(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void getUserListSuccess(UserListModel model);
    }
}
