/*
 * Shows and edits the signed-in user's settings: four on/off switches, a three-way class-type
 * choice and five percentage fields, plus rows that open agreements, change the mobile number,
 * send feedback, log out or delete the account. The MyInfoModel given to show arrives through
 * initArgs and is copied into the widgets in initWidget before any listener is attached. After
 * that, each user change builds a map with the login token and the one changed key and passes it
 * to the presenter's setting call, which answers through settingSuccess. Logout and confirmed
 * deletion both end by emptying the stored token, finishing all activities and opening
 * AccountActivity.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.WebActivity;
import net.pelronix.unified.activity.welcome.AccountActivity;
import net.pelronix.unified.app.ActivityLifecycleManage;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.EditTextListener;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MyInfoModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.SettingContract;
import net.qiujuer.italker.factory.presenter.mine.SettingPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 个人-设置
 */
public class SettingActivity extends PresenteActivity<SettingContract.Presenter> implements SettingContract.View {

    /**
     * Extra key under which show stores the model and initArgs reads it back, so both sides must
     * use the same key.
     */
    private static final String MODEL = "MODEL";
    @BindView(R.id.txt_version)
    TextView mVersion;
    @BindView(R.id.switch_message)
    SwitchCompat mMessage;
    @BindView(R.id.switch_integral)
    SwitchCompat mIntegral;
    @BindView(R.id.switch_member)
    SwitchCompat mMember;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.rb3)
    RadioButton mRb3;
    @BindView(R.id.switch_comment)
    SwitchCompat mComment;
    @BindView(R.id.txt_discount)
    net.qiujuer.italker.common.widget.EditTextListener mDiscount;
    @BindView(R.id.txt_routine_discount)
    net.qiujuer.italker.common.widget.EditTextListener mRoutineDiscount;
    @BindView(R.id.txt_characteristic_discount)
    net.qiujuer.italker.common.widget.EditTextListener mCharacteristicDiscount;
    @BindView(R.id.txt_custom_discount)
    net.qiujuer.italker.common.widget.EditTextListener mCustomDiscount;
    @BindView(R.id.txt_free_discount)
    net.qiujuer.italker.common.widget.EditTextListener mFreeDiscount;

    /**
     * Settings snapshot from the caller; null when the activity was started without the extra, in
     * which case the widgets keep their layout defaults.
     */
    private MyInfoModel model;

    /**
     * Entry point for callers. The model is packed as a serializable extra so that initArgs can
     * restore it with getSerializable and a cast.
     */
    public static void show(Context context, MyInfoModel model) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra(MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The model is read only when extras exist. Otherwise it stays null and initWidget skips
        // the whole population block.
        if (bundle != null) {
            model = (MyInfoModel) bundle.getSerializable(MODEL);
        }
        // Returns the superclass result unchanged, so whether the arguments are accepted is
        // decided there.
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.shezhi);

        // The widgets are populated before the listeners below are attached, so these setChecked
        // calls do not send any setting request back to the server.
        if (model != null) {
            // Only the value 1 counts as on; 2, 0 or any other value leaves the switch off.
            mMessage.setChecked(model.getIs_message() == 1 ? true : false);
            mComment.setChecked(model.getIs_comment() == 1 ? true : false);
            mIntegral.setChecked(model.getIs_integral() == 1 ? true : false);
            mMember.setChecked(model.getIs_appointment_course() == 1 ? true : false);
            mDiscount.setText(model.getDiscount());
            mRoutineDiscount.setText(model.getRoutine_discount());
            mCharacteristicDiscount.setText(model.getCharacteristic_discount());
            mCustomDiscount.setText(model.getCustom_discount());
            mFreeDiscount.setText(model.getFree_lessons_discount());

            // A value of 1 selects rb1 and 2 selects rb2; anything else, for example 0 or 3, falls
            // through to rb3.
            if (model.getAttend_class_type() == 1) {
                mRb1.setChecked(true);
            } else if (model.getAttend_class_type() == 2) {
                mRb2.setChecked(true);
            } else {
                mRb3.setChecked(true);
            }
        }

        mMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each request carries the token plus only the one changed key. Switches send the
                // string "1" when turned on and "2" when turned off, which is not the same as the
                // model's check, where only 1 means on.
                Map<String, Object> params = new HashMap<>();
                params.put("token", Account.getToken());
                params.put("is_message", isChecked ? "1" : "2");
                mPresenter.setting(params);
            }
        });

        mComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Map<String, Object> params = new HashMap<>();
                params.put("token", Account.getToken());
                params.put("is_comment", isChecked ? "1" : "2");
                mPresenter.setting(params);
            }
        });

        mIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Map<String, Object> params = new HashMap<>();
                params.put("token", Account.getToken());
                params.put("is_integral", isChecked ? "1" : "2");
                mPresenter.setting(params);
            }
        });

        mMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Map<String, Object> params = new HashMap<>();
                params.put("token", Account.getToken());
                params.put("is_appointment_course", isChecked ? "1" : "2");
                mPresenter.setting(params);
            }
        });

        // Fires on each selection change after setup and turns the checked id back into the 1/2/3
        // code that initWidget read from the model.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Starts at 1, so an id outside the three buttons still sends type 1. Unlike the
                // switches, the type is sent as an Integer, not a string.
                int type = 1;
                switch (checkedId) {
                    case R.id.rb1:
                        type = 1;
                        break;
                    case R.id.rb2:
                        type = 2;
                        break;
                    case R.id.rb3:
                        type = 3;
                        break;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("token", Account.getToken());
                params.put("attend_class_type", type);
                mPresenter.setting(params);
            }
        });

        // When the field's KeyImeChange callback fires, the field drops focus and the callback
        // returns true to mark the key as handled. The same pattern repeats for the other four
        // discount fields.
        mDiscount.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                mDiscount.clearFocus();
                return true;
            }
        });
        mRoutineDiscount.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                mRoutineDiscount.clearFocus();
                return true;
            }
        });
        mCharacteristicDiscount.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                mCharacteristicDiscount.clearFocus();
                return true;
            }
        });
        mCustomDiscount.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                mCustomDiscount.clearFocus();
                return true;
            }
        });
        mFreeDiscount.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                mFreeDiscount.clearFocus();
                return true;
            }
        });

        // Fires on an editor action from the keyboard. Blank input shows a prompt toast and sends
        // nothing; otherwise the raw text is sent unparsed under the discount key. Returning false
        // leaves the default action handling in place. The four listeners below differ only in the
        // request key.
        mDiscount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String discount = v.getText().toString();
                if (CheckUtil.isEmpty(discount)) {
                    ToastUitl.showShort(SettingActivity.this, "请输入销售提成百分比");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", Account.getToken());
                    params.put("discount", discount);
                    mPresenter.setting(params);
                }
                return false;
            }
        });

        mRoutineDiscount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String discount = v.getText().toString();
                if (CheckUtil.isEmpty(discount)) {
                    ToastUitl.showShort(SettingActivity.this, "请输入销售提成百分比");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", Account.getToken());
                    params.put("routine_discount", discount);
                    mPresenter.setting(params);
                }
                return false;
            }
        });

        mCharacteristicDiscount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String discount = v.getText().toString();
                if (CheckUtil.isEmpty(discount)) {
                    ToastUitl.showShort(SettingActivity.this, "请输入销售提成百分比");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", Account.getToken());
                    params.put("characteristic_discount", discount);
                    mPresenter.setting(params);
                }
                return false;
            }
        });

        mCustomDiscount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String discount = v.getText().toString();
                if (CheckUtil.isEmpty(discount)) {
                    ToastUitl.showShort(SettingActivity.this, "请输入销售提成百分比");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", Account.getToken());
                    params.put("custom_discount", discount);
                    mPresenter.setting(params);
                }
                return false;
            }
        });

        mFreeDiscount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String discount = v.getText().toString();
                if (CheckUtil.isEmpty(discount)) {
                    ToastUitl.showShort(SettingActivity.this, "请输入销售提成百分比");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", Account.getToken());
                    params.put("free_lessons_discount", discount);
                    mPresenter.setting(params);
                }
                return false;
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingContract.Presenter initPresenter() {
        // The activity passes itself as the view, so results come back through settingSuccess and
        // deluserSuccess.
        return new SettingPresenter(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @OnClick(R.id.txt_version)
    void onVersionClick() {

    }

    @OnClick(R.id.txt_register_ag)
    void onRegisterClick() {
        WebActivity.show(this, 1);
    }

    @OnClick(R.id.txt_update_mobile)
    void onUpdateMobileClick() {
        UpdateAccountActivity.show(this);
    }

    @OnClick(R.id.txt_feedback)
    void onFeedbackClick() {
        FeedbackActivity.show(this);
    }

    @OnClick(R.id.txt_about)
    void onAboutClick() {
        WebActivity.show(this, 3);
    }

    /**
     * The token and counter are cleared and Account is reloaded first. Then every activity tracked
     * by ActivityLifecycleManage is finished, and AccountActivity is started last from this
     * activity's context.
     */
    @OnClick(R.id.txt_quit)
    void onQuitClick() {
        Account.saveToken(this, "", "");
        Account.setNum(this, 0);
        Account.load(this);
        ActivityLifecycleManage.getInstance().finishAllActivity();
        AccountActivity.show(SettingActivity.this);
    }

    /**
     * Builds a confirmation dialog from dialog_delete, replaces its content text with the deletion
     * notice and wires its two buttons. Nothing is sent unless the user confirms.
     */
    @OnClick(R.id.txt_zhu)
    void onSelSuer() {
        BaseDialog baseDialog = new BaseDialog(SettingActivity.this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        TextView iv_content = baseDialog.findViewById(R.id.iv_content);
        // Removes gravity so the long multi-line notice uses default placement instead of whatever
        // the layout sets.
        iv_content.setGravity(Gravity.NO_GRAVITY);
        iv_content.setText("注销帐号说明\n\n" +
                "账号注销操作完成后:\n\n" +
                "1.点击注销确定，将使您无法使用“木梯管家”及相关互联网产品全线产品或服务。\n\n" +
                "2.您将自愿确认放弃账号下的所有个人权益，包括但不限于积分、添加专业内容。\n\n" +
                "3.绑定的手机号/第三方关联授权账号将会在注销后完成解绑。解绑后可再次注册新的木梯管家账号。");
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        // The dialog is dismissed before the request goes out. The deletion request carries only
        // the token, and the outcome arrives in deluserSuccess.
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("token", Account.getToken());
                mPresenter.deluser(params);
            }
        });
        baseDialog.show();
    }

    @OnClick(R.id.txt_privacy_ag)
    void onPrivacyClick() {
        WebActivity.show(this, 2);
    }

    @OnClick(R.id.txt_clear_cache)
    void onClearCacheClick() {
        ToastUitl.showShort(this, "清除成功");
    }

    @OnClick(R.id.txt_disclaimers)
    void onDisclaimersClick() {
        WebActivity.show(this, 4);
    }

    /**
     * Called by the presenter after a single setting has been saved. The same toast serves every
     * field.
     */
    @Override
    public void settingSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "修改成功");
    }

    /**
     * Runs the same cleanup sequence as onQuitClick once the server confirms deletion, so the
     * stored token is emptied and the user lands on AccountActivity.
     */
    @Override
    public void deluserSuccess(BaseModel model) {
        ToastUitl.showShort(this, "注销成功");
        Account.saveToken(this, "", "");
        Account.setNum(this, 0);
        Account.load(this);
        ActivityLifecycleManage.getInstance().finishAllActivity();
        AccountActivity.show(SettingActivity.this);
    }
}
