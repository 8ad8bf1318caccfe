/*
 * Fetches member statistics and edits a user, both through MemberHelper, for one view. Each call
 * runs start(), passes the map as given, and delivers its model through a ViewCallback to the
 * matching success method.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.MemberStatisicsModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class MemberStatisicsPresenter extends BasePresenter<MemberStatisicsContract.View> implements MemberStatisicsContract.Presenter {

    public MemberStatisicsPresenter(MemberStatisicsContract.View view) {
        super(view);
    }

    @Override
    public void getMemberStatisics(Map<String, Object> map) {
        start();
        // The statistics model is passed to the view without processing here.
        MemberHelper.getMemberStatisics(map, new ViewCallback<MemberStatisicsModel, MemberStatisicsContract.View>(this) {
            @Override
            protected void onUi(MemberStatisicsContract.View view, MemberStatisicsModel model) {
                view.getMemberStatisicsSuccess(model);
            }
        });
    }

    @Override
    public void editUser(Map<String, Object> map) {
        start();
        // This is the same MemberHelper.editUser request used by MemberPresenter and
        // GroupNamePresenter. Here the result goes to this view's editUserSuccess, and the
        // statistics are not reloaded.
        MemberHelper.editUser(map, new ViewCallback<BaseModel, MemberStatisicsContract.View>(this) {
            @Override
            protected void onUi(MemberStatisicsContract.View view, BaseModel model) {
                view.editUserSuccess(model);
            }
        });
    }

}
