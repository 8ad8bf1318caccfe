/*
 * Backs a partner screen with nine parameter-map requests. Three loads return group, group member
 * and partner list models, and six changes to groups, members and friends return only a BaseModel.
 * Each request has a view callback with the same name plus a Success suffix.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.GroupListModel;
import net.qiujuer.italker.factory.model.mine.GroupMemberListModel;
import net.qiujuer.italker.factory.model.mine.PartnerListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface MyPartnerContract {

    interface View extends BaseContract.View<Presenter> {
        void getGroupListSuccess(GroupListModel groupListModel);
        void getGroupMemberListSuccess(GroupMemberListModel groupMemberListModel);
        void getPartnerListSuccess(PartnerListModel partnerListModel);
        /**
         * From here down, every callback takes a BaseModel, so none carries a refreshed list; only
         * the three list callbacks above deliver data.
         */
        void addGroupSuccess(BaseModel baseModel);
        void handleGroupSuccess(BaseModel baseModel);
        void addGroupMemberSuccess(BaseModel baseModel);
        void delGroupSuccess(BaseModel baseModel);
        void delGroupMemberSuccess(BaseModel baseModel);
        void delFriendsSuccess(BaseModel baseModel);

    }

    interface Presenter extends BaseContract.Presenter {
        void getGroupList(Map<String, Object> params);
        void getGroupMemberList(Map<String, Object> params);
        void getPartnerList(Map<String, Object> params);
        /**
         * The keys these six change requests expect in their maps are not fixed by this interface.
         */
        void addGroup(Map<String, Object> params);
         void handleGroup(Map<String, Object> params);
         void addGroupMember(Map<String, Object> params);
         void delGroup(Map<String, Object> params);
         void delGroupMember(Map<String, Object> params);
         void delFriends(Map<String, Object> params);

    }
}
