package net.qiujuer.italker.common.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.dialog.LoadingDialogInter;
import net.qiujuer.italker.common.dialog.LoadingDialogInterImpl;

/**
 * 界面基类：initArgs 读参数（false 则关闭界面），然后设置布局、initWidget、initData。
 * 布局里有标题栏（layout/lay_title_bar）时，返回键关闭界面，setTitleImage 设置标题图片。
 */
public abstract class Activity extends AppCompatActivity {
    /**
     * Title bar views; null when the layout has no title bar.
     */
    protected ImageView mRightImg;
    protected TextView mRightText;

    /**
     * Next page to ask for in fetchData, from 1.
     */
    protected int mNextRequestPage = 1;
    /**
     * Set in onDestroy, so late replies can leave the views alone.
     */
    protected boolean mIsDestroy;

    private final LoadingDialogInter mLoadingDialog = new LoadingDialogInterImpl();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (initArgs(getIntent().getExtras())) {
            setContentView(getContentLayoutId());
            initBefore();
            initWidget();
            initData();
        } else {
            finish();
        }
    }

    /**
     * Reads the intent's extras (null when there are none); false closes the screen.
     */
    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    protected abstract int getContentLayoutId();

    /**
     * Runs after the layout is set, before initWidget.
     */
    protected void initBefore() {
    }

    protected void initWidget() {
        View back = findViewById(R.id.im_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mRightImg = findViewById(R.id.im_right);
        mRightText = findViewById(R.id.txt_right);
        // The screen's own bindings come last, so its clicks on title views win.
        ButterKnife.bind(this);
    }

    protected void initData() {
    }

    public void setTitleImage(int resId) {
        ImageView title = findViewById(R.id.im_title);
        if (title != null) {
            title.setImageResource(resId);
        }
    }

    public void showLoadingDialog() {
        mLoadingDialog.showLoadingDialog(this);
    }

    public void dismissLoadingDialog() {
        mLoadingDialog.dismissLoadingDialog();
    }

    /**
     * A refresh starts again at page 1, otherwise the next page is asked for. Subclasses call
     * this first, then request mNextRequestPage.
     */
    protected void fetchData(boolean refresh) {
        if (refresh) {
            mNextRequestPage = 1;
        } else {
            mNextRequestPage++;
        }
    }

    /**
     * A reply came in; subclasses end their refresh indicators here.
     */
    protected void stopRefresh() {
    }

    @Override
    protected void onDestroy() {
        mIsDestroy = true;
        dismissLoadingDialog();
        super.onDestroy();
    }
}
