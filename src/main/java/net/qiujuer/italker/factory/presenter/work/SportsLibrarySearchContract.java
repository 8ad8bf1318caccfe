/*
 * Declares the sports library search view and presenter pair: a search request answered with a
 * SportsLibrarySearchModel and a tool package delete answered with a bare BaseModel. Both take
 * String-keyed maps, and the delete signature matches ToolsListContract.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SportsLibrarySearchModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc:运动库搜索
 */
public interface SportsLibrarySearchContract {

    interface View extends BaseContract.View<Presenter> {

        //运动库搜索
        void getSportsLibrarySearchSuccess(SportsLibrarySearchModel model);
        //删除工具包
        void delWorkwarehouseSuccess(BaseModel model);
    }

    interface Presenter extends BaseContract.Presenter {

        //运动库搜索
        void getSportsLibrarySearch(Map<String, Object> params);
        //删除工具包
        void delWorkwarehouse(Map<String, Object> params);
    }



}
