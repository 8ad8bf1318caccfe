/*
 * Shows one article with its comment thread and lets the user like it, comment, reply to a comment
 * or delete their own comment. The article id arrives as an intent extra and requestData sends it
 * with the token. getLearningCenterDetailsSuccess renders the HTML body and the header fields only
 * while isLoad is false, but refreshes the comment list on every response. A successful comment
 * sets isLoad and requests again, so later refreshes redraw only the comments. After each page
 * load, a script routes image taps to the object registered as imagelistener.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.InputUtil;
import net.pelronix.unified.util.JavascriptInterface;
import net.pelronix.unified.util.SafeClickListener;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.ArticleDetailModel;
import net.qiujuer.italker.factory.model.mine.RecruitDetailModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.LearningCenterDetailsContract;
import net.qiujuer.italker.factory.presenter.mine.LearningCenterDetailsPresenter;
import net.qiujuer.italker.factory.utils.HtmlUtil;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * Description: 学习中心详情
 */
public class LearningCenterDetailsActivity extends PresenteActivity<LearningCenterDetailsContract.Presenter> implements LearningCenterDetailsContract.View {


    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_tag)
    TextView mTag;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.edit_content)
    EditText mContent;
    @BindView(R.id.recycler_view_message)
    RecyclerView mRecy;
    @BindView(R.id.txt_like)
    TextView mLike;
    @BindView(R.id.txt_info)
    TextView mInfo;


    /**
     * Comment rows; each item's news_id is the target of both reply and delete.
     */
    CommonAdapter<RecruitDetailModel.InfoBean> mAdapter;
    private String id;
    /**
     * Extra key shared by show and initArgs.
     */
    private static final String ID = "ID";
    /**
     * Row of the last tapped delete button; delArticleMessageSuccess removes that row, and a later
     * tap on another row overwrites it.
     */
    int massPosition = 0;
    /**
     * Stays false until a comment is posted; once true, the body, title, tag, summary and like
     * count are no longer re-rendered.
     */
    private boolean isLoad = false;
    /**
     * Like count on screen, seeded from the server on first load and raised locally by
     * onLikeClick.
     */
    int num = 0;
    /**
     * Lets onLikeClick send at most one like per screen instance; nothing in this class sets it
     * back to false.
     */
    private boolean isLike = false;

    /**
     * The id travels as a String extra under ID and is sent back as article_id and pid.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, LearningCenterDetailsActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The id is read from the launching intent only when a bundle was passed; otherwise it
        // stays null.
        if (bundle != null)
            id = getIntent().getStringExtra(ID);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The time view is hidden here, though its text is still set on first load.
        mTime.setVisibility(View.GONE);
        setTitleImage(R.mipmap.wenzhang);
        // Each comment row shows avatar, name and content; reply opens the input popup aimed at
        // that comment, and delete is visible only where is_myself equals 1.
        mAdapter = new CommonAdapter<RecruitDetailModel.InfoBean>(this, R.layout.item_recruit_details) {
            @Override
            protected void convert(ViewHolder mHolder, RecruitDetailModel.InfoBean item, int position) {
                PortraitView portraitView = (PortraitView) mHolder.getView(R.id.im_portrait);

                portraitView.setup(Glide.with(LearningCenterDetailsActivity.this), Constant.imgUrl(item.getUser_head()));
                mHolder.setText(R.id.txt_name, item.getUser_name());
                mHolder.setText(R.id.txt_content, item.getContent());
                mHolder.getView(R.id.txt_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // news_id becomes a String because it is sent as reply_id.
                        shopPopupwindow(v, String.valueOf(item.getNews_id()));
                    }

                });

                mHolder.getView(R.id.txt_dele).setVisibility(item.getIs_myself() == 1 ? View.VISIBLE : View.GONE);
                mHolder.getView(R.id.txt_dele).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before the dialog opens so the success callback knows which row
                        // to drop.
                        massPosition = position;
                        showDele(item.getNews_id());
                    }
                });

            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdapter);

        // The WebView is configured before requestData, so the client and JavaScript bridge are in
        // place when the HTML loads.
        initWebConfig();

        requestData();
    }

    private void initWebConfig() {
        // The bridge is exposed to page scripts as imagelistener; the script in
        // addImageClickListener calls its openImage.
        mWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");
        //声明WebSettings子类
        WebSettings webSettings = mWebView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setLoadWithOverviewMode(true);
        // Pinch zoom is enabled through the built-in controls, while the on-screen zoom buttons
        // are hidden below.
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        // Matches the utf-8 encoding passed to loadDataWithBaseURL.
        webSettings.setDefaultTextEncodingName("utf-8");

        //启用DOM存储
        webSettings.setDomStorageEnabled(true);

        // onPageFinished injects the image handler after each load, since the img elements exist
        // only once the page has been parsed.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                addImageClickListener(view);
            }
        });

    }

    /**
     * The script first copies every img src into an array, then gives each image an onclick that
     * passes its own src plus the full array, so the viewer gets the tapped picture and the whole
     * set; it always runs on mWebView.
     */
    private void addImageClickListener(WebView view) {
        mWebView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + " var array=new Array(); "
                + " for(var j=0;j<objs.length;j++){ "
                + " array[j]=objs[j].src; "
                + " }"
                + " for(var i=0;i<objs.length;i++)  " + "{  "
                + " objs[i].onclick=function()    " + " {      "
                + "  window.imagelistener.openImage(this.src,array);  " + "  }  "
                + "}" + "})()");
    }

    /**
     * Opens a confirm dialog; cancel only closes it, while affirm sends the comment id for
     * deletion.
     */
    private void showDele(int news_id) {
        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                baseDialog.dismiss();
            }
        });
        baseDialog.setCanCancel(false);
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request; the row leaves the list only in
                // delArticleMessageSuccess.
                baseDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("id", news_id);
                LogUtil.getInstance().e(map.toString());
                mPresenter.delArticleMessage(map);
            }
        });

        baseDialog.show();
    }

    /**
     * Opens a full-screen reply popup anchored at the bottom right; it is focusable so its box can
     * take the keyboard, and adjust-resize keeps the input above the keyboard.
     */
    private void shopPopupwindow(View view, final String newId) {
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_send_message, null);
        // 创建弹窗对象
        final PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        //输入框失去焦点时关闭弹窗
        final EditText mEditText = layout.findViewById(R.id.edit_content);
        // The popup closes as soon as its box loses focus.
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
            }
        });

        // Compares the decor view's new bottom with the visible frame's bottom: while the keyboard
        // covers part of the screen the difference is positive, and once it reaches 0 or below the
        // keyboard is gone and the popup closes. Example: bottom 2000 with r.bottom 1200 gives 800
        // and the popup stays; r.bottom 2000 gives 0 and it closes. Zero bottoms are skipped so a
        // pass without a real layout does not close it.
        final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //判断软键盘隐藏时关闭弹窗
                Rect r = new Rect();
                //获取当前页面窗口的显示范围
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 0) {
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                }
            }
        };
        // One listener is added per popup and removed on dismiss, so repeated replies do not stack
        // listeners on the decor view.
        getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
            }
        });
        InputUtil.popupInputMethodWindow(mEditText, this);
        // The entry view also dismisses the popup without sending.
        layout.findViewById(R.id.entry).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                InputUtil.popupInputMethodWindow(mEditText, LearningCenterDetailsActivity.this);
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
        });

        layout.findViewById(R.id.txt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed text must be non-empty; the untrimmed text is what gets sent.
                if (CheckUtil.isNotEmpty(mEditText.getText().toString().trim())) {
                    InputUtil.popupInputMethodWindow(mEditText, LearningCenterDetailsActivity.this);
                    Map<String, Object> map = new HashMap<>();
                    // status 2 with reply_id marks a reply to one comment; onSendClick uses status
                    // 1 with no reply_id, and both use type 4.
                    map.put("pid", id);
                    map.put("status", 2);
                    map.put("reply_id", newId);
                    map.put("content", mEditText.getText().toString());
                    map.put("type", 4);
                    LogUtil.getInstance().e(map.toString());
                    mPresenter.addArticleMessage(map);
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                    mEditText.setText("");
                } else {
                    ToastUitl.showShort(LearningCenterDetailsActivity.this, "你还没有输入回复内容");
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_learning_center_details;
    }

    @Override
    protected LearningCenterDetailsContract.Presenter initPresenter() {
        return new LearningCenterDetailsPresenter(this);
    }

    /**
     * Both the first load and each later refresh arrive here; isLoad decides whether the article
     * part is drawn again.
     */
    @Override
    public void getLearningCenterDetailsSuccess(ArticleDetailModel model) {
        dismissLoadingDialog();
        if (!isLoad) {
            //WebView加载网页资源
            String html = "<head><meta charset='utf-8'/><meta http-equiv='X-UA-Compatible' content='IE=edge'/>"
                    + "<title>HTML</title><meta name='keywords' content=''/><meta name='description' content=''/>"
                    + "<meta name='full-screen' content='yes'/><meta name='x5-fullscreen' content='true'/>"
                    + "<!--禁止苹果手机将数字转换为手机号码-->"
                    + "<meta name='format-detection' content='telephone=no'/>"
                    + "<!--禁止显示苹果手机默认样式-->"
                    + "<meta name='apple-mobile-web-app-capable' content='yes'/>"
                    + "<!--禁止用户在手机上屏幕页面缩放-->"
                    + "<meta content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0;' name='viewport'/>"
                    + "</head>"
                    + "<style type='text/css'>"
                    + "img{max-width:100% !important; height:auto !important;}"
                    + "body,div,td,th{font-size:1em; line-height:1.2em;}"
                    + "body,p{padding:0px; margin:0px;}"
                    + "</style>"
                    + "<body>"
                    + HtmlUtil.escapeCharsToString(model.getContent())
                    + "</body></html>";
            LogUtil.getInstance().e("html=" + HtmlUtil.escapeCharsToString(model.getContent()));
            // The body is escapeCharsToString output wrapped in a fixed head and style block; the
            // base URL lets relative resource paths in the article resolve.
            mWebView.loadDataWithBaseURL("http://app.example/", html, "text/html", "utf-8", null);
            mTitle.setText(model.getTitle());

            mTag.setText(model.getBiaoqian());
            // The summary view is hidden when the abstract is empty, but its text is set in either
            // case.
            mInfo.setVisibility(CheckUtil.isEmpty(model.getAbstractX()) ? View.GONE : View.VISIBLE);
            mInfo.setText(model.getAbstractX());

            mTime.setText(String.format("作者:%s  %s", model.getCoach_name(), DateUtil.timeStampYearMonth(model.getCreate_time())));
            // num is seeded only on first load, so a local increment from onLikeClick survives
            // later comment refreshes.
            num = model.getLike_num();
            mLike.setText(String.format("%s赞同", num));

        }
        // The list is replaced only when the response has comments; an empty or null list leaves
        // the current rows in place.
        if (CheckUtil.isListNotEmpty(model.getInfo())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getInfo());
        }

    }

    /**
     * Posts a top-level comment from the bottom box; the empty check does not trim, so text made
     * only of spaces passes, and the box is cleared only in addArticleMessageSuccess.
     */
    @OnClick(R.id.txt_send)
    void onSendClick() {
        String str = mContent.getText().toString();
        if (CheckUtil.isEmpty(str)) {
            ToastUitl.showShort(this, "请输入自我推荐");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("status", 1);
        map.put("content", str);
        map.put("type", 4);
        LogUtil.getInstance().e(map.toString());
        mPresenter.addArticleMessage(map);
    }

    /**
     * The counter rises and shows before the request is sent, so the label changes even if the
     * request does not succeed.
     */
    @OnClick(R.id.txt_like)
    void onLikeClick() {
        if (isLike)
            return;
        isLike = true;
        num++;
        mLike.setText(String.format("%s赞同", num));

        Map<String, Object> map = new HashMap<>();
        map.put("article_id", id);
        LogUtil.getInstance().e(map.toString());
        mPresenter.setArticleLike(map);
    }

    @Override
    protected void requestData() {
        // The base requestData runs first; the detail request then carries the token and the
        // article id.
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("article_id", id);
        LogUtil.getInstance().e("article_id=" + id);
        mPresenter.getLearningCenterDetails(map);
    }

    @Override
    public void addArticleMessageSuccess(BaseModel model) {
        dismissLoadingDialog();
        mContent.setText("");
        ToastUitl.showShort(this, "留言成功");
        // Set before requestData so the refresh redraws only the comment list and not the article
        // body.
        isLoad = true;
        requestData();
    }

    @Override
    public void setArticleLikeSuccess(BaseModel model) {
        dismissLoadingDialog();
    }

    @Override
    public void delArticleMessageSuccess(BaseModel model) {

        ToastUitl.showShort(this, "删除成功");

        // Removing the row locally first makes it vanish even when the refreshed list comes back
        // empty, since empty lists are skipped on load.
        mAdapter.removeData(massPosition);
        requestData();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
