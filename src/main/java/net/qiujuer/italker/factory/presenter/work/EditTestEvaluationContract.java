/*
 * Contract for a test evaluation editor that only reads: it loads a warehouse detail and an open
 * list from parameter maps and hands each typed model to its own view callback.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface EditTestEvaluationContract {

    interface Presenter extends BaseContract.Presenter {
        void getWorkWarehouseDetail(Map<String, Object> map);

        void getOpenList(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {

        void getWorkWarehouseDetailSuccess(WorkWarehouseDetailModel model);

        void getOpenListSuccess(OpenListModel model);
    }
}
