/*
 * Hosts three bottom-navigation tabs and an arc menu with a dimming mask. initWidget registers one
 * fragment tab per navigation item id with NavHelper, and every navigation selection is routed
 * through onNavigationItemSelected into NavHelper.performClickMenu. initData then triggers the
 * home item and wires up the arc menu. Opening the arc menu hides the navigation bar and fades the
 * mask in through show(); a close click, a mask tap or picking an item reverses this through
 * hide() or dismissArcMenuView, all coordinated by the shared isShowing flag.
 */
package net.pelronix.unified;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.pelronix.unified.activity.mine.AddPartnerActivity;
import net.pelronix.unified.activity.work.AddWorkActivity;
import net.pelronix.unified.app.ActivityLifecycleManage;
import net.pelronix.unified.app.NavHelper;
import net.pelronix.unified.frags.main.MemberFragment;
import net.pelronix.unified.frags.main.MineFragment;
import net.pelronix.unified.frags.main.WorkFragment;
import net.pelronix.unified.weight.custom.YArcMenuView;
import net.qiujuer.italker.common.app.Activity;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.StatusBarUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 应用主界面，管理工作、会员、我的三个页面
 */
public class MainActivity extends Activity
        implements BottomNavigationView.OnNavigationItemSelectedListener,
        NavHelper.OnTabChangedListener<Integer> {

    @BindView(R.id.lay_container)
    FrameLayout mContainer;
    @BindView(R.id.navigation)
    BottomNavigationView mNavigation;
    @BindView(R.id.arc_menu)
    YArcMenuView mArcMenuView;
    @BindView(R.id.mask_view)
    View maskView;

    private NavHelper<Integer> mNavHelper;
    /**
     * Tab code read from the TYPE extra in onNewIntent: 0 selects home, 1 selects the member tab,
     * and any other value leaves the current tab as it is.
     */
    private int type = 0;
    public static final String TYPE = "TYPE";

    /**
     * Time of the last unconsumed back press. It starts at 0, so the first press always shows the
     * toast, because the current time minus 0 exceeds 2000.
     */
    private long mSaveTime;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * The extra added here is read back by onNewIntent to pick the tab.
     */
    public static void show(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to 0 when the extra is absent, so an intent built by show(Context) also lands
        // on home.
        this.type = intent.getIntExtra(TYPE, 0);
        if (mNavigation != null) {
            Menu menu = mNavigation.getMenu();
            if (type == 0) {
                // performIdentifierAction fires the navigation listener, which swaps the fragment.
                // setSelectedItemId moves the highlighted item to match.
                menu.performIdentifierAction(R.id.action_home, 0);
                mNavigation.setSelectedItemId(R.id.action_home);
            } else if (type == 1) {
                menu.performIdentifierAction(R.id.action_group, 0);
                mNavigation.setSelectedItemId(R.id.action_group);
            }
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarColor(this, R.color.white);

        ViewGroup.LayoutParams layoutParams = mNavigation.getLayoutParams();
        // Example: on a 1080px-wide screen at density 3, the width is 1080 − 270 = 810px.
        layoutParams.width = ScreenUtils.getScreenWidth(this) - DisplayUtil.dip2px(this, 90);
        mNavigation.setLayoutParams(layoutParams);

        // 初始化底部辅助工具类
        mNavHelper = new NavHelper<>(this,
                R.id.lay_container,
                getSupportFragmentManager(),
                this);

        // The keys are the navigation menu item ids, which is how performClickMenu later finds the
        // fragment class and title for a tapped item.
        mNavHelper.add(R.id.action_home, new NavHelper.Tab<>(WorkFragment.class,
                R.string.title_home))
                .add(R.id.action_group, new NavHelper.Tab<>(MemberFragment.class,
                        R.string.title_member))
                .add(R.id.action_contact, new NavHelper.Tab<>(MineFragment.class,
                        R.string.title_mine));

        mNavigation.setOnNavigationItemSelectedListener(this);

    }

    @Override
    protected void initData() {
        super.initData();

        // 从底部导航中接管我们的Menu，然后进行手动的触发第一次点击
        Menu menu = mNavigation.getMenu();
        // Without this manual first click, no fragment is shown until the user taps a tab.
        menu.performIdentifierAction(R.id.action_home, 0);

        List<Integer> integerList = new ArrayList<>();
        // The drawable ids set both the icons and their order, and are the same values that
        // clickMenuItem switches on to identify the tapped item.
        integerList.add(R.mipmap.dibu_tianjiagongzuo);
        integerList.add(R.mipmap.dibu_tianjiahuiyuan);
        integerList.add(R.mipmap.dibu_tianjiahuoban);
        mArcMenuView.setMenuItems(integerList);

        mArcMenuView.setButtonListener(new YArcMenuView.ClickButtonListener() {
            @Override
            public void clickButton(boolean isOpen) {
                // isOpen is the menu state after the click. The navigation bar is gone while the
                // menu is open and returns only once the mask fades out.
                if (isOpen) {
                    mNavigation.setVisibility(View.GONE);
                    MainActivity.this.show();
                } else {
                    MainActivity.this.hide();
                    mNavigation.setVisibility(View.VISIBLE);
                }
            }
        });

        mArcMenuView.setClickItemListener(new YArcMenuView.ClickMenuListener() {
            @Override
            public void clickMenuItem(int imgesId) {
                // Ids outside the three registered drawables fall through and do nothing.
                switch (imgesId) {
                    case R.mipmap.dibu_tianjiagongzuo:
                        dismissArcMenuView();
                        AddWorkActivity.show(MainActivity.this);
                        break;
                    case R.mipmap.dibu_tianjiahuiyuan:
                        dismissArcMenuView();
                        AddPartnerActivity.show(MainActivity.this, 2);
                        break;
                    case R.mipmap.dibu_tianjiahuoban:
                        AddPartnerActivity.show(MainActivity.this, 1);
                        dismissArcMenuView();
                        break;
                }
            }
        });

    }

    @OnClick(R.id.mask_view)
    void onMaskViewClick() {
        dismissArcMenuView();
    }

    /**
     * Resets the open flag as well as running the close animation, so the next button click opens
     * the menu again instead of closing it.
     */
    void dismissArcMenuView(){
        mArcMenuView.startCloseAnim();
        mArcMenuView.setIsOpen(false);
        MainActivity.this.hide();
        mNavigation.setVisibility(View.VISIBLE);
    }


    /**
     * 获取权限
     */
    public void handlePermission() {

        // Asks only when the permission is not yet granted, using request code 1.
        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private boolean isShowing = false;

    public boolean isShowing() {
        return isShowing;
    }


    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * Acts as a toggle: calling it while the mask is showing fades the mask out instead.
     */
    public void show() {
        if (isShowing()) {
            hide();
            return;
        }
        if (!isShowing()) {
            maskView.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(maskView, "alpha", 0, 1).setDuration(200).start();
        }
        isShowing = true;
    }

    public void hide() {
        if (isShowing()) {
            // The flag is cleared before the fade starts, so a second call during the 200 ms
            // animation does not start another fade.
            isShowing = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(maskView, "alpha", 1, 0).setDuration(200);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Visibility is set to GONE only at the end so the fade can be seen. Until
                    // then the mask still receives taps.
                    maskView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // BottomNavigationView highlights the item only when this returns true, so NavHelper's
        // result decides the selection.
        return mNavHelper.performClickMenu(item.getItemId());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onTabChanged(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: presses at 10000 and 11500 ms are 1500 ≤ 2000 apart, so the app exits. A
            // press at 13000 instead gives 3000 > 2000, which shows the toast and restarts the
            // window.
            if ((currentTimeMillis - mSaveTime) > 2000) {//在这里我设置的是2秒，所以只有当你再2秒内按着俩次返回键才会退出应用
                ToastUitl.showShort(MainActivity.this, "再按一次退出程序");
                mSaveTime = currentTimeMillis;
            } else {
                ActivityLifecycleManage.getInstance().AppExit(MainActivity.this);//退出应用
            }
            // Returning true consumes every back press, so the default back handling never
            // finishes the activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
