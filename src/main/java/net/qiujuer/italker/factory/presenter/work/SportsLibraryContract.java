/*
 * Declares the sports library view and presenter pair: fetching the library and its second- and
 * third-level warehouse lists, deleting a tool package under a warehouse, and renaming a
 * warehouse. All five requests take String-keyed maps, and each has a same-named Success callback.
 * The library and the two list levels reuse the model types of ProductionToolsContract, and the
 * delete and rename calls return only a BaseModel.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SecondWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.ThreeWorkWarehouseListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc: 运动库
 */
public interface SportsLibraryContract {

    interface View extends BaseContract.View<Presenter> {
        //获得运动库列表
        void getSportsLibrarySuccess(SportsLibraryModel model);

        //工作仓库二级列表
        void getListTwoSuccess(SecondWorkWarehouseListModel model);

        //工作仓库三级列表
        void getListThreeSuccess(ThreeWorkWarehouseListModel model);

        //删除仓库下的工具包
        void deleteSportsLibrarySuccess(BaseModel model);

        //修改仓库名字
        void updateWorkwarehouseNameSuccess(BaseModel model);

    }

    interface Presenter extends BaseContract.Presenter {
        //获得运动库列表
        void  getSportsLibrary(Map<String, Object> params);
        //工作仓库二级列表
        void getListTwo(Map<String, Object> params);
        //工作仓库三级列表
        void getListThree(Map<String, Object> params);
        //删除仓库下的工具包
        void  deleteSportsLibrary(Map<String, Object> params);
        //修改仓库名字
        void  updateWorkwarehouseName(Map<String, Object> params);

    }



}
