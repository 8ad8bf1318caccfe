/*
 * Handles the WeChat SDK's callbacks for this app. onCreate and onNewIntent pass each incoming
 * intent to the IWXAPI, which calls back onReq or onResp on this activity. A granted SendAuth
 * response carries a one-time code, which the presenter exchanges for an access token. On success,
 * WeLoginActivity opens with the openid and this screen closes; on an error, it just closes.
 */
package net.pelronix.unified.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.WeLoginActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.factory.model.AccessTokenModel;
import net.qiujuer.italker.factory.presenter.account.WXEntryContract;
import net.qiujuer.italker.factory.presenter.account.WXEntryPresenter;

/**
 * 微信回调：登录授权（SendAuth）的 code 换取 access_token，拿到 openid 后去微信登录页
 */
public class WXEntryActivity extends PresenteActivity<WXEntryContract.Presenter> implements IWXAPIEventHandler, WXEntryContract.View {
    /**
     * The same placeholders as the login screen's auth request; the real values belong to the
     * WeChat open platform account.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle must exist before handleIntent, which dispatches the intent's request or
        // response to this activity as the event handler.
        mApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a running instance receives another intent, setIntent makes later getIntent calls
        // return it instead of the launching one; handleIntent then dispatches it as in onCreate.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    protected WXEntryContract.Presenter initPresenter() {
        return new WXEntryPresenter(this);
    }

    /**
     * Requests sent from WeChat to the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Only a granted login goes on; a refusal, a cancel or any other answer closes this screen.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // The type is checked first because the cast on the next line is only valid for SendAuth
        // responses; a SendAuth reply with any non-OK errCode also takes the else branch.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            // "authorization_code" is the OAuth grant type for trading the code; the result comes
            // back through accessTokenSuccess or showError, and both close this screen.
            mPresenter.accessToken(APP_ID, APP_SECRET, code, "authorization_code");
        } else {
            finish();
        }
    }

    @Override
    public void accessTokenSuccess(AccessTokenModel model) {
        // The dialog is hidden before finishing so it isn't left attached to a closing window.
        dismissLoadingDialog();
        WeLoginActivity.show(this, model.getOpenid());
        finish();
    }

    @Override
    public void showError(String str) {
        // After the base class reports the error, the screen closes, so a failed exchange also
        // ends the login flow here.
        super.showError(str);
        finish();
    }
}
