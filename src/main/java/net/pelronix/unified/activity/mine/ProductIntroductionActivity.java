/*
 * Shows the details of one item named by the id extra, together with its comment list, and lets
 * the user post a message, reply to a comment in a bottom popup, or delete their own comment.
 * requestData sends the id and token to getMakeMoneyDetail, and getMakeMoneyDetailSuccess fills
 * the header views and replaces the list. Posting (status 1), replying (status 2) and deleting all
 * go through the presenter, and each of their success callbacks calls requestData, so the list is
 * reloaded from the server after every change. massPosition is written by a row's delete button
 * and read by the delete success callback.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import net.pelronix.unified.util.SafeClickListener;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MakeMoneyDetailModel;
import net.qiujuer.italker.factory.model.mine.RecruitDetailModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.ProductIntroductionContract;
import net.qiujuer.italker.factory.presenter.mine.ProductIntroductionPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class ProductIntroductionActivity extends PresenteActivity<ProductIntroductionContract.Presenter> implements ProductIntroductionContract.View {

    private static final String ID = "ID";
    /**
     * Item id from the launching intent, sent as make_money_id when loading and as pid when
     * posting or replying.
     */
    private String id;
    //价格
    @BindView(R.id.txt_price)
    TextView mPrice;
    //产品介绍
    @BindView(R.id.txt_product_introduce)
    TextView mProductIntroduce;
    //单位介绍
    @BindView(R.id.txt_unit_introduce)
    TextView mUnitIntroduce;
    //联系方式
    @BindView(R.id.txt_contact)
    TextView mContact;
    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.edit_content)
    EditText mContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecy;

    CommonAdapter<RecruitDetailModel.InfoBean> mAdapter;

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ProductIntroductionActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The id is read only when bundle is non-null; otherwise it stays null and is sent as
        // null.
        if (bundle != null)
            id = getIntent().getStringExtra(ID);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.chanpinjieshao);
        mAdapter = new CommonAdapter<RecruitDetailModel.InfoBean>(this, R.layout.item_recruit_details) {
            @Override
            protected void convert(ViewHolder mHolder, RecruitDetailModel.InfoBean item, int position) {
                ((PortraitView) mHolder.getView(R.id.im_portrait)).setup(Glide.with(ProductIntroductionActivity.this), Constant.imgUrl(item.getUser_head()));
                mHolder.setText(R.id.txt_name, item.getUser_name());
                mHolder.setText(R.id.txt_content, item.getContent());
                // Listeners are set again on every bind, so a recycled row always acts on the item
                // it currently shows.
                mHolder.getView(R.id.txt_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment's news_id becomes the reply_id of the reply sent from the
                        // popup.
                        shopPopupwindow(v, String.valueOf(item.getNews_id()));
                    }
                });
                // The delete button shows only when is_myself equals 1; 0 or any other value hides
                // it.
                mHolder.getView(R.id.txt_dele).setVisibility(item.getIs_myself() == 1 ? View.VISIBLE : View.GONE);
                mHolder.getView(R.id.txt_dele).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is saved before the dialog opens because
                        // delArticleMessageSuccess later removes the row at massPosition; it is
                        // the position from this row's latest bind.
                        massPosition = position;
                        showDele(item.getNews_id());
                    }
                });
            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdapter);
        requestData();
    }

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
                // The dialog closes first, then only the comment id is sent; the row itself is
                // removed in delArticleMessageSuccess.
                baseDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("id", news_id);
                LogUtil.getInstance().e(map.toString());
                mPresenter.delArticleMessage(map);
            }
        });
        baseDialog.show();
    }

    private void shopPopupwindow(View view, String newId) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_send_message, null);
        // MATCH_PARENT for width and height, so the popup fills the window.
        final PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);        //缺省构造器  宽  高
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);       //设置进入和退出动画
        mPopupWindow.setFocusable(true);      //设置窗口里的控件是否可以获取焦点
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);     //设置窗口弹出方式
        // Anchored at the bottom right of the window that holds the tapped view, with no offset.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        final EditText mEditText = layout.findViewById(R.id.edit_content);
        // Losing focus in the reply box closes the popup.
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                }
            }
        });
        //监听键盘收起、弹出
        final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //获取当前窗口可视区域大小
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // bottom is the decor view's new bottom edge and rect.bottom the bottom of the
                // visible frame; when the visible area reaches the view's bottom the keyboard is
                // gone. E.g. bottom 1920 with rect.bottom 1920 gives 0 and the popup closes, while
                // rect.bottom 1100 gives 820 and it stays open. Passes where either bottom is 0
                // are skipped.
                if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                    //键盘隐藏了
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                }
            }
        };
        // The listener sits on the activity's decor view, so the dismiss listener below removes
        // it; without that, each reply popup would leave one attached.
        getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
            }
        });
        InputUtil.popupInputMethodWindow(mEditText, this);
        layout.findViewById(R.id.entry).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                InputUtil.popupInputMethodWindow(mEditText, ProductIntroductionActivity.this);
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
        });
        layout.findViewById(R.id.txt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input only shows a "no reply entered" toast; the text
                // that is sent is the untrimmed original.
                if (CheckUtil.isNotEmpty(mEditText.getText().toString().trim())) {
                    InputUtil.popupInputMethodWindow(mEditText, ProductIntroductionActivity.this);
                    Map<String, Object> map = new HashMap<>();
                    map.put("pid", id);
                    // Status 2 with reply_id marks a reply to a comment, while onSendClick uses
                    // status 1 with no reply_id; both send type 6.
                    map.put("status", 2);
                    map.put("reply_id", newId);
                    map.put("content", mEditText.getText().toString());
                    map.put("type", 6);
                    LogUtil.getInstance().e(map.toString());
                    mPresenter.addArticleMessage(map);
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                    // The box is cleared right after the request is made, before the server
                    // answers.
                    mEditText.setText("");
                } else
                    ToastUitl.showShort(ProductIntroductionActivity.this, "你还没有输入回复内容");

            }
        });

    }

    @OnClick({R.id.txt_send})
    void onSendClick() {
        // The text is checked with CheckUtil.isEmpty and sent as typed; an empty value shows a
        // toast and nothing is sent.
        String s = mContent.getText().toString();
        if (CheckUtil.isEmpty(s)) {
            ToastUitl.showShort(this, "请输入自我推荐");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("status", 1);
        map.put("content", s);
        map.put("type", 6);
        LogUtil.getInstance().e(map.toString());
        mPresenter.addArticleMessage(map);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_product_introduction;
    }

    @Override
    protected ProductIntroductionContract.Presenter initPresenter() {
        return new ProductIntroductionPresenter(this);
    }

    @Override
    public void getMakeMoneyDetailSuccess(MakeMoneyDetailModel makeMoneyDetailModel) {
        dismissLoadingDialog();
        mName.setText(makeMoneyDetailModel.getName());
        mPrice.setText(String.format("销售额的%s", makeMoneyDetailModel.getCommission()));
        mProductIntroduce.setText(makeMoneyDetailModel.getGoods_introduce());
        mUnitIntroduce.setText(makeMoneyDetailModel.getIntroduce());
        mContact.setText(makeMoneyDetailModel.getContact());
        mTime.setText(makeMoneyDetailModel.getCoach_name());
        mPortrait.setup(Glide.with(this), Constant.imgUrl(makeMoneyDetailModel.getCoach_head()));
        if (CheckUtil.isListNotEmpty(makeMoneyDetailModel.getInfo())) {
            mAdapter.clearData();
            mAdapter.addAllData(makeMoneyDetailModel.getInfo());
        }
    }

    @Override
    public void addArticleMessageSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
        // The top-level input box is cleared after any successful post, including a reply, and the
        // reload brings in the new message.
        mContent.setText("");
        ToastUitl.showShort(this, "留言成功");
        requestData();
    }

    int massPosition = 0;

    @Override
    public void delArticleMessageSuccess(BaseModel baseModel) {
        ToastUitl.showShort(this, "删除成功");
        // The row at massPosition is removed locally at once, then requestData reloads the list
        // from the server.
        mAdapter.removeData(massPosition);
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("make_money_id", id);
        map.put("token", Account.getToken());
        LogUtil.getInstance().e(map.toString());
        mPresenter.getMakeMoneyDetail(map);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
