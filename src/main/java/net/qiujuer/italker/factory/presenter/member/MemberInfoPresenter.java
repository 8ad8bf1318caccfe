/*
 * Gives one view two independent requests: a member's info through MemberHelper and a cycle list
 * through WorkHelper. Each request calls start(), forwards the map untouched, and delivers its
 * typed model through a ViewCallback to the view's matching success method.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.member.UserInfoModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class MemberInfoPresenter extends BasePresenter<MemberInfoContract.View> implements MemberInfoContract.Presenter {

    public MemberInfoPresenter(MemberInfoContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo(Map<String, Object> map) {
        start();
        // The UserInfoModel is passed straight to getUserInfoSuccess. Nothing here caches it for
        // the cycle request.
        MemberHelper.getUserInfo(map, new ViewCallback<UserInfoModel, MemberInfoContract.View>(this) {
            @Override
            protected void onUi(MemberInfoContract.View view, UserInfoModel model) {
                view.getUserInfoSuccess(model);
            }
        });
    }

    @Override
    public void getCycleList(Map<String, Object> map) {
        start();
        // Cycle lists come from WorkHelper, not MemberHelper. MemberMaintainPresenter issues the
        // same call with its own view.
        WorkHelper.getCycleList(map, new ViewCallback<CycleListModel, MemberInfoContract.View>(this) {
            @Override
            protected void onUi(MemberInfoContract.View view, CycleListModel model) {
                view.getCycleListSuccess(model);
            }
        });
    }

}
