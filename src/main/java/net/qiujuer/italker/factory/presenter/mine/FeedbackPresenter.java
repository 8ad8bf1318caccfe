/*
 * Reads feedback and adds or deletes feedback messages for one view. Reading and adding go through
 * MineHelper, and deleting goes through WorkHelper. Every method calls start(), forwards the
 * params map, and routes its result through a ViewCallback's onUi to the view's matching success
 * method.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.FeedbackModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
    }

    @Override
    public void getFeedback(Map<String, Object> params) {
        start();
        // The FeedbackModel is handed to getFeedbackSuccess as received.
        MineHelper.getFeedback(params, new ViewCallback<FeedbackModel, FeedbackContract.View>(this) {
            @Override
            protected void onUi(FeedbackContract.View view, FeedbackModel model) {
                view.getFeedbackSuccess(model);
            }
        });
    }

    @Override
    public void addArticleMessage(Map<String, Object> params) {
        start();
        // This is the same MineHelper.addArticleMessage request used by the learning-centre and
        // message screens. It returns a BaseModel, and the feedback is not re-requested here.
        MineHelper.addArticleMessage(params, new ViewCallback<BaseModel, FeedbackContract.View>(this) {
            @Override
            protected void onUi(FeedbackContract.View view, BaseModel model) {
                view.addArticleMessageSuccess(model);
            }
        });
    }

    @Override
    public void delArticleMessage(Map<String, Object> params) {
        start();
        // Deletion goes through WorkHelper, not MineHelper. The view gets only the BaseModel
        // result.
        WorkHelper.delArticleMessage(params, new ViewCallback<BaseModel, FeedbackContract.View>(this) {
            @Override
            protected void onUi(FeedbackContract.View view, BaseModel model) {
                view.delArticleMessageSuccess(model);
            }
        });
    }

}
