/*
 * Loads the news list and adds a message, both through MineHelper, for one view. Each method calls
 * start(), passes its params map as given, and routes its result through a ViewCallback's onUi to
 * the view.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MessageManagementModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class MessageManagementPresenter extends BasePresenter<MessageManagementContract.View> implements MessageManagementContract.Presenter {

    public MessageManagementPresenter(MessageManagementContract.View view) {
        super(view);
    }

    @Override
    public void getNewsList(Map<String, Object> params) {
        start();
        // The MessageManagementModel reaches getNewsListSuccess unchanged.
        MineHelper.getNewsList(params, new ViewCallback<MessageManagementModel, MessageManagementContract.View>(this) {
            @Override
            protected void onUi(MessageManagementContract.View view, MessageManagementModel model) {
                view.getNewsListSuccess(model);
            }
        });
    }

    @Override
    public void addArticleMessage(Map<String, Object> params) {
        start();
        // Adding a message returns a BaseModel, and the news list is not refetched afterwards.
        // This is the same request the feedback and article screens use.
        MineHelper.addArticleMessage(params, new ViewCallback<BaseModel, MessageManagementContract.View>(this) {
            @Override
            protected void onUi(MessageManagementContract.View view, BaseModel model) {
                view.addArticleMessageSuccess(model);
            }
        });
    }

}
