/*
 * Binds an openid to a phone number. The user first requests an SMS code, then submits phone and
 * code together with the openid received at launch. Both buttons validate the phone before calling
 * the presenter. The presenter answers through sendSMSSuccess, which locks the code button behind
 * a 60-second countdown, and through bindLoginSuccess, which stores the token and routes onward.
 * onStop cancels any running countdown and restores the button, so a new code can be requested on
 * return.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.app.ActivityLifecycleManage;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.BindLoginModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.welcome.BindLoginContract;
import net.qiujuer.italker.factory.presenter.welcome.BindLoginPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 微信绑定
 */
@SuppressWarnings("ALL")
public class WeChatBindActivity extends PresenteActivity<BindLoginContract.Presenter> implements BindLoginContract.View {

    @BindView(R.id.btn_code)
    TextView mCode;
    @BindView(R.id.edit_phone)
    EditText mPhone;
    @BindView(R.id.edit_code)
    EditText mEditCode;

    private static final String OPEN_ID = "OPEN_ID";
    /**
     * Openid from the launch intent, sent unchanged as wxopenid in the bind request.
     */
    private String openId;
    /**
     * The running countdown, or null when none is running; onStop treats null as nothing to reset.
     */
    private CountDownTimer mCountDownTimer;

    public static void show(Context context, String openId) {
        Intent intent = new Intent(context, WeChatBindActivity.class);
        intent.putExtra(OPEN_ID, openId);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The openid is read only when the supplied bundle is non-null, so it can stay null.
        if (bundle != null) {
            openId = getIntent().getStringExtra(OPEN_ID);
            LogUtil.getInstance().e(openId);
        }

        return super.initArgs(bundle);
    }

    @OnClick(R.id.txt_cancel)
    void onCancelClick() {
        finish();
    }


    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        // Checks run in order: empty phone, malformed phone, empty code. The first failure shows a
        // toast and returns, so no request is sent.
        String phone = mPhone.getText().toString();
        String code = mEditCode.getText().toString();
        if (CheckUtil.isEmpty(phone)) {
            ToastUitl.showShort(this, "请输入手机号");
            return;
        }
        if (CheckUtil.isNotMobileNo(phone)) {
            ToastUitl.showShort(this, "请输入正确的手机号");
            return;
        }

        if (CheckUtil.isEmpty(code)) {
            ToastUitl.showShort(this, "请输入验证码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("wxopenid", openId);
        map.put("mobile", phone);
        map.put("captcha", code);
        mPresenter.bindLogin(map);
    }

    @OnClick(R.id.btn_code)
    void onCodeClick() {
        String phone = mPhone.getText().toString();
        if (CheckUtil.isEmpty(phone)) {
            ToastUitl.showShort(this, "请输入手机号");
            return;
        }
        if (CheckUtil.isNotMobileNo(phone)) {
            ToastUitl.showShort(this, "请输入正确的手机号");
            return;
        }
        // event "bind" tags the SMS code as one for binding. It uses the same phone checks as
        // submit.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", "bind");
        mPresenter.sendSMS(map);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_we_chat_bind;
    }

    @Override
    protected BindLoginContract.Presenter initPresenter() {
        return new BindLoginPresenter(this);
    }

    @Override
    public void bindLoginSuccess(BindLoginModel model) {
        dismissLoadingDialog();
        // An empty user name takes the info-completion branch: the token is saved with an empty
        // name and PerfectInformationActivity opens. Otherwise the token is saved with the name
        // and MainActivity opens. In both branches the account screen and this screen are
        // finished.
        if (CheckUtil.isEmpty(model.getUser_name())) {
            //跳入完善信息页面
            Account.saveToken(this, model.getToken(), "");
            Account.load(this);
            PerfectInformationActivity.show(this);
            ActivityLifecycleManage.getInstance().finishActivity(AccountActivity.class);
            finish();
        } else {
            ToastUitl.showShort(this,"绑定成功");
            //跳入主页
            Account.saveToken(this, model.getToken(), model.getUser_name());
            Account.load(this);
            MainActivity.show(this);
            ActivityLifecycleManage.getInstance().finishActivity(AccountActivity.class);
            finish();
        }
    }

    @Override
    public void sendSMSSuccess(BaseModel model) {
        dismissLoadingDialog();
        // Disables the code button at once, so no second SMS request can start while the countdown
        // runs.
        mCode.setClickable(false);
        mCode.setBackgroundResource(R.drawable.sel_btn_bg_grey_44);
        ToastUitl.showShort(this, "验证码已发送到你手机了");
        // The countdown runs 60 000 ms in 1 000 ms ticks. Integer division shows whole seconds: 59
        // 800 ms left displays 等待59.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                //显示剩余秒数
                mCode.setText(String.format("等待%s", millisUntilFinished / 1000));
                mCode.setBackgroundResource(R.drawable.sel_btn_bg_grey_44);
            }

            @Override
            public void onFinish() {
                //倒计时结束，恢复按钮
                if (WeChatBindActivity.this != null) {
                    // Restores the clickable state, theme background and original label once the
                    // full minute has passed.
                    mCode.setClickable(true);
                    mCode.setBackgroundResource(R.drawable.sel_btn_bg_theme_44);
                    mCode.setText("获取验证码");
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling on stop keeps the countdown from running while the screen is hidden. Because
        // the button is reset to its clickable theme state, returning to the screen allows an
        // immediate new request.
        if (mCountDownTimer != null) {
            mCode.setClickable(true);
            mCode.setBackgroundResource(R.drawable.sel_btn_bg_theme_44);
            mCode.setText("获取验证码");
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
