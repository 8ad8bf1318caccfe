/*
 * Screen with two modes sharing one form: the isMobile flag, set through setMode by the two tab
 * texts, decides the phone hint, whether the password field shows, which SMS event is requested
 * and which presenter call submit makes. The code button validates the phone number and asks the
 * presenter to send an SMS; submit checks its inputs and sends a map with the stored login token.
 * initWidget starts in mobile mode, and only the two change callbacks finish the screen.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.UpdateAccountContract;
import net.qiujuer.italker.factory.presenter.mine.UpdateAccountPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 修改手机号 / 修改密码：两者都要短信验证码，修改密码时多一个新密码
 */
public class UpdateAccountActivity extends PresenteActivity<UpdateAccountContract.Presenter> implements UpdateAccountContract.View {
    @BindView(R.id.txt_update_mobile)
    TextView mUpdateMobile;
    @BindView(R.id.txt_update_password)
    TextView mUpdatePassword;
    @BindView(R.id.edit_phone)
    EditText mPhone;
    @BindView(R.id.edit_code)
    EditText mCode;
    @BindView(R.id.edit_password)
    EditText mPassword;

    /**
     * true: change the mobile number; false: change the password.
     */
    private boolean isMobile = true;

    public static void show(Context context) {
        context.startActivity(new Intent(context, UpdateAccountActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_update_account;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.xiugaizhanghao);
        setMode(true);
    }

    @Override
    protected UpdateAccountContract.Presenter initPresenter() {
        return new UpdateAccountPresenter(this);
    }

    @OnClick(R.id.txt_update_mobile)
    void onUpdateMobileClick() {
        setMode(true);
    }

    @OnClick(R.id.txt_update_password)
    void onUpdatePasswordClick() {
        setMode(false);
    }

    /**
     * Selected state marks the active tab; in mobile mode the password field is GONE rather than
     * invisible, so it takes no space.
     */
    private void setMode(boolean mobile) {
        isMobile = mobile;
        mUpdateMobile.setSelected(mobile);
        mUpdatePassword.setSelected(!mobile);
        mPhone.setHint(mobile ? "请输入新手机号" : "请输入手机号");
        mPassword.setVisibility(mobile ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btn_code)
    void onCodeClick() {
        String phone = mPhone.getText().toString();
        if (CheckUtil.isEmpty(phone)) {
            ToastUitl.showShort(this, "请输入手机号");
            return;
        }
        // Submit does not repeat this format check; it only checks that the phone is non-empty.
        if (CheckUtil.isNotMobileNo(phone)) {
            ToastUitl.showShort(this, "请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // The event sent follows the mode: changemobile in mobile mode, resetpwd in password mode.
        map.put("event", isMobile ? "changemobile" : "resetpwd");
        mPresenter.sendSMS(map);
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        String phone = mPhone.getText().toString();
        String code = mCode.getText().toString();
        String password = mPassword.getText().toString();
        if (CheckUtil.isEmpty(phone)) {
            ToastUitl.showShort(this, "请输入手机号");
            return;
        }
        if (CheckUtil.isEmpty(code)) {
            ToastUitl.showShort(this, "请输入验证码");
            return;
        }
        // Password is required only in password mode; in mobile mode any text left in the hidden
        // field is ignored.
        if (!isMobile && CheckUtil.isEmpty(password)) {
            ToastUitl.showShort(this, "请输入新密码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("mobile", phone);
        map.put("code", code);
        // Both calls get the same base map; only the reset request adds the password key.
        if (isMobile) {
            mPresenter.changemobile(map);
        } else {
            map.put("password", password);
            mPresenter.resetpwd(map);
        }
    }

    @Override
    public void sendSMSSuccess(BaseModel baseModel) {
        // The screen stays open after the code is sent so it can be typed in.
        dismissLoadingDialog();
        ToastUitl.showShort(this, "验证码已发送到你手机了");
    }

    @Override
    public void changemobileSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "手机号修改成功");
        finish();
    }

    @Override
    public void resetpwdSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "密码修改成功");
        finish();
    }
}
