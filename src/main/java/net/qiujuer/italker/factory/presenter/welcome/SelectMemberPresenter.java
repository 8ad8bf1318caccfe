/*
 * Loads a user list for selecting members: getUserList calls start() and hands the map to
 * MemberHelper.getUserList, with the presenter itself as the DataSource callback. For both loaded
 * data and error messages, the view is fetched once and the call stops if it is null. Otherwise
 * the success or showError call is posted to the UI thread with Run.onUiAsync.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class SelectMemberPresenter extends BasePresenter<SelectMemberContract.View> implements SelectMemberContract.Presenter, DataSource.Callback<UserListModel> {

    public SelectMemberPresenter(SelectMemberContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(final UserListModel model) {
        final SelectMemberContract.View view = getView();
        if (view == null)
            return;
        // Posting is asynchronous, so the view method runs after onDataLoaded has already
        // returned.
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.getUserListSuccess(model);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        final SelectMemberContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }

    @Override
    public void getUserList(Map<String, Object> map) {
        start();
        MemberHelper.getUserList(map, this);
    }
}
