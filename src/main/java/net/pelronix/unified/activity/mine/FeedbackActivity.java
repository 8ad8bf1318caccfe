/*
 * Shows the feedback screen: a list of feedback messages fetched through FeedbackPresenter, a text
 * box for posting new feedback, and reply and delete actions on each row. initWidget builds the
 * row adapter and makes the first requestData call. The presenter answers through
 * getFeedbackSuccess, addArticleMessageSuccess and delArticleMessageSuccess, and both write
 * callbacks call requestData again so the list is reloaded from the server. Posts go through
 * addArticleMessage with type 7, which InteractiveListActivity labels as feedback and routes back
 * to this screen. The delete flow relies on massPosition, which the row click sets and the success
 * callback reads.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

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
import net.pelronix.unified.util.SafeClickListener;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.FeedbackModel;
import net.qiujuer.italker.factory.model.mine.RecruitDetailModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.FeedbackContract;
import net.qiujuer.italker.factory.presenter.mine.FeedbackPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * @des 意见反馈界面
 */
public class FeedbackActivity extends PresenteActivity<FeedbackContract.Presenter> implements FeedbackContract.View {
    @BindView(R.id.edit_content)
    EditText mContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecy;
    /**
     * Row adapter for the feedback list. It is null until initWidget runs, and only
     * getFeedbackSuccess fills it.
     */
    CommonAdapter<RecruitDetailModel.InfoBean> mAdapter;

    /**
     * Starts the screen with no extras, because requestData builds its query from the stored
     * session token.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected FeedbackContract.Presenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yijianfankui);
        // Each row shows the avatar, name and content. Reply opens the bottom-right input popup.
        // Delete is visible only when getIs_myself() returns 1, and for other rows it is GONE.
        mAdapter = new CommonAdapter<RecruitDetailModel.InfoBean>(this, R.layout.item_recruit_details) {


            @Override
            protected void convert(ViewHolder mHolder, RecruitDetailModel.InfoBean model, final int position) {
                PortraitView im_portrait = (PortraitView) mHolder.getView(R.id.im_portrait);
                im_portrait.setup(Glide.with(FeedbackActivity.this)
                        , Constant.imgUrl(model.getUser_head()));

                mHolder.setText(R.id.txt_name, model.getUser_name());

                mHolder.setText(R.id.txt_content, model.getContent());
                mHolder.getView(R.id.txt_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 右下弹窗
                        shopPopupwindow(v);
                    }
                });
                mHolder.getView(R.id.txt_dele).setVisibility(model.getIs_myself() == 1 ? View.VISIBLE : View.GONE);
                mHolder.getView(R.id.txt_dele).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row index is stored before the dialog opens because
                        // delArticleMessageSuccess receives no index of its own; it removes the
                        // row at this position.
                        massPosition = position;
                        showDele(model.getNews_id());
                    }
                });

            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdapter);
        // First load; the results arrive later in getFeedbackSuccess.
        requestData();
    }

    // 待删除条目的位置
    int massPosition = 0;

    /**
     * Asks for confirmation before deleting. Only the confirm button sends delArticleMessage, with
     * the row's news_id under "id"; cancel just closes the dialog.
     */
    private void showDele(int news_id) {
        final BaseDialog baseDialog = new BaseDialog(this) {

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
                baseDialog.dismiss();
                //删除意见反馈  点击删除
                Map<String, Object> map = new HashMap<>();
                map.put("id", news_id);
                LogUtil.getInstance().e(map.toString());
                mPresenter.delArticleMessage(map);
            }
        });
        baseDialog.show();
    }

    /**
     * Opens a full-screen input popup for a reply. It closes when its text box loses focus, when
     * the soft keyboard goes away (the layout listener detects this), when the entry view is
     * tapped, or after a successful send. The dismiss listener then removes the layout listener so
     * that listeners do not build up on the decor view across popups.
     */
    private void shopPopupwindow(View v) {
        LinearLayout popup = (LinearLayout) LayoutInflater.from(FeedbackActivity.this).inflate(R.layout.popup_send_message,
                null);
        //参数为1.弹出View 2.宽度 3.高度
        final PopupWindow mPopupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // Focusable so the popup's EditText can receive keyboard input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        // Adjust-resize shrinks the visible frame while the keyboard is up, which is what the
        // layout listener below measures.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置Gravity，让它显示在父View的右下角
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        EditText mEditText = (EditText) popup.findViewById(R.id.edit_content);
        //失去焦点时关闭弹窗
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }

                }
            }
        });
        //软键盘收起时关闭弹窗
        final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                FeedbackActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Zero bounds are skipped so the first layout pass is ignored. The popup is
                // dismissed once the decor view's bottom is no lower than the visible frame's
                // bottom. For example, bottom 1920 with a visible bottom of 1100 gives 820 and
                // keeps the popup; a visible bottom of 1920 gives 0 and dismisses it.
                if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        };
        getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Detaches the listener so it stops watching the activity's decor view once this
                // popup is gone.
                getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
            }
        });

        InputUtil.popupInputMethodWindow(mEditText, FeedbackActivity.this);
        popup.findViewById(R.id.entry).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                InputUtil.popupInputMethodWindow(mEditText, FeedbackActivity.this);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        popup.findViewById(R.id.txt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text only shows a toast and leaves the popup open.
                // Otherwise the untrimmed text is posted with the same fields onSendClick uses,
                // the popup closes and the box is cleared.
                if (CheckUtil.isNotEmpty(mEditText.getText().toString().trim())) {
                    InputUtil.popupInputMethodWindow(mEditText, FeedbackActivity.this);
                    Map<String, Object> map = new HashMap<>();
                    map.put("pid", 0);
                    map.put("status", 1);
                    map.put("content", mEditText.getText().toString());
                    map.put("type", 7);
                    LogUtil.getInstance().e(map.toString());
                    mPresenter.addArticleMessage(map);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    mEditText.setText("");
                } else {
                    ToastUitl.showShort(FeedbackActivity.this, "你还没有输入回复内容");
                }
            }
        });
    }


    /**
     * Posts the main text box as feedback. mContent is cleared only in addArticleMessageSuccess,
     * so the text stays until the server confirms.
     */
    @OnClick(R.id.txt_send)
    void onSendClick() {
        String content = mContent.getText().toString();
        if (CheckUtil.isEmpty(content)) {
            ToastUitl.showShort(this, "请输入反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pid", 0);
        map.put("status", 1);
        map.put("content", content);
        map.put("type", 7);
        LogUtil.getInstance().e(map.toString());
        mPresenter.addArticleMessage(map);
    }


    /**
     * Replaces the rows only when the fetched list is non-empty; an empty list leaves the current
     * rows as they are.
     */
    @Override
    public void getFeedbackSuccess(FeedbackModel model) {
        dismissLoadingDialog();
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getList());
        }
    }

    /**
     * Removes the remembered row right away, then reloads the whole list from the server.
     */
    @Override
    public void delArticleMessageSuccess(BaseModel model) {
        ToastUitl.showShort(this, "删除成功");
        mAdapter.removeData(massPosition);
        requestData();


    }

    @Override
    public void addArticleMessageSuccess(BaseModel model) {
        dismissLoadingDialog();
        mContent.setText("");
        ToastUitl.showShort(this, "留言成功");
        requestData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }


    /**
     * Fetches feedback in one request with status 1 and the session token; no page number is sent.
     */
    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("status", 1);
        map.put("token", Account.getToken());

        mPresenter.getFeedback(map);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
