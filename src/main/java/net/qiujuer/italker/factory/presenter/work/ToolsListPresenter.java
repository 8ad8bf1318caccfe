/*
 * Loads a tool list and deletes an entry for one list screen. Each of the two methods calls
 * start(), passes its parameter map to WorkHelper and, in onUi, forwards the reply to the matching
 * success method of the view.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.ToolsListModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class ToolsListPresenter extends BasePresenter<ToolsListContract.View> implements ToolsListContract.Presenter {

    public ToolsListPresenter(ToolsListContract.View view) {
        super(view);
    }

    @Override
    public void getToolsList(Map<String, Object> params) {
        start();
        WorkHelper.getToolList(params, new ViewCallback<ToolsListModel, ToolsListContract.View>(this) {
            @Override
            protected void onUi(ToolsListContract.View view, ToolsListModel model) {
                view.getToolsListSuccess(model);
            }
        });
    }

    @Override
    public void delWorkwarehouse(Map<String, Object> params) {
        start();
        // The view's delWorkwarehouse maps to WorkHelper.deleteSportsLibrary. The reply is a bare
        // BaseModel rather than a refreshed list, so any change to the rows shown is left to the
        // view.
        WorkHelper.deleteSportsLibrary(params, new ViewCallback<BaseModel, ToolsListContract.View>(this) {
            @Override
            protected void onUi(ToolsListContract.View view, BaseModel model) {
                view.delWorkwarehouseSuccess(model);
            }
        });
    }

}
