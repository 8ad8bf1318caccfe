/*
 * Backs a maintenance screen with two requests through WorkHelper: the cycle list and the member
 * maintenance data. Each request starts with start(), forwards the caller's map, and hands the
 * typed model to the view through a ViewCallback's onUi.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.MemberMaintenanceModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class MemberMaintainPresenter extends BasePresenter<MemberMaintainContract.View> implements MemberMaintainContract.Presenter {

    public MemberMaintainPresenter(MemberMaintainContract.View view) {
        super(view);
    }

    @Override
    public void getCycleList(Map<String, Object> map) {
        start();
        // This is the same WorkHelper.getCycleList call that MemberInfoPresenter makes. Only the
        // receiving view differs.
        WorkHelper.getCycleList(map, new ViewCallback<CycleListModel, MemberMaintainContract.View>(this) {
            @Override
            protected void onUi(MemberMaintainContract.View view, CycleListModel model) {
                view.getCycleListSuccess(model);
            }
        });
    }

    @Override
    public void getMemberMaintenance(Map<String, Object> map) {
        start();
        // The maintenance model is passed to the view as received. The two requests do not depend
        // on each other and can be issued in either order.
        WorkHelper.getMemberMaintenance(map, new ViewCallback<MemberMaintenanceModel, MemberMaintainContract.View>(this) {
            @Override
            protected void onUi(MemberMaintainContract.View view, MemberMaintenanceModel model) {
                view.getMemberMaintenanceSuccess(model);
            }
        });
    }

}
