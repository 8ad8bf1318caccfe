/*
 * Supports a recruit-details screen: it loads the detail record and adds or deletes article
 * messages on it. Each method calls start() and then passes the params map to a helper together
 * with a ViewCallback tied to this presenter. That callback forwards the returned model to the
 * view's matching success method. Loading and adding use MineHelper; deleting uses WorkHelper.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.RecruitDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class RecruitDetailsPresenter extends BasePresenter<RecruitDetailsContract.View> implements RecruitDetailsContract.Presenter {

    public RecruitDetailsPresenter(RecruitDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getRecruitDetails(Map<String, Object> params) {
        start();
        // The params map is sent as given; which record is loaded depends entirely on the keys the
        // caller puts in it.
        MineHelper.getRecruitDetail(params, new ViewCallback<RecruitDetailModel, RecruitDetailsContract.View>(this) {
            @Override
            protected void onUi(RecruitDetailsContract.View view, RecruitDetailModel model) {
                view.getRecruitDetailsSuccess(model);
            }
        });
    }

    @Override
    public void addArticleMessage(Map<String, Object> params) {
        start();
        MineHelper.addArticleMessage(params, new ViewCallback<BaseModel, RecruitDetailsContract.View>(this) {
            @Override
            protected void onUi(RecruitDetailsContract.View view, BaseModel model) {
                view.addArticleMessageSuccess(model);
            }
        });
    }

    @Override
    public void delArticleMessage(Map<String, Object> params) {
        start();
        // The delete result is a bare BaseModel, so the view receives only the generic response,
        // not a refreshed detail record.
        WorkHelper.delArticleMessage(params, new ViewCallback<BaseModel, RecruitDetailsContract.View>(this) {
            @Override
            protected void onUi(RecruitDetailsContract.View view, BaseModel model) {
                view.delArticleMessageSuccess(model);
            }
        });
    }

}
