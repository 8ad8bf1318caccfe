/*
 * Handles a physical-test screen that lists items, fetches and copies tools, configures member
 * information, adds modules, loads categories and submits a test. Every method follows one
 * pattern: it calls start(), calls a static helper with either a parameter map or a request model,
 * and passes a ViewCallback bound to this presenter. The callback's onUi forwards the reply model
 * to the view method with the matching name. Category lookups go through CommonHelper and every
 * other request goes through WorkHelper. The presenter has no fields of its own, so calls do not
 * depend on one another's order.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class PhysicalTestPresenter extends BasePresenter<PhysicalTestContract.View> implements PhysicalTestContract.Presenter {

    public PhysicalTestPresenter(PhysicalTestContract.View view) {
        super(view);
    }

    /**
     * The parameter map is passed to the helper unchanged, and the OpenListModel reply goes
     * straight to getOpenListSuccess.
     */
    @Override
    public void getOpenList(Map<String, Object> params) {
        start();
        WorkHelper.getOpenList(params, new ViewCallback<OpenListModel, PhysicalTestContract.View>(this) {
            @Override
            protected void onUi(PhysicalTestContract.View view, OpenListModel model) {
                view.getOpenListSuccess(model);
            }
        });
    }

    /**
     * The GetToolModel reply is passed to the view without being checked or filtered here.
     */
    @Override
    public void getTool(Map<String, Object> params) {
        start();
        WorkHelper.getTool(params, new ViewCallback<GetToolModel, PhysicalTestContract.View>(this) {
            @Override
            protected void onUi(PhysicalTestContract.View view, GetToolModel model) {
                view.getToolSuccess(model);
            }
        });
    }

    /**
     * This takes a typed request object instead of a map, so the fields that are sent are defined
     * by ConfigureMemberInformationReqModel.
     */
    @Override
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel model) {
        start();
        WorkHelper.setConfigureMemberInformation(model, new ViewCallback<BaseModel, PhysicalTestContract.View>(this) {
            // Inside onUi, the name model refers to the BaseModel reply because it shadows the
            // request parameter of the enclosing method, so any code added here cannot reach the
            // request by that name.
            @Override
            protected void onUi(PhysicalTestContract.View view, BaseModel model) {
                view.setConfigureMemberInformationSuccess(model);
            }
        });
    }

    /**
     * The request object is forwarded unchanged; as in setConfigureMemberInformation, the onUi
     * parameter shadows it.
     */
    @Override
    public void addModule(AddModuleReqModel model) {
        start();
        WorkHelper.addModule(model, new ViewCallback<BaseModel, PhysicalTestContract.View>(this) {
            @Override
            protected void onUi(PhysicalTestContract.View view, BaseModel model) {
                view.addModuleSuccess(model);
            }
        });
    }

    /**
     * A copy request replies with OtherModel rather than BaseModel, so the view's copyToolSuccess
     * receives whatever extra data that type holds.
     */
    @Override
    public void copyTool(Map<String, Object> params) {
        start();
        WorkHelper.copyTool(params, new ViewCallback<OtherModel, PhysicalTestContract.View>(this) {
            @Override
            protected void onUi(PhysicalTestContract.View view, OtherModel model) {
                view.copyToolSuccess(model);
            }
        });
    }

    /**
     * This is the only request in this class routed through CommonHelper instead of WorkHelper;
     * the callback handling is the same.
     */
    @Override
    public void getCategoryList(Map<String, Object> params) {
        start();
        CommonHelper.getCategoryList(params, new ViewCallback<CategoryListModel, PhysicalTestContract.View>(this) {
            @Override
            protected void onUi(PhysicalTestContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    /**
     * This submits the test through WorkHelper.physicalTest and reports completion to the view
     * with the plain BaseModel reply.
     */
    @Override
    public void physicalTest(Map<String, Object> params) {
        start();
        WorkHelper.physicalTest(params, new ViewCallback<BaseModel, PhysicalTestContract.View>(this) {
            @Override
            protected void onUi(PhysicalTestContract.View view, BaseModel model) {
                view.physicalTestSuccess(model);
            }
        });
    }

}
