/*
 * Declares the work plan home view and presenter pair with three map-driven requests: loading the
 * home data as an IndexDataModel, deleting a work plan, and the follow-up action that generates
 * data. The delete and the follow-up both answer with a bare BaseModel.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.IndexDataModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc: 工作计划
 */
public interface WorkContract {

    interface View extends BaseContract.View<Presenter> {
        //获取工作计划首页
        void getWorkSuccess(IndexDataModel model);
        //删除工作计划
        void deleteWorkSuccess(BaseModel model);
        //点击跟进生成数据
        void  isReserveSuccess(BaseModel model);

    }

    interface Presenter extends BaseContract.Presenter {

        //获取工作计划首页
        void getWork(Map<String, Object> params);
        //删除工作计划
        void deleteWork(Map<String, Object> params);
        //点击跟进生成数据
        void isReserve(Map<String, Object> params);
    }



}
