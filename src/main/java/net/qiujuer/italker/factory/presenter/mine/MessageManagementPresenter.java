package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MessageManagementModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class MessageManagementPresenter extends BasePresenter<MessageManagementContract.View> implements MessageManagementContract.Presenter {

    public MessageManagementPresenter(MessageManagementContract.View view) {
        super(view);
    }

    @Override
    public void getNewsList(Map<String, Object> params) {
        start();
        MineHelper.getNewsList(params, new DataSource.Callback<MessageManagementModel>() {
            @Override
            public void onDataLoaded(final MessageManagementModel model) {
                final MessageManagementContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.getNewsListSuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    public void addArticleMessage(Map<String, Object> params) {
        start();
        MineHelper.addArticleMessage(params, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final MessageManagementContract.View view = getView();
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
            public void onDataNotAvailable(String msg) {
                showError(msg);
            }
        });
    }

    private void showError(final String msg) {
        final MessageManagementContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }
}
