/*
 * Backs a pre-sale evaluation screen: it loads a list, fetches and copies tools, sets member
 * information and submits the evaluation, all through WorkHelper. Each method calls start(),
 * passes either a map or a request model to the helper along with a ViewCallback bound to this
 * presenter, and that callback's onUi forwards the typed reply to the view's success method of the
 * same name. The presenter holds no state, so its methods can be called in any order.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class PreSaleEvaluationPresenter extends BasePresenter<PreSaleEvaluationContract.View> implements PreSaleEvaluationContract.Presenter {

    public PreSaleEvaluationPresenter(PreSaleEvaluationContract.View view) {
        super(view);
    }

    /**
     * The parameters are passed to WorkHelper.getOpenList unchanged, and the reply goes to
     * getOpenListSuccess.
     */
    @Override
    public void getOpenList(Map<String, Object> params) {
        start();
        WorkHelper.getOpenList(params, new ViewCallback<OpenListModel, PreSaleEvaluationContract.View>(this) {
            @Override
            protected void onUi(PreSaleEvaluationContract.View view, OpenListModel model) {
                view.getOpenListSuccess(model);
            }
        });
    }

    /**
     * This is the same tool lookup used by other work presenters; the GetToolModel reply reaches
     * the view unmodified.
     */
    @Override
    public void getTool(Map<String, Object> params) {
        start();
        WorkHelper.getTool(params, new ViewCallback<GetToolModel, PreSaleEvaluationContract.View>(this) {
            @Override
            protected void onUi(PreSaleEvaluationContract.View view, GetToolModel model) {
                view.getToolSuccess(model);
            }
        });
    }

    /**
     * The request object goes to the helper as is, so any field validation has to happen before
     * this call.
     */
    @Override
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel model) {
        start();
        WorkHelper.setConfigureMemberInformation(model, new ViewCallback<BaseModel, PreSaleEvaluationContract.View>(this) {
            // Within onUi, model is the BaseModel reply, which hides the request parameter of the
            // same name.
            @Override
            protected void onUi(PreSaleEvaluationContract.View view, BaseModel model) {
                view.setConfigureMemberInformationSuccess(model);
            }
        });
    }

    /**
     * The copy reply is typed as OtherModel, unlike the BaseModel replies of the configure and
     * submit calls.
     */
    @Override
    public void copyTool(Map<String, Object> params) {
        start();
        WorkHelper.copyTool(params, new ViewCallback<OtherModel, PreSaleEvaluationContract.View>(this) {
            @Override
            protected void onUi(PreSaleEvaluationContract.View view, OtherModel model) {
                view.copyToolSuccess(model);
            }
        });
    }

    /**
     * This submits the evaluation map and calls preSaleEvaluationSuccess with the BaseModel reply.
     */
    @Override
    public void preSaleEvaluation(Map<String, Object> params) {
        start();
        WorkHelper.preSaleEvaluation(params, new ViewCallback<BaseModel, PreSaleEvaluationContract.View>(this) {
            @Override
            protected void onUi(PreSaleEvaluationContract.View view, BaseModel model) {
                view.preSaleEvaluationSuccess(model);
            }
        });
    }

}
