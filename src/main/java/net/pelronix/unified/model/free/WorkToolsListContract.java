/*
 * MVP contract for the tool list screen, where the presenter loads categories and the view
 * receives the model.
 */
package net.pelronix.unified.model.free;

import java.util.Map;

import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * 工具列表界面
 */

public interface WorkToolsListContract {
    interface Presenter extends BaseContract.Presenter {
        /**
         * Takes the form fields to send with the category request.
         */
        void getToolCate(Map<String, Object> body);
    }

    interface MView extends BaseContract.View<Presenter> {
        /**
         * Called with the loaded category model once the request succeeds.
         */
        void getToolCateSuccess(ToolsCateModel model);


    }
}
