/*
 * Handles the screen built around loveLetter. It loads tool data, submits the loveLetter map and
 * saves member configuration, all through WorkHelper. Each method calls start(), forwards its
 * argument without change, and passes the typed reply from onUi to the view.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class LoveLetterPresenter extends BasePresenter<LoveLetterContract.View> implements LoveLetterContract.Presenter {

    public LoveLetterPresenter(LoveLetterContract.View view) {
        super(view);
    }

    @Override
    public void getTool(Map<String, Object> map) {
        start();
        // Loads tool data as a GetToolModel, a lookup shared with the prescription and plan
        // presenters.
        WorkHelper.getTool(map, new ViewCallback<GetToolModel, LoveLetterContract.View>(this) {
            @Override
            protected void onUi(LoveLetterContract.View view, GetToolModel model) {
                view.getToolSuccess(model);
            }
        });
    }

    @Override
    public void loveLetter(Map<String, Object> map) {
        start();
        // loveLetter sends the caller's map and reports a BaseModel to loveLetterSuccess.
        WorkHelper.loveLetter(map, new ViewCallback<BaseModel, LoveLetterContract.View>(this) {
            @Override
            protected void onUi(LoveLetterContract.View view, BaseModel model) {
                view.loveLetterSuccess(model);
            }
        });
    }

    @Override
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel reqModel) {
        start();
        // Member configuration goes as a ConfigureMemberInformationReqModel, the same request type
        // the two edit presenters send.
        WorkHelper.setConfigureMemberInformation(reqModel, new ViewCallback<BaseModel, LoveLetterContract.View>(this) {
            @Override
            protected void onUi(LoveLetterContract.View view, BaseModel model) {
                view.setConfigureMemberInformationSuccess(model);
            }
        });
    }

}
