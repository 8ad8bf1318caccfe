package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class AddCourseLibraryPresenter extends BasePresenter<AddCourseLibraryContract.View> implements AddCourseLibraryContract.Presenter {

    public AddCourseLibraryPresenter(AddCourseLibraryContract.View view) {
        super(view);
    }

    @Override
    public void addCourseLibrary(Map<String, Object> map) {
        start();
        WorkHelper.addCourseLibrary(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddCourseLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addCourseLibrarySuccess(model);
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
    public void getOpenList(Map<String, Object> map) {
        start();
        WorkHelper.getOpenList(map, new DataSource.Callback<OpenListModel>() {
            @Override
            public void onDataLoaded(final OpenListModel model) {
                final AddCourseLibraryContract.View view = getView();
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
    public void getWorkWarehouseDetail(Map<String, Object> map) {
        start();
        WorkHelper.getWorkWarehouseDetail(map, new DataSource.Callback<WorkWarehouseDetailModel>() {
            @Override
            public void onDataLoaded(final WorkWarehouseDetailModel model) {
                final AddCourseLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getWorkWarehouseDetailSuccess(model);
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
    public void addArticleMessage(Map<String, Object> map) {
        start();
        MineHelper.addArticleMessage(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddCourseLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addArticleMessageSuccess(model);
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
    public void copyWorkwarehouse(Map<String, Object> map) {
        start();
        WorkHelper.copyWorkwarehouse(map, new DataSource.Callback<OtherModel>() {
            @Override
            public void onDataLoaded(final OtherModel model) {
                final AddCourseLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.copyWorkwarehouseSuccess(model);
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
    public void setArticleLike(Map<String, Object> map) {
        start();
        MineHelper.setArticleLike(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddCourseLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.setArticleLikeSuccess(model);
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
    public void delArticleMessage(Map<String, Object> map) {
        start();
        WorkHelper.delArticleMessage(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddCourseLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.delArticleMessageSuccess(model);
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
    public void addModule(AddModuleReqModel reqModel) {
        start();
        WorkHelper.addModule(reqModel, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddCourseLibraryContract.View view = getView();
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
    public void updateWorkwarehouse(SportsLibraryReqModel reqModel) {
        start();
        WorkHelper.updateWorkwarehouse(reqModel, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddCourseLibraryContract.View view = getView();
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

    private void showError(final String strRes) {
        final AddCourseLibraryContract.View view = getView();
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
