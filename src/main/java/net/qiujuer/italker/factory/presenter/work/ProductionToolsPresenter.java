/*
 * Drives a tool- and workout-production screen with twelve operations: adding modules, listing,
 * creating tools and workouts, reading tool and workwarehouse details, reading tool categories,
 * sports-library levels and general categories, updating a workwarehouse and configuring member
 * information. Every method calls start() and then one static helper, CommonHelper for
 * getCategoryList and WorkHelper for the rest, handing it a ViewCallback bound to this presenter.
 * The callback's onUi passes the typed reply to the view's success method named after the
 * presenter method. Presenter method names do not always match the helper calls behind them;
 * productionTools calls WorkHelper.addTool, for example, and getListTwo and getListThree call the
 * sports-library list helpers. The class keeps no fields, so the requests are independent of one
 * another here.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.MyToolsCateModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.req.ProductionToolsReqModel;
import net.qiujuer.italker.factory.model.req.ProductionWorkReqModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.ProductionToolsModel;
import net.qiujuer.italker.factory.model.work.ProductionWorkModel;
import net.qiujuer.italker.factory.model.work.SecondWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.ThreeWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.ToolsDetailsModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class ProductionToolsPresenter extends BasePresenter<ProductionToolsContract.View> implements ProductionToolsContract.Presenter {

    public ProductionToolsPresenter(ProductionToolsContract.View view) {
        super(view);
    }

    /**
     * The AddModuleReqModel is forwarded unchanged, and the BaseModel reply is sent to
     * addModuleSuccess.
     */
    @Override
    public void addModule(AddModuleReqModel model) {
        start();
        WorkHelper.addModule(model, new ViewCallback<BaseModel, ProductionToolsContract.View>(this) {
            // The onUi parameter model is the reply; it shadows the request parameter that has the
            // same name.
            @Override
            protected void onUi(ProductionToolsContract.View view, BaseModel model) {
                view.addModuleSuccess(model);
            }
        });
    }

    /**
     * The parameter map is forwarded unchanged, and the OpenListModel reply goes to
     * getOpenListSuccess.
     */
    @Override
    public void getOpenList(Map<String, Object> params) {
        start();
        WorkHelper.getOpenList(params, new ViewCallback<OpenListModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, OpenListModel model) {
                view.getOpenListSuccess(model);
            }
        });
    }

    /**
     * The presenter method is named productionTools, but the request goes through
     * WorkHelper.addTool and the reply arrives as a ProductionToolsModel.
     */
    @Override
    public void productionTools(ProductionToolsReqModel model) {
        start();
        WorkHelper.addTool(model, new ViewCallback<ProductionToolsModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, ProductionToolsModel model) {
                view.productionToolsSuccess(model);
            }
        });
    }

    /**
     * The reply type is ToolsDetailsModel, the same type getWorkwarehouseDetails returns, so the
     * view receives the same structure from both paths through different success methods.
     */
    @Override
    public void getToolDetails(Map<String, Object> params) {
        start();
        WorkHelper.getToolDetails(params, new ViewCallback<ToolsDetailsModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, ToolsDetailsModel model) {
                view.getToolDetailsSuccess(model);
            }
        });
    }

    /**
     * The reply is a MyToolsCateModel, which comes from the model package root rather than
     * model.work.
     */
    @Override
    public void getToolCate(Map<String, Object> params) {
        start();
        WorkHelper.getToolCate(params, new ViewCallback<MyToolsCateModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, MyToolsCateModel model) {
                view.getToolCateSuccess(model);
            }
        });
    }

    /**
     * The SportsLibraryModel reply goes to getSportsLibrarySuccess; SportsLibraryPresenter makes
     * the same helper call.
     */
    @Override
    public void getSportsLibrary(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibrary(params, new ViewCallback<SportsLibraryModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, SportsLibraryModel model) {
                view.getSportsLibrarySuccess(model);
            }
        });
    }

    /**
     * This takes a typed ProductionWorkReqModel, and unlike most writes in this class it replies
     * with a ProductionWorkModel rather than a BaseModel.
     */
    @Override
    public void productionWork(ProductionWorkReqModel model) {
        start();
        WorkHelper.productionWork(model, new ViewCallback<ProductionWorkModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, ProductionWorkModel model) {
                view.productionWorkSuccess(model);
            }
        });
    }

    /**
     * This uses a different WorkHelper call from getToolDetails but is typed with the same
     * ToolsDetailsModel reply.
     */
    @Override
    public void getWorkwarehouseDetails(Map<String, Object> params) {
        start();
        WorkHelper.getWorkwarehouseDetails(params, new ViewCallback<ToolsDetailsModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, ToolsDetailsModel model) {
                view.getWorkwarehouseDetailsSuccess(model);
            }
        });
    }

    /**
     * This is the only method here that goes through CommonHelper rather than WorkHelper.
     */
    @Override
    public void getCategoryList(Map<String, Object> params) {
        start();
        CommonHelper.getCategoryList(params, new ViewCallback<CategoryListModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, CategoryListModel model) {
                view.getCategoryListSuccess(model);
            }
        });
    }

    /**
     * The view-facing name is getListTwo, while the helper called is getSportsLibraryListTwo with
     * a SecondWorkWarehouseListModel reply.
     */
    @Override
    public void getListTwo(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibraryListTwo(params, new ViewCallback<SecondWorkWarehouseListModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, SecondWorkWarehouseListModel model) {
                view.getListTwoSuccess(model);
            }
        });
    }

    /**
     * This works like getListTwo but uses the level-three helper and replies with a
     * ThreeWorkWarehouseListModel.
     */
    @Override
    public void getListThree(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibraryListThree(params, new ViewCallback<ThreeWorkWarehouseListModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, ThreeWorkWarehouseListModel model) {
                view.getListThreeSuccess(model);
            }
        });
    }

    /**
     * This takes a SportsLibraryReqModel and replies with a BaseModel; inside onUi, model names
     * the reply, not the request.
     */
    @Override
    public void updateWorkwarehouse(SportsLibraryReqModel model) {
        start();
        WorkHelper.updateWorkwarehouse(model, new ViewCallback<BaseModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, BaseModel model) {
                view.updateWorkwarehouseSuccess(model);
            }
        });
    }

    /**
     * The ConfigureMemberInformationReqModel is forwarded unchanged, and the reply goes to
     * setConfigureMemberInformationSuccess.
     */
    @Override
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel model) {
        start();
        WorkHelper.setConfigureMemberInformation(model, new ViewCallback<BaseModel, ProductionToolsContract.View>(this) {
            @Override
            protected void onUi(ProductionToolsContract.View view, BaseModel model) {
                view.setConfigureMemberInformationSuccess(model);
            }
        });
    }

}
