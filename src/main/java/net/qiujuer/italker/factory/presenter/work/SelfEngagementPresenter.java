/*
 * Backs an appointment screen that fetches tools, lists the user's appointments and sets member
 * information, all through WorkHelper. Each method calls start() and then the helper, passing a
 * ViewCallback bound to this presenter whose onUi forwards the typed reply to the view's matching
 * success method. The class holds no fields, so the three calls are independent.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.SelfEngagementModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class SelfEngagementPresenter extends BasePresenter<SelfEngagementContract.View> implements SelfEngagementContract.Presenter {

    public SelfEngagementPresenter(SelfEngagementContract.View view) {
        super(view);
    }

    /**
     * This is the same WorkHelper.getTool call the other work presenters use, and the GetToolModel
     * reply goes to getToolSuccess.
     */
    @Override
    public void getTool(Map<String, Object> params) {
        start();
        WorkHelper.getTool(params, new ViewCallback<GetToolModel, SelfEngagementContract.View>(this) {
            @Override
            protected void onUi(SelfEngagementContract.View view, GetToolModel model) {
                view.getToolSuccess(model);
            }
        });
    }

    /**
     * The appointment list arrives as a SelfEngagementModel and is passed to
     * getMyAppointmentListSuccess unchanged.
     */
    @Override
    public void getMyAppointmentList(Map<String, Object> params) {
        start();
        WorkHelper.getMyAppointmentList(params, new ViewCallback<SelfEngagementModel, SelfEngagementContract.View>(this) {
            @Override
            protected void onUi(SelfEngagementContract.View view, SelfEngagementModel model) {
                view.getMyAppointmentListSuccess(model);
            }
        });
    }

    /**
     * The request object is forwarded as is.
     */
    @Override
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel model) {
        start();
        WorkHelper.setConfigureMemberInformation(model, new ViewCallback<BaseModel, SelfEngagementContract.View>(this) {
            // Inside onUi, model refers to the BaseModel reply because it shadows the request
            // parameter.
            @Override
            protected void onUi(SelfEngagementContract.View view, BaseModel model) {
                view.setConfigureMemberInformationSuccess(model);
            }
        });
    }

}
