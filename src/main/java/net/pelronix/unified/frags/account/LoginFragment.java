/*
 * Login screen. It checks that phone and password are filled in, sends them to a LoginPresenter as
 * an account/password map, and on success stores the returned token through Account. A response
 * with no user name leads to PerfectInformationActivity; otherwise the user goes to MainActivity.
 * The phone typed at submit time is kept in mobile. After a login with a user name it becomes a
 * JPush alias and tag, set through mHandler, and a timeout result re-posts the request 60 seconds
 * later. The reset-password and register links first set RegisterFragment's static type, then ask
 * the host activity (cast to AccountTrigger in onAttach) to swap views.
 */
package net.pelronix.unified.frags.account;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.PerfectInformationActivity;
import net.pelronix.unified.base.PresenterFragment;
import net.qiujuer.italker.factory.model.welcome.LoginModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.account.LoginContract;
import net.qiujuer.italker.factory.presenter.account.LoginPresenter;
import net.qiujuer.italker.utils.AccountTrigger;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 登录界面的实现
 */
public class LoginFragment extends PresenterFragment<LoginContract.Presenter> implements LoginContract.View {

    /**
     * What-code of the only message mHandler handles; onDestroy removes pending messages by this
     * code.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private AccountTrigger mAccountTrigger;

    @BindView(R.id.edit_phone)
    EditText mPhone;

    @BindView(R.id.edit_password)
    EditText mPassword;

    /**
     * Phone copied from the form when login is submitted, later read by loginSuccess as the push
     * alias; starts empty.
     */
    private String mobile = "";

    public LoginFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement AccountTrigger, or this cast throws ClassCastException
        // when the fragment attaches.
        this.mAccountTrigger = (AccountTrigger) context;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void loginSuccess(LoginModel model) {
        dismissLoadingDialog();
        // An empty user name in the response marks a profile that is not filled in, so the token
        // is saved with an empty name and no push alias is set.
        if (CheckUtil.isEmpty(model.getUserinfo().getUser_name())){
            Account.saveToken(getContext(), model.getUserinfo().getToken(),"");
            Account.load(getContext());
            PerfectInformationActivity.show(getContext());
        }else {
            Account.saveToken(getContext(), model.getUserinfo().getToken(), model.getUserinfo().getUser_name());
            Account.load(getContext());
            // mobile holds the phone from onSubmitClick, so the alias is the number the user
            // logged in with.
            setAlias(mobile);
            MainActivity.show(getContext());
            // Only this branch closes the host activity; after PerfectInformationActivity opens,
            // the login activity stays.
            getActivity().finish();
        }
    }

    @OnClick(R.id.im_wechat)
    void onWeChatClick() {
        // Sends a WeChat authorization request with user-info scope; the reply is not handled in
        // this fragment, and without the WeChat app only a toast is shown.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        if (iwxapi != null && iwxapi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            iwxapi.sendReq(req);

        } else
            ToastUitl.showShort(getContext(), "请先安装微信客户端");
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        String phone = mPhone.getText().toString();
        String password = mPassword.getText().toString();
        if (CheckUtil.isEmpty(phone)) {
            ToastUitl.showShort(getContext(), "请输入手机号");
            return;
        }

        if (CheckUtil.isEmpty(password)) {
            ToastUitl.showShort(getContext(), "请输入密码");
            return;
        }
        // mobile is updated only after both empty checks pass, so a rejected attempt leaves the
        // previous value.
        Map<String, Object> map = new HashMap<>();
        mobile = phone;
        map.put("account", phone);
        map.put("password", password);
        mPresenter.login(map);
    }

    @OnClick(R.id.txt_password)
    void onPasswordClick() {
        // setType must run before triggerView, because RegisterFragment reads the static type to
        // choose password reset (1) or registration (2).
        RegisterFragment.setType(1);
        mAccountTrigger.triggerView();
    }

    @OnClick(R.id.txt_register)
    void onRegisterClick() {
        RegisterFragment.setType(2);
        mAccountTrigger.triggerView();
    }

    /**
     * Handler on the looper of the thread that builds the fragment; each MSG_SET_ALIAS message
     * carries the alias string in obj.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    final String alias = (String) msg.obj;
                    // The tag set holds just the alias, so the alias is also the only tag.
                    final Set<String> tags = new HashSet<>();
                    tags.clear();
                    tags.add(alias);
                    // A delayed retry can fire after the fragment has detached; with no context
                    // the request is dropped.
                    if (getContext() == null) {
                        break;
                    }
                    JPushInterface.setAliasAndTags(getContext(), alias, tags, mAliasCallback);
                    break;
            }
            // Returning false lets Handler's own handleMessage run too, which does nothing here.
            return false;
        }
    });

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // 0 is success and 6002 is retried; any other code is only logged and no further
            // attempt is made.
            switch (code) {
                case 0:
                    LogUtil.getInstance().e("Set tag and alias success");
                    break;
                case 6002:
                    LogUtil.getInstance().e("Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 1000 * 60 = 60000 ms; the retry repeats for as long as each attempt answers
                    // 6002.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    LogUtil.getInstance().e("Failed with errorCode = " + code);

            }
        }
    };

    private void setAlias(final String alias) {
        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    public void onDestroy() {
        // Drops pending and delayed alias messages so a retry does not reach JPush after the
        // fragment is destroyed.
        mHandler.removeMessages(MSG_SET_ALIAS);
        super.onDestroy();
    }
}
