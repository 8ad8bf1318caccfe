/*
 * Declares the sales and maintenance record view and presenter pair. A category lookup and a
 * record list are both sent as parameter maps, and a new work record is sent as a typed
 * RecordSalesMaintenanceReqModel. Each request has a same-named Success callback, and adding a
 * record answers with only a BaseModel.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.RecordSalesMaintenanceReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.WorkRecordListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc: 记录销售与维护
 */
public interface RecordSalesMaintenanceContract {

    interface View extends BaseContract.View<Presenter> {
        //占位分类获取
        void getCategoryListSuccess(CategoryListModel model);
        //工作记录
        void addWorkRecordSuccess(BaseModel model);
        //工作记录列表
        void getWorkRecordListSuccess(WorkRecordListModel model);

    }

    interface Presenter extends BaseContract.Presenter {
        //占位分类获取
        void getCategoryList(Map<String, Object> params);
        //工作记录
        void addWorkRecord(RecordSalesMaintenanceReqModel model);
        //工作记录列表
        void  getWorkRecordList(Map<String, Object> params);
    }



}
