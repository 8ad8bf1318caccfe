/*
 * Declares group list and partner list loads that reuse the GroupListModel and PartnerListModel
 * types named in MyPartnerContract, but without that contract's add, handle or delete operations.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.model.mine.GroupListModel;
import net.qiujuer.italker.factory.model.mine.PartnerListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface TeamNameContract {

    interface View extends BaseContract.View<Presenter> {
        void getGroupListSuccess(GroupListModel groupListModel);
        void getPartnerListSuccess(PartnerListModel partnerListModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void getGroupList(Map<String, Object> params);
        void getPartnerList(Map<String, Object> params);
    }
}
