/*
 * Hosts the account screens in one container, starting on a login fragment and swapping to the
 * register/reset fragment and back each time triggerView is called. Both fragments are kept in
 * fields, so each is created once and then reused. mCurFragment records which one is showing and
 * decides the direction of the next switch.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import net.pelronix.unified.R;
import net.pelronix.unified.frags.account.LoginFragment;
import net.pelronix.unified.frags.account.RegisterFragment;
import net.qiujuer.italker.common.app.Activity;
import net.qiujuer.italker.utils.AccountTrigger;

/**
 * 账户界面：登录，以及注册/找回密码，两个 Fragment 由 triggerView 切换
 */
public class AccountActivity extends Activity implements AccountTrigger {
    /**
     * Fragment now in lay_container; triggerView compares it by identity with mLoginFragment.
     */
    private Fragment mCurFragment;
    private Fragment mLoginFragment;
    /**
     * Created on the first switch away from login, then reused on later switches.
     */
    private Fragment mRegisterFragment;

    public static void show(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Login is the first screen, and this same instance is kept for switching back.
        mCurFragment = mLoginFragment = new LoginFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.lay_container, mCurFragment)
                .commit();
    }

    /**
     * Login goes to the register/reset screen (RegisterFragment.setType was called just before),
     * the register/reset screen back to login.
     */
    @Override
    public void triggerView() {
        Fragment fragment;
        if (mCurFragment == mLoginFragment) {
            if (mRegisterFragment == null) {
                mRegisterFragment = new RegisterFragment();
            }
            fragment = mRegisterFragment;
        } else {
            fragment = mLoginFragment;
        }
        // Updated before the transaction, so the next call switches the other way.
        mCurFragment = fragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.lay_container, fragment)
                .commit();
    }
}
