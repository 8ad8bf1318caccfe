/*
 * Declares the tool list view and presenter pair. A map-driven tool list request is answered with
 * a ToolsListModel, and a work warehouse delete is answered with a bare BaseModel, using the same
 * delete signature as SportsLibrarySearchContract.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.ToolsListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc: 工具列表
 */
public interface ToolsListContract {

    interface View extends BaseContract.View<Presenter> {
        //工具列表
        void getToolsListSuccess(ToolsListModel model);
        //删除工作仓库
        void delWorkwarehouseSuccess(BaseModel model);
    }

    interface Presenter extends BaseContract.Presenter {
        //工具列表
        void getToolsList(Map<String, Object> params);
        //删除工作仓库
        void delWorkwarehouse(Map<String, Object> params);
    }



}
