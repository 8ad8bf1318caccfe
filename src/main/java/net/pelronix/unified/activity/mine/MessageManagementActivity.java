/*
 * Message management screen: it sets its title image and creates its presenter, but no code here
 * sends a request. Both presenter callbacks leave the screen as it is; one only closes the loading
 * dialog.
 */
package net.pelronix.unified.activity.mine;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MessageManagementModel;
import net.qiujuer.italker.factory.presenter.mine.MessageManagementContract;
import net.qiujuer.italker.factory.presenter.mine.MessageManagementPresenter;

/**
 * Description:  留言管理
 */
public class MessageManagementActivity extends PresenteActivity<MessageManagementContract.Presenter> implements MessageManagementContract.View {


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.wode_liuyanguanli);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_management;
    }

    @Override
    protected MessageManagementContract.Presenter initPresenter() {
        return new MessageManagementPresenter(this);
    }

    /**
     * Only closes the loading dialog; the returned model is not used.
     */
    @Override
    public void getNewsListSuccess(MessageManagementModel model) {
        dismissLoadingDialog();
    }

    @Override
    public void addArticleMessageSuccess(BaseModel model) {

    }
}
