/*
 * Drives a recruit list screen with two MineHelper requests: fetching the list and deleting a
 * recruit entry. Each calls start(), then the helper with a ViewCallback bound to this presenter.
 * onUi passes the RecruitListModel or BaseModel result to getRecruitListSuccess or
 * delRecruitSuccess.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.RecruitListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class RecruitListPresenter extends BasePresenter<RecruitListContract.View> implements RecruitListContract.Presenter {

    public RecruitListPresenter(RecruitListContract.View view) {
        super(view);
    }

    @Override
    public void getRecruitList(Map<String, Object> params) {
        start();
        MineHelper.getRecruitList(params, new ViewCallback<RecruitListModel, RecruitListContract.View>(this) {
            @Override
            protected void onUi(RecruitListContract.View view, RecruitListModel model) {
                view.getRecruitListSuccess(model);
            }
        });
    }

    @Override
    public void delRecruit(Map<String, Object> params) {
        start();
        // Deleting does not reload the list here; the view gets only the delete result and has to
        // refresh itself if it needs to.
        MineHelper.delRecruit(params, new ViewCallback<BaseModel, RecruitListContract.View>(this) {
            @Override
            protected void onUi(RecruitListContract.View view, BaseModel model) {
                view.delRecruitSuccess(model);
            }
        });
    }

}
