/*
 * One screen serves both registration and password reset, chosen by the static type that
 * LoginFragment sets before switching views: 1 means reset, anything else means register. The code
 * button validates the phone and asks the RegisterPresenter for an SMS with event resetpwd or
 * register. On success it locks for a 60-second countdown, which onStop cancels and resets. Submit
 * checks phone, password, code and the agreement radio, then sends one mobile/code/password map to
 * changePassword or register. Success saves the token through Account and closes the activity,
 * opening PerfectInformationActivity after registration or MainActivity after a reset. A reset
 * with a user name also sets the phone as JPush alias.
 */
package net.pelronix.unified.frags.account;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.activity.WebActivity;
import net.pelronix.unified.activity.welcome.PerfectInformationActivity;
import net.pelronix.unified.base.PresenterFragment;
import net.qiujuer.genius.ui.widget.Button;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.ChangePasswordModel;
import net.qiujuer.italker.factory.model.welcome.LoginModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.account.RegisterContract;
import net.qiujuer.italker.factory.presenter.account.RegisterPresenter;
import net.qiujuer.italker.utils.AccountTrigger;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 注册的界面实现
 */
public class RegisterFragment extends PresenterFragment<RegisterContract.Presenter> implements RegisterContract.View {

    private static final int MSG_SET_ALIAS = 1001;

    private AccountTrigger mAccountTrigger;

    private CountDownTimer mCountDownTimer;

    @BindView(R.id.edit_code)
    EditText mEditCode;

    @BindView(R.id.edit_phone)
    EditText mPhone;

    @BindView(R.id.edit_password)
    EditText mPassword;

    @BindView(R.id.btn_code)
    TextView mCode;

    @BindView(R.id.btn_submit)
    Button mSubmit;

    @BindView(R.id.radio)
    RadioButton mRadio;

    /**
     * Static, so the value outlives any single instance and stays until the next setType call; it
     * defaults to 1, the reset flow.
     */
    private static int type = 1;

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        RegisterFragment.type = type;
    }

    public RegisterFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mAccountTrigger = (AccountTrigger) context;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected RegisterContract.Presenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void registerSuccess(LoginModel model) {
        dismissLoadingDialog();
        // A new account is saved with an empty user name, and the profile screen opens next.
        Account.saveToken(getContext(), model.getUserinfo().getToken(),"");
        Account.load(getContext());
        PerfectInformationActivity.show(getContext());
        getActivity().finish();
    }

    @Override
    public void sendSMSSuccess(BaseModel model) {
        dismissLoadingDialog();
        // The code button stays unclickable until the countdown finishes or onStop resets it.
        mCode.setClickable(false);
        mCode.setBackgroundResource(R.drawable.sel_btn_bg_grey_44);
        ToastUitl.showShort(getContext(), "验证码已发送到你手机了");
        // 60000 ms in 1000 ms ticks; with 42500 ms left the label reads 等待42 because integer
        // division drops the fraction.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCode.setText(String.format("等待%s", millisUntilFinished / 1000));
                mCode.setBackgroundResource(R.drawable.sel_btn_bg_grey_44);
            }

            @Override
            public void onFinish() {
                // onFinish can fire after the fragment leaves its host; views are touched only
                // while a context is attached.
                if (getContext() != null) {
                    mCode.setClickable(true);
                    mCode.setBackgroundResource(R.drawable.sel_btn_bg_theme_44);
                    mCode.setText("获取验证码");
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void changePasswordSuccess(ChangePasswordModel model) {
        dismissLoadingDialog();
        // A reset with no user name goes straight to MainActivity without an alias; only a named
        // account registers the phone as alias.
        if (CheckUtil.isEmpty(model.getUser_name())){
            Account.saveToken(getContext(), model.getToken(),"");
            Account.load(getContext());
            MainActivity.show(getContext());
            getActivity().finish();
        }else {
            Account.saveToken(getContext(), model.getToken(), model.getUser_name());
            Account.load(getContext());
            // The alias is read from the phone field at success time, not from the value sent with
            // the request.
            setAlias(mPhone.getText().toString());
            MainActivity.show(getContext());
            getActivity().finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null timer means no countdown is running; otherwise the button is restored at once
        // instead of waiting for onFinish, and the timer is dropped.
        if (mCountDownTimer != null) {
            mCode.setClickable(true);
            mCode.setBackgroundResource(R.drawable.sel_btn_bg_theme_44);
            mCode.setText("获取验证码");
            this.mCountDownTimer.cancel();
            this.mCountDownTimer = null;
        }
    }

    @OnClick(R.id.rightBtn)
    void onRightClick() {
        MainActivity.show(getContext());
    }


    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        String phone = mPhone.getText().toString();
        String password = mPassword.getText().toString();
        String code = mEditCode.getText().toString();
        if (CheckUtil.isEmpty(phone)) {
            ToastUitl.showShort(getContext(), "请输入手机号");
            return;
        }

        // The format check runs only after the empty check, so an empty field gets the first
        // message instead.
        if (CheckUtil.isNotMobileNo(phone)) {
            ToastUitl.showShort(getContext(), "请输入正确的手机号");
            return;
        }

        if (CheckUtil.isEmpty(password)) {
            ToastUitl.showShort(getContext(), "请输入密码");
            return;
        }

        if (CheckUtil.isEmpty(code)) {
            ToastUitl.showShort(getContext(), "请输入验证码");
            return;
        }

        // All four field checks pass before the agreement is checked; without it nothing is sent.
        if (!mRadio.isChecked()) {
            ToastUitl.showShort(getContext(), "请先同意协议");
        } else {
            // type 1 sends the map to changePassword; both branches build the same three keys and
            // differ only in the presenter call.
            if (type == 1){
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("code", code);
                map.put("password", password);
                mPresenter.changePassword(map);
            }else {
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("code", code);
                map.put("password", password);
                mPresenter.register(map);
            }

        }
    }

    @OnClick(R.id.txt_register_ag)
    void onRegisterClick() {
        WebActivity.show(getContext(), 1);
    }

    @OnClick(R.id.txt_privacy_ag)
    void onPrivacyClick() {
        WebActivity.show(getContext(), 2);
    }

    @OnClick(R.id.radio)
    void onRadioClick() {
        // A click always leaves the radio checked; this handler never unchecks it.
        mRadio.setChecked(true);
    }

    @OnClick(R.id.btn_code)
    void onCodeClick() {
        String phone = mPhone.getText().toString();
        if (CheckUtil.isEmpty(phone)) {
            ToastUitl.showShort(getContext(), "请输入手机号");
            return;
        }
        if (CheckUtil.isNotMobileNo(phone)) {
            ToastUitl.showShort(getContext(), "请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // The event value tells the SMS request which flow the code is for, matching the branch
        // onSubmitClick takes for the same type.
        if (type == 1){
            map.put("event", "resetpwd");
        }else {
            map.put("event", "register");
        }
        LogUtil.getInstance().e(map.toString());
        mPresenter.sendSMS(map);
    }

    @OnClick(R.id.im_back)
    void onBackClick() {
        // Returns to the login view through the host activity; type keeps its current value.
        mAccountTrigger.triggerView();
    }

    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Here the context check comes before msg.obj is read, so a detached fragment
                    // drops the alias request untouched.
                    if (getContext() == null) {
                        break;
                    }
                    final String alias = (String) msg.obj;
                    final Set<String> tags = new HashSet<>();
                    tags.clear();
                    tags.add(alias);
                    JPushInterface.setAliasAndTags(getContext(), alias, tags, mAliasCallback);
                    break;
            }
            return false;
        }
    });

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogUtil.getInstance().e("Set tag and alias success");
                    break;
                case 6002:
                    LogUtil.getInstance().e("Failed to set alias and tags due to timeout. Try again after 60s.");
                    // Re-posts the same alias after 60000 ms each time JPush answers 6002.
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
}
