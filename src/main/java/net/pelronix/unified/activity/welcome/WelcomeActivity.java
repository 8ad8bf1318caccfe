/*
 * Shows a launch screen whose background depends on screen shape, then either asks for privacy
 * consent or waits two seconds before routing the user. initWidget reads the stored privacy value:
 * 0 opens a consent dialog that cannot be cancelled, whose exit button closes the screen and whose
 * enter button stores consent and starts the timer; any other value starts the timer at once. The
 * timer's onFinish opens MainActivity or AccountActivity depending on Account.isLogin, initializes
 * JPush and finishes this activity. onStop and onRestart cancel and restart the countdown, so the
 * route is never taken while the screen is hidden.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.activity.WebActivity;
import net.pelronix.unified.util.TextUtils;
import net.qiujuer.italker.common.app.Activity;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.utils.StatusBarUtil;

public class WelcomeActivity extends Activity {
    @BindView(R.id.iv_welcome)
    ImageView mWelcome;
    private CountDownTimer mCountDownTimer;
    /**
     * Set whenever onStop cancels an existing timer; onRestart reads it to decide whether to start
     * a fresh countdown, and clears it.
     */
    private boolean mTimerCancelled;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The background is picked from the height-to-width ratio, using the alternate artwork
        // when the ratio is 2 or more.
        if ((float) ScreenUtil.getScreenHeight() / ScreenUtil.getScreenWidth() >= 2) {
            mWelcome.setBackgroundResource(R.mipmap.qidongye_two);
        } else {
            mWelcome.setBackgroundResource(R.mipmap.qidongye);
        }
        // A value of 0 means consent has not been stored; the countdown, and with it navigation
        // and JPush setup, starts only once consent is given.
        if (Account.getPrivacy() == 0) {
            showDialog();
        } else {
            setTime();
        }
    }

    void showDialog() {
        BaseDialog baseDialog = new BaseDialog(WelcomeActivity.this) {
            @Override
            public int getLayoutResId() {
                return R.layout.activity_privacy_policy;
            }
        };
        baseDialog.setCanCancel(false);
        StatusBarUtil.setStatusBarColor(WelcomeActivity.this, R.color.white);
        baseDialog.setWidthPercent((float) 0.8);
        baseDialog.setHeightPercent((float) 0.4);
        TextView tv_content = baseDialog.findViewById(R.id.tv_content);
        // The three bracketed labels become tappable in tv_content; the listener maps ids 0, 1 and
        // 2 to WebActivity codes 1, 2 and 4.
        TextUtils.getBuilder().click(WelcomeActivity.this.getResources().getString(R.string.company_partner_protocol), getResources().getColor(R.color.theme_color), new TextUtils.OnClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    case 0:
                        //注册协议
                        WebActivity.show(WelcomeActivity.this, 1);

                        break;
                    case 1:
                        //隐私协议
                        WebActivity.show(WelcomeActivity.this, 2);

                        break;
                    case 2:
                        //免责声明
                        WebActivity.show(WelcomeActivity.this, 4);

                        break;

                }
            }
        }, "《注册协议》", "《隐私协议》","《免责声明》")
                .checkBox(WelcomeActivity.this, tv_content, new TextUtils.OnImageClickListener() {
                    @Override
                    public void onChecked() {

                    }

                    @Override
                    public void onUnChecked() {

                    }
                })
                .clickInto(tv_content);
        // Without LinkMovementMethod the clickable spans in tv_content would not receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        baseDialog.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                WelcomeActivity.this.finish();
            }
        });
        baseDialog.findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                // Storing 1 makes later launches skip this dialog and go straight to setTime.
                Account.setPrivacy(WelcomeActivity.this, 1);
                Account.load(WelcomeActivity.this);
                setTime();
            }
        });
        baseDialog.show();
    }

    private void setTime() {
        // Runs for 2000 ms; the 1000 ms tick interval has no visible effect because onTick is
        // empty.
        mCountDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (Account.isLogin()) {
                    //已登录跳转首页
                    MainActivity.show(WelcomeActivity.this);
                } else {
                    //未登录跳转登录页面
                    AccountActivity.show(WelcomeActivity.this);
                }
                // JPush is started here rather than at launch, so it runs only after consent is
                // stored.
                JPushInterface.setDebugMode(true);
                JPushInterface.init(WelcomeActivity.this);
                WelcomeActivity.this.finish();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timer is null while the consent dialog is up, so stopping then leaves
        // mTimerCancelled false and onRestart starts nothing, leaving the dialog in place.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
            mTimerCancelled = true;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The restarted countdown is a full 2 seconds: leaving at 1.5 s and coming back waits
        // another 2 s, not the remaining 0.5 s.
        if (mTimerCancelled) {
            mTimerCancelled = false;
            setTime();
        }
    }

    /**
     * 跳转到应用通知设置。
     */
    public static void openNotificationSettingsForApp(Context context) {
        // Puts the package under both the app_package key and the android.provider key, plus the
        // app uid, so the settings screen can find the app across platform releases that read
        // different keys.
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());

        context.startActivity(intent);
    }
}
