/*
 * Shows one recruitment post with its message thread, and lets the user post a
 * self-recommendation, reply to a message or delete their own message. The post id comes from the
 * Intent extra set in show. requestData sends that id with the token; initWidget calls it once,
 * and the add and delete success callbacks call it again to reload. getRecruitDetailsSuccess fills
 * the header fields, keeps the coach id for the portrait link and replaces the message rows.
 * Replies go through a full-screen popup with its own edit box, and deletes go through a confirm
 * dialog.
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
import net.qiujuer.italker.factory.model.mine.RecruitDetailModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.RecruitDetailsContract;
import net.qiujuer.italker.factory.presenter.mine.RecruitDetailsPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class RecruitDetailsActivity extends PresenteActivity<RecruitDetailsContract.Presenter>
        implements RecruitDetailsContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecy;
    @BindView(R.id.txt_recruitment)
    TextView mRecruitment;
    @BindView(R.id.txt_num)
    TextView mNum;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.txt_is_type)
    TextView nIsType;
    @BindView(R.id.txt_unit)
    TextView mUnit;
    @BindView(R.id.txt_contact)
    TextView mContact;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.txt_price)
    TextView mPrice;
    @BindView(R.id.txt_requirement)
    TextView mRecruitRecruitment;
    @BindView(R.id.edit_content)
    EditText mContent;

    CommonAdapter<RecruitDetailModel.InfoBean> mAdapter;

    /**
     * Read in initArgs only when it gets a non-null bundle; otherwise it stays null, and every
     * request carries a null recruit_id or pid.
     */
    private String id;
    private static final String ID = "ID";
    /**
     * Adapter position of the message whose delete was last tapped. delArticleMessageSuccess
     * removes this row, so it is set just before the confirm dialog opens.
     */
    int massPosition = 0;
    /**
     * Empty until the first detail load, so a tap on the header portrait before then passes an
     * empty id to PersonDataActivity.
     */
    private String coachId = "";


    public static void show(Context context, String id) {
        Intent intent = new Intent(context, RecruitDetailsActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // The id is read from the Intent, not from the bundle, but only when a bundle is
            // present.
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recruit_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.zhaopingxiangqing);

        mAdapter = new CommonAdapter<RecruitDetailModel.InfoBean>(this, R.layout.item_recruit_details) {
            @Override
            protected void convert(ViewHolder mHolder, RecruitDetailModel.InfoBean item, int position) {
                // The avatar and the name both open the poster's profile, with the same second
                // argument 2 that the coach portrait uses.
                PortraitView portraitView = (PortraitView) mHolder.getView(R.id.im_portrait);
                portraitView.setup(Glide.with(RecruitDetailsActivity.this),
                        Constant.imgUrl(item.getUser_head()));

                mHolder.setText(R.id.txt_name, item.getUser_name());
                mHolder.setText(R.id.txt_content, item.getContent());

                portraitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonDataActivity.show(RecruitDetailsActivity.this,
                                String.valueOf(item.getUser_id()), 2);
                    }
                });
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonDataActivity.show(RecruitDetailsActivity.this,
                                String.valueOf(item.getUser_id()), 2);
                    }
                });
                mHolder.getView(R.id.txt_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The message's news_id becomes the reply's reply_id, while the post id is
                        // sent as pid.
                        shopPopupwindow(v, String.valueOf(item.getNews_id()));
                    }
                });

                // Delete is offered only when the server marks the message as the user's own with
                // is_myself equal to 1.
                mHolder.getView(R.id.txt_dele).setVisibility(
                        item.getIs_myself() == 1 ? View.VISIBLE : View.GONE);

                mHolder.getView(R.id.txt_dele).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is saved before the dialog opens so that the success
                        // callback knows which row to drop.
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

    /**
     * Cancel only closes the dialog. Confirm closes it and sends the message id under the "id"
     * key; no token is added to this request.
     */
    private void showDele(int news_id) {
        final BaseDialog dialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        dialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanCancel(false);
        dialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Map<String, Object> map = new HashMap<>();
                map.put("id", news_id);
                LogUtil.getInstance().e(map.toString());
                mPresenter.delArticleMessage(map);
            }
        });
        dialog.show();
    }

    /**
     * Builds a full-screen popup at the bottom right with its own edit box for a reply to message
     * newId. It closes when the edit box loses focus, when the keyboard goes away, when the entry
     * view is tapped, or after a send.
     */
    private void shopPopupwindow(View view, String newId) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.popup_send_message, null);
        final PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

        final EditText mEditText = layout.findViewById(R.id.edit_content);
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

        // Runs on each layout change of the decor view while the popup is up. When the new layout
        // bottom minus the visible frame bottom is zero or less, the keyboard is taken as hidden
        // and the popup closes. For example, with a bottom of 1920 and a frame bottom of 1200 the
        // result is 720 and the popup stays; once the frame bottom is back at 1920 the result is 0
        // and it closes. The nonzero checks skip a bottom of 0.
        final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {

                //软键盘收起时关闭弹窗
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                if (bottom != 0 && oldBottom != 0 && (bottom - rect.bottom) <= 0) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        };
        // The listener goes on the activity's decor view, so the dismiss listener must remove it;
        // otherwise each popup would leave a listener that still points at it.
        getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
            }
        });

        InputUtil.popupInputMethodWindow(mEditText, this);

        View entry = layout.findViewById(R.id.entry);
        entry.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                InputUtil.popupInputMethodWindow(mEditText, RecruitDetailsActivity.this);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        layout.findViewById(R.id.txt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check uses the trimmed text, but the untrimmed text is sent. Status 2
                // with a reply_id marks this as a reply, while onSendClick sends status 1 with no
                // reply_id.
                if (CheckUtil.isNotEmpty(mEditText.getText().toString().trim())) {
                    InputUtil.popupInputMethodWindow(mEditText, RecruitDetailsActivity.this);
                    Map<String, Object> map = new HashMap<>();
                    map.put("pid", id);
                    map.put("status", 2);
                    map.put("reply_id", newId);
                    map.put("content", mEditText.getText().toString());
                    map.put("type", 1);
                    LogUtil.getInstance().e(map.toString());
                    mPresenter.addArticleMessage(map);

                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }

                    // The reply box is cleared on every send; addArticleMessageSuccess also clears
                    // the page's own edit box, since both kinds of message end there.
                    mEditText.setText("");
                } else {
                    ToastUitl.showShort(RecruitDetailsActivity.this, "你还没有输入回复内容");
                }
            }
        });
    }

    @OnClick(R.id.im_portrait)
    void onPortraitClick() {
        PersonDataActivity.show(this, coachId, 2);
    }

    @OnClick(R.id.txt_send)
    void onSendClick() {
        // The text is sent as typed. It stays in the box until addArticleMessageSuccess clears it
        // and reloads the thread.
        String s = mContent.getText().toString();
        if (CheckUtil.isEmpty(s)) {
            ToastUitl.showShort(this, "请输入自我推荐");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("status", 1);
        map.put("content", s);
        map.put("type", 1);
        LogUtil.getInstance().e(map.toString());
        mPresenter.addArticleMessage(map);
    }

    @Override
    protected RecruitDetailsContract.Presenter initPresenter() {
        return new RecruitDetailsPresenter(this);
    }

    @Override
    public void getRecruitDetailsSuccess(RecruitDetailModel model) {
        dismissLoadingDialog();

        // Stored as text for the header portrait's click handler.
        coachId = String.valueOf(model.getCoach_id());

        // The coach head goes through Constant.imgUrl, like the list avatars.
        mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getCoach_head()));

        // The header line joins the coach name with the creation time, which DateUtil formats from
        // a timestamp.
        mTime.setText(String.format("%s  于%s发布", model.getCoach_name(),
                DateUtil.timeStampYearMonth(model.getCreate_time())));

        mRecruitment.setText(model.getName());
        mPrice.setText(model.getPrice());
        mNum.setText(model.getNum());
        // Type 1 is shown as full-time, and any other value as part-time.
        nIsType.setText(model.getType() == 1 ? "全职" : "兼职");
        mUnit.setText(model.getIntroduce());
        mContact.setText(model.getContact());
        mAddress.setText(model.getAddress());
        mRecruitRecruitment.setText(model.getRequirement());

        // A non-empty list replaces all rows. A null or empty list leaves the current rows on
        // screen.
        if (CheckUtil.isListNotEmpty(model.getInfo())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getInfo());
        }
    }

    @Override
    public void addArticleMessageSuccess(BaseModel model) {
        dismissLoadingDialog();
        mContent.setText("");
        ToastUitl.showShort(this, "留言成功");

        requestData();
    }

    @Override
    public void delArticleMessageSuccess(BaseModel model) {
        ToastUitl.showShort(this, "删除成功");
        // The saved row is removed at once, then the details are fetched again so the list follows
        // the server.
        mAdapter.removeData(massPosition);

        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();

        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("recruit_id", id);
        LogUtil.getInstance().e("recruit_id=" + id);
        mPresenter.getRecruitDetails(map);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);

    }
}
