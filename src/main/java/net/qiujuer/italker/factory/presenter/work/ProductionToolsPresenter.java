package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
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

public class ProductionToolsPresenter extends BasePresenter<ProductionToolsContract.View> implements ProductionToolsContract.Presenter {

    public ProductionToolsPresenter(ProductionToolsContract.View view) {
        super(view);
    }

    @Override
    public void addModule(AddModuleReqModel model) {
        start();
        WorkHelper.addModule(model, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addModuleSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void getOpenList(Map<String, Object> params) {
        start();
        WorkHelper.getOpenList(params, new DataSource.Callback<OpenListModel>() {
            @Override
            public void onDataLoaded(final OpenListModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getOpenListSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void productionTools(ProductionToolsReqModel model) {
        start();
        WorkHelper.addTool(model, new DataSource.Callback<ProductionToolsModel>() {
            @Override
            public void onDataLoaded(final ProductionToolsModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.productionToolsSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void getToolDetails(Map<String, Object> params) {
        start();
        WorkHelper.getToolDetails(params, new DataSource.Callback<ToolsDetailsModel>() {
            @Override
            public void onDataLoaded(final ToolsDetailsModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getToolDetailsSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void getToolCate(Map<String, Object> params) {
        start();
        WorkHelper.getToolCate(params, new DataSource.Callback<MyToolsCateModel>() {
            @Override
            public void onDataLoaded(final MyToolsCateModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getToolCateSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void getSportsLibrary(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibrary(params, new DataSource.Callback<SportsLibraryModel>() {
            @Override
            public void onDataLoaded(final SportsLibraryModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getSportsLibrarySuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void productionWork(ProductionWorkReqModel model) {
        start();
        WorkHelper.productionWork(model, new DataSource.Callback<ProductionWorkModel>() {
            @Override
            public void onDataLoaded(final ProductionWorkModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.productionWorkSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void getWorkwarehouseDetails(Map<String, Object> params) {
        start();
        WorkHelper.getWorkwarehouseDetails(params, new DataSource.Callback<ToolsDetailsModel>() {
            @Override
            public void onDataLoaded(final ToolsDetailsModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getWorkwarehouseDetailsSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void getCategoryList(Map<String, Object> params) {
        start();
        CommonHelper.getCategoryList(params, new DataSource.Callback<CategoryListModel>() {
            @Override
            public void onDataLoaded(final CategoryListModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getCategoryListSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void getListTwo(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibraryListTwo(params, new DataSource.Callback<SecondWorkWarehouseListModel>() {
            @Override
            public void onDataLoaded(final SecondWorkWarehouseListModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getListTwoSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void getListThree(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibraryListThree(params, new DataSource.Callback<ThreeWorkWarehouseListModel>() {
            @Override
            public void onDataLoaded(final ThreeWorkWarehouseListModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getListThreeSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void updateWorkwarehouse(SportsLibraryReqModel model) {
        start();
        WorkHelper.updateWorkwarehouse(model, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.updateWorkwarehouseSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    @Override
    public void setConfigureMemberInformation(ConfigureMemberInformationReqModel model) {
        start();
        WorkHelper.setConfigureMemberInformation(model, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final ProductionToolsContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.setConfigureMemberInformationSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    private void showError(final String strRes) {
        final ProductionToolsContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(strRes);
            }
        });
    }
}
