package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.MemberStatisicsModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class MemberStatisicsPresenter extends BasePresenter<MemberStatisicsContract.View> implements MemberStatisicsContract.Presenter {

    public MemberStatisicsPresenter(MemberStatisicsContract.View view) {
        super(view);
    }

    @Override
    public void getMemberStatisics(Map<String, Object> map) {
        start();
        MemberHelper.getMemberStatisics(map, new DataSource.Callback<MemberStatisicsModel>() {
            @Override
            public void onDataLoaded(final MemberStatisicsModel model) {
                final MemberStatisicsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getMemberStatisicsSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void editUser(Map<String, Object> map) {
        start();
        MemberHelper.editUser(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final MemberStatisicsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.editUserSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    private void showError(final String msg) {
        final MemberStatisicsContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }
}
