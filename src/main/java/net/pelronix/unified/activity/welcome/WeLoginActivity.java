/*
 * Confirms a login for the openid passed at launch and routes by the result. Submitting sends the
 * openid as wxopenid to the presenter. wxLoginSuccess then opens the bind screen when no token
 * came back, the info-completion screen when a token came without a user name, and the main screen
 * otherwise. Cancel just closes this screen.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.app.ActivityLifecycleManage;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.factory.model.welcome.WxLoginModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.welcome.WxLoginContract;
import net.qiujuer.italker.factory.presenter.welcome.WxLoginPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;

/**
 * 微信登录
 */
@SuppressWarnings("ALL")
public class WeLoginActivity extends PresenteActivity<WxLoginContract.Presenter> implements WxLoginContract.View {

    private static final String OPEN_ID = "OPEN_ID";
    private String openId;

    public static void show(Context context, String openId) {
        Intent intent = new Intent(context, WeLoginActivity.class);
        intent.putExtra(OPEN_ID, openId);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // Read only when the supplied bundle is non-null; otherwise openId stays null.
            openId = getIntent().getStringExtra(OPEN_ID);
        }

        return super.initArgs(bundle);
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("wxopenid", openId);
        LogUtil.getInstance().e(map.toString());
        mPresenter.wxLogin(map);
    }

    @OnClick(R.id.txt_cancel)
    void onCancelClick() {
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_we_login;
    }

    @Override
    protected WxLoginContract.Presenter initPresenter() {
        return new WxLoginPresenter(this);
    }

    @Override
    public void wxLoginSuccess(WxLoginModel model) {
        dismissLoadingDialog();
        // With no token nothing is saved; the same openid is passed on to WeChatBindActivity to
        // link a phone.
        if (CheckUtil.isEmpty(model.getToken())) {
            WeChatBindActivity.show(this, openId);
        } else {
            // A token without a user name is saved with an empty name before the completion screen
            // opens; a token with a name is saved with that name before the main screen opens.
            if (CheckUtil.isEmpty((model.getUser_name()))) {
                //跳入完善信息页面
                Account.saveToken(this,model.getToken(),"");
                Account.load(this);
                ActivityLifecycleManage.getInstance().finishActivity(AccountActivity.class);
                PerfectInformationActivity.show(this);
            } else {
                //跳入主页
                Account.saveToken(this,model.getToken(),model.getUser_name());
                Account.load(this);
                ActivityLifecycleManage.getInstance().finishActivity(AccountActivity.class);
                MainActivity.show(this);
            }
        }
        // Runs on every branch, so this screen closes after any successful response.
        finish();
    }
}
