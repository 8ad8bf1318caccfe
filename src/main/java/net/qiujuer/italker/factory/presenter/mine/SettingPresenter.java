/*
 * Sends two settings requests through MineHelper: setting, which calls MineHelper.set, and
 * deluser. Both call start(), forward the params map unchanged and use a ViewCallback bound to
 * this presenter to pass the BaseModel result to the view's success method.
 */
package net.qiujuer.italker.factory.presenter.mine;

import java.util.Map;

import net.qiujuer.italker.factory.help.MineHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public void setting(Map<String, Object> params) {
        start();
        MineHelper.set(params, new ViewCallback<BaseModel, SettingContract.View>(this) {
            @Override
            protected void onUi(SettingContract.View view, BaseModel model) {
                view.settingSuccess(model);
            }
        });
    }

    @Override
    public void deluser(Map<String, Object> params) {
        start();
        // Both requests share the same result type, so the view tells them apart only by which
        // success method is called.
        MineHelper.deluser(params, new ViewCallback<BaseModel, SettingContract.View>(this) {
            @Override
            protected void onUi(SettingContract.View view, BaseModel model) {
                view.deluserSuccess(model);
            }
        });
    }

}
