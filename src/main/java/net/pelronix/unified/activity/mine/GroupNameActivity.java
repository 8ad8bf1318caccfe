/*
 * Shows a group's member list, filtered by coach, spend range, member level, time since last visit
 * and a search keyword, with paging, deletion and a QR-scan entry. Each filter lives in a string
 * field; changing one resets to page 1 and calls requestData, which sends every field to the
 * presenter in one map. Results come back through getUserListSuccess, which fills mAdapter, while
 * getGroupMemberListSuccess fills the coach popup once at start. A delete stores the member id in
 * delId, confirms in a dialog, calls editUser, and editUserSuccess then removes the matching row.
 * Scanning follows permission grant, then result code 10000.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.member.AddMemberActivity;
import net.pelronix.unified.activity.member.HistoryListActivity;
import net.pelronix.unified.activity.zxing.ScanActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.model.MemberModel;
import net.pelronix.unified.model.PopupModel;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.BasePopupWindow;
import net.qiujuer.italker.common.widget.EditTextListener;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.mine.GroupMemberListModel;
import net.qiujuer.italker.factory.model.mine.PartnerListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.member.GroupNameContract;
import net.qiujuer.italker.factory.presenter.member.GroupNamePresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * @describe 小组成员界面
 */

public class GroupNameActivity extends PresenteActivity<GroupNameContract.Presenter> implements GroupNameContract.View {

    /**
     * Search box: pressing the keyboard action runs a search with the typed text and then clears
     * the box.
     */
    @BindView(R.id.edit_search)
    EditTextListener mSearch;
    @BindView(R.id.txt_member_count)
    TextView mMemberCount;
    public static final String LEVEL = "level";
    public static final String LAST_TIME = "last_time";
    public static final String PAY_MONEY = "pay_money";
    public static final String ORDER = "order";
    /**
     * Group id from the launching intent, 0 when absent; it goes with both the member-list and the
     * coach-list requests.
     */
    private int groupId = 0;
    /**
     * Filter state sent by requestData; each starts empty and is replaced by the type string of
     * the popup entry picked. order, once non-empty, takes the place of coach_id in the request.
     */
    private String coach_id = "", level = "", order = "", search = "", payMoney = "", lastTime = "", delId = "";
    private int agreementAddressNum = 0;


    /**
     * Member rows; page 1 replaces its contents and later pages append to it.
     */
    CommonAdapter<UserListModel.ListBean> mAdapter;
    /**
     * One adapter per filter popup; each PopupModel carries a label, the value sent to the server,
     * and a checked flag that drives the highlight colour.
     */
    CommonAdapter<PopupModel> namePopupAdapter, pricePopupAdapter, memberPopupAdapter, timePopupAdapter;
    BasePopupWindow nampePopupWindow, memberPopupWindow, pricePopupWindow, timePopupWindow;

    public static void show(Context context, int groupId) {
        Intent intent = new Intent(context, GroupNameActivity.class);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }


    /**
     * Unlike the one-argument show, this also passes a coach id, which initArgs uses to preselect
     * the coach filter.
     */
    public static void show(Context context, int groupId, String coachId) {
        Intent intent = new Intent(context, GroupNameActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("coach_id", coachId);
        context.startActivity(intent);
    }

    @Override

    protected boolean initArgs(Bundle bundle) {
        if (null != bundle) {
            groupId = getIntent().getIntExtra("group_id", 0);
            coach_id = bundle.getString("coach_id", "");
            order = bundle.getString("coach_id", "");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.xiaozuhuiyuan);
        setRefreshLayout();

        // This empty view is shown by getUserListSuccess whenever the adapter ends up with no
        // rows.
        setEmptyLayoutImgText(R.mipmap.woshixiaozumingchen_tishi, "提示,本小组成员工作单位地址不一致，会员列表无法查看。", "");
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMemberActivity.show(GroupNameActivity.this);
            }
        });

        mAdapter = new CommonAdapter<UserListModel.ListBean>(this, R.layout.item_member) {
            @Override
            protected void convert(ViewHolder mHolder, final UserListModel.ListBean item, final int position) {
                PortraitView icon = mHolder.getView(R.id.im_portrait);
                icon.setup(Glide.with(GroupNameActivity.this),
                        Constant.imgUrl(item.getUser_head()));

                mHolder.setText(R.id.txt_name, item.getUser_name());
                // Without a coach name the level alone is shown; with one, e.g. coach "Li" and
                // level "A", the text is "伙伴LiA".
                mHolder.setText(R.id.txt_type, CheckUtil.isEmpty(item.getCoach_name()) ? item.getLevel() : String.format("伙伴%s%s", item.getCoach_name(), item.getLevel()));
                mHolder.setVisible(R.id.txt_type, true);
                mHolder.setText(R.id.txt_price, item.getRemind());

                // The bind-wechat marker appears only for members with no wxopenid.
                mHolder.setVisible(R.id.txt_bind_wechat, CheckUtil.isEmpty(item.getWxopenid()));
                mHolder.setText(R.id.txt_desc, item.getDesc());

                LinearLayout layoutContianer = mHolder.getView(R.id.lay_container);

                ViewGroup.LayoutParams containerLayoutParams = layoutContianer.getLayoutParams();
                // Sets each row's container to the screen width less 32dp, converted to pixels by
                // DisplayUtil.
                containerLayoutParams.width = ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(GroupNameActivity.this, 32);
                layoutContianer.setLayoutParams(containerLayoutParams);

                layoutContianer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row opens that member's history, keyed by the member id.
                        HistoryListActivity.show(GroupNameActivity.this, item.getId());
                    }
                });

                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is kept so editUserSuccess removes the row holding it, wherever
                        // that row is when the server replies.
                        delId = item.getId();
                        showDelete(item.getId());
                    }
                });

            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        requestData();

        // Takes the typed text as the keyword, clears the box, and reloads from page 1. Returning
        // false leaves the widget's default action handling in place.
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search = v.getText().toString();
                mSearch.setText("");
                setPage(1);
                requestData();
                return false;
            }
        });
        // The IME key event only drops focus from the search box; returning true marks it handled.
        mSearch.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                mSearch.clearFocus();
                return true;
            }
        });

        initNamePopupWindow();
        initPricePopupWindow();
        initMemberTYpePopupWindow();
        initTimePopupWindow();

        // Fetches the group's coaches for the coach popup; the reply lands in
        // getGroupMemberListSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getGroupMemberList(map);

    }

    /**
     * Confirmation dialog for removing a member. Cancel only closes it; confirm closes it and
     * sends user_id with type "1" to editUser, whose success lands in editUserSuccess.
     */
    void showDelete(final String id) {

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

        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();

                Map<String, Object> map = new HashMap<>();
                map.put("user_id", id);
                map.put("type", "1");
                mPresenter.editUser(map);
            }
        });

        baseDialog.show();

    }

    @Override
    public void onResume() {
        // Reloads from page 1 each time the screen returns to the front, so edits made on screens
        // opened from here show up without a manual refresh.
        super.onResume();

        setPage(1);
        requestData();
    }

    @Override
    protected GroupNameContract.Presenter initPresenter() {
        return new GroupNamePresenter(this);
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", getPage());
        map.put("coach_id", order.equals("") ? coach_id : order);
        map.put("keyword", search);
        map.put("pay_money", payMoney);
        map.put("last_time", lastTime);
        map.put("level", level);
        map.put("group_id", groupId);
        // Logged before the token is added, so the token is not in the log line.
        LogUtil.getInstance().e(map.toString());
        map.put("token", Account.getToken());
        mPresenter.getUserList(map);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_group_name;
    }

    @Override
    public void getUserListSuccess(UserListModel userListModel) {
        dismissLoadingDialog();
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        if (CheckUtil.isListNotEmpty(userListModel.getList())) {

            loadCompleteAndEnableLoadMore(userListModel.getList().size());
            mAdapter.addAllData(userListModel.getList());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }

        // Checked against all loaded rows, not just this page, so an empty later page keeps
        // earlier rows visible.
        mLayEmpty.setVisibility(mAdapter.getAllData().size() == 0 ? View.VISIBLE : View.GONE);

        // The count is the number of rows the adapter holds across all loaded pages.
        mMemberCount.setText(String.format("主教练会员%s名",
                mAdapter.getAllData().size()));
    }

    @Override
    public void editUserSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "删除成功");
        // Removes the row holding the member id sent to the server, if it is still listed. The
        // list is not refetched.
        for (int i = 0; i < mAdapter.getAllData().size(); i++) {
            // Only the first row with that id is removed; if none matches, the list is left as it
            // is.
            if (delId.equals(mAdapter.getAllData().get(i).getId())) {
                mAdapter.removeData(i);
                break;
            }
        }

    }

    @Override
    public void getGroupMemberListSuccess(GroupMemberListModel model) {
        namePopupAdapter.addData(new PopupModel("全部", "0", true));
        if (CheckUtil.isListNotEmpty(model.getList())) {
            for (PartnerListModel.ListBean listBean : model.getList()) {
                namePopupAdapter.addData(new PopupModel(listBean.getUser_name(), listBean.getCoach_id(), false));
            }
            // The refresh runs only in the non-empty branch; with no coaches, the "全部" entry added
            // above shows through addData alone.
            namePopupAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.txt_member_explain)
    void onMemberExplainClick() {

        final BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_member_explain;
            }
        };

        RecyclerView recyclerView = baseDialog.findViewById(R.id.recycler_view);
        CommonAdapter<MemberModel> adapter = new CommonAdapter<MemberModel>(this, R.layout.item_member_explain) {
            @Override
            protected void convert(ViewHolder mHolder, MemberModel item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, getResources().getColor(R.color.white));
            }
        };

        adapter.addData(new MemberModel("全部"));
        adapter.addData(new MemberModel("I类：每7天上课≥2节≥"));
        adapter.addData(new MemberModel("II类：1节≤每7天上课<2节"));
        adapter.addData(new MemberModel("III类：每7天上课<1节"));
        adapter.addData(new MemberModel("IV类：休息30天以上"));
        adapter.addData(new MemberModel("VI类：确定客户不来了"));
        adapter.addData(new MemberModel("未成交A类：只差落实协议和付费的客户"));
        adapter.addData(new MemberModel("未成交B类：确定有购买意向的客户"));
        adapter.addData(new MemberModel("未成交C类：表达兴趣并符合要求的客户"));
        adapter.addData(new MemberModel("未成交D类：已经表达兴趣的客户"));
        adapter.addData(new MemberModel("未成交E类：可能会有兴趣的客户"));
        adapter.addData(new MemberModel("未成交F类：非常明确表达出没有兴趣"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        baseDialog.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });

        baseDialog.show();
    }

    @OnClick(R.id.txt_name)
    void onNameClick(View view) {
        if (null != nampePopupWindow) {
            nampePopupWindow.showAsDropDown(view);
        }
    }

    @OnClick(R.id.txt_price)
    void onPriceClick(View view) {
        if (null != pricePopupWindow) {
            pricePopupWindow.showAsDropDown(view);
        }
    }

    @OnClick(R.id.txt_member_type)
    void onMemberTypeClick(View view) {
        if (null != memberPopupWindow) {
            memberPopupWindow.showAsDropDown(view);
        }
    }

    @OnClick(R.id.txt_time)
    void onTimeClick(View view) {
        if (null != timePopupWindow) {
            timePopupWindow.showAsDropDown(view);
        }
    }

    /**
     * Coach popup: full screen width and 75% of screen height, e.g. 1920px tall gives 1440px. Its
     * entries come later from getGroupMemberListSuccess.
     */
    void initNamePopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_member, null);
        nampePopupWindow = new BasePopupWindow.Builder()
                .setContentView(contentView)
                .setWidth(ScreenUtil.getScreenWidth())
                .setHeight((int) (ScreenUtil.getScreenHeight() * 0.75))
                .create();

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        namePopupAdapter = new CommonAdapter<PopupModel>(this, R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, final PopupModel item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, getResources().getColor(item.isCheck() ? R.color.theme_color : R.color.font_color));

                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then unchecks every entry and checks the tapped one, so
                        // exactly one is highlighted. Its value becomes order and the list reloads
                        // from page 1.
                        nampePopupWindow.dismiss();
                        for (PopupModel model : namePopupAdapter.getDatas()) {
                            model.setCheck(false);
                        }
                        item.setCheck(true);
                        namePopupAdapter.notifyDataSetChanged();

                        // Logs the chosen entry as JSON.
                        LogUtil.getInstance().e(new Gson().toJson(item));
                        order = item.getType();
                        setPage(1);
                        requestData();
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(namePopupAdapter);
    }

    /**
     * Spend-range popup. Each value is "low,high" sent as pay_money; "全部" is the widest span, 0 to
     * 1000000.
     */
    void initPricePopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_member, null);
        pricePopupWindow = new BasePopupWindow.Builder()
                .setContentView(contentView)
                .setWidth(ScreenUtil.getScreenWidth())
                .setHeight((int) (ScreenUtil.getScreenHeight() * 0.75))
                .create();

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        pricePopupAdapter = new CommonAdapter<PopupModel>(this, R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, final PopupModel item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, getResources().getColor(item.isCheck() ? R.color.theme_color : R.color.font_color));
                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same single-check update as the coach popup; the chosen range goes into
                        // payMoney and the list reloads from page 1.
                        pricePopupWindow.dismiss();
                        for (PopupModel model : pricePopupAdapter.getDatas()) {
                            model.setCheck(false);
                        }
                        item.setCheck(true);
                        pricePopupAdapter.notifyDataSetChanged();

                        payMoney = item.getType();
                        setPage(1);
                        requestData();
                    }
                });
            }
        };

        pricePopupAdapter.addData(new PopupModel("全部", "0,1000000", true));
        pricePopupAdapter.addData(new PopupModel("X≤1000", "0,1000", false));
        pricePopupAdapter.addData(new PopupModel("1000＜X≤3000", "1000,3000", false));
        pricePopupAdapter.addData(new PopupModel("3000＜X≤5000", "3000,5000", false));
        pricePopupAdapter.addData(new PopupModel("5000＜X≤10000", "5000,10000", false));
        pricePopupAdapter.addData(new PopupModel("10000＜X≤30000", "10000,30000", false));
        pricePopupAdapter.addData(new PopupModel("30000<X", "30000,100000", false));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(pricePopupAdapter);
    }

    /**
     * Member-level popup. The chosen entry's value is sent as level; "全部" sends an empty string.
     */
    void initMemberTYpePopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_member, null);
        memberPopupWindow = new BasePopupWindow.Builder()
                .setContentView(contentView)
                .setWidth(ScreenUtil.getScreenWidth())
                .setHeight((int) (ScreenUtil.getScreenHeight() * 0.75))
                .create();

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        memberPopupAdapter = new CommonAdapter<PopupModel>(this, R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, final PopupModel item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, getResources().getColor(item.isCheck() ? R.color.theme_color : R.color.font_color));
                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        memberPopupWindow.dismiss();
                        for (PopupModel model : memberPopupAdapter.getDatas()) {
                            model.setCheck(false);
                        }
                        item.setCheck(true);
                        memberPopupAdapter.notifyDataSetChanged();

                        // Stores the tapped entry's value as the level filter, then reloads from
                        // page 1.
                        level = item.getType();
                        setPage(1);
                        requestData();

                    }
                });
            }
        };

        memberPopupAdapter.addData(new PopupModel("全部", "", true));
        memberPopupAdapter.addData(new PopupModel("Ⅰ类：每7天上课≥2节", "755", false));
        memberPopupAdapter.addData(new PopupModel("Ⅱ类：1节≤每7天上课<2节", "756", false));
        memberPopupAdapter.addData(new PopupModel("Ⅲ类：每7天上课<1节", "757", false));
        memberPopupAdapter.addData(new PopupModel("Ⅳ类：休息30天以上", "758", false));
        memberPopupAdapter.addData(new PopupModel("V 类：锻炼，不想找教练，小于500元，30天", "759", false));
        memberPopupAdapter.addData(new PopupModel("VI类：确定客户不来了，大于90天，小于500元", "760", false));
        memberPopupAdapter.addData(new PopupModel("未成交A类：只差落实协议和付费的客户", "761", false));
        memberPopupAdapter.addData(new PopupModel("未成交B类：确定有购买意向的客户", "762", false));
        memberPopupAdapter.addData(new PopupModel("未成交C类：表达兴趣并符合要求的客户", "763", false));
        memberPopupAdapter.addData(new PopupModel("未成交D类：已经表达兴趣的客户", "764", false));
        memberPopupAdapter.addData(new PopupModel("未成交E类：可能会有兴趣的客户", "765", false));
        memberPopupAdapter.addData(new PopupModel("未成交F类：非常明确表达出没有兴趣", "766", false));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(memberPopupAdapter);
    }

    /**
     * Last-visit popup. Values are "from,to" in days, e.g. "3,7" for more than 3 and up to 7 days.
     * The open-ended last range uses "28,0" and "全部" uses "0".
     */
    void initTimePopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_member, null);
        timePopupWindow = new BasePopupWindow.Builder()
                .setContentView(contentView)
                .setWidth(ScreenUtil.getScreenWidth())
                .setHeight((int) (ScreenUtil.getScreenHeight() * 0.75))
                .create();

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        timePopupAdapter = new CommonAdapter<PopupModel>(this, R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, final PopupModel item, final int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, getResources().getColor(item.isCheck() ? R.color.theme_color : R.color.font_color));
                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePopupWindow.dismiss();
                        for (PopupModel model : timePopupAdapter.getDatas()) {
                            model.setCheck(false);
                        }
                        // Checks the row by the position captured when it was bound, not through
                        // item; the rest follows the other popups.
                        timePopupAdapter.getDataByPosition(position).setCheck(true);
                        timePopupAdapter.notifyDataSetChanged();

                        lastTime = item.getType();
                        setPage(1);
                        requestData();
                    }
                });
            }
        };

        timePopupAdapter.addData(new PopupModel("全部", "0", true));
        timePopupAdapter.addData(new PopupModel("X<=3天", "0,3", false));
        timePopupAdapter.addData(new PopupModel("3天<X<=7天", "3,7", false));
        timePopupAdapter.addData(new PopupModel("7天<X<=14天", "7,14", false));
        timePopupAdapter.addData(new PopupModel("14天<X<=28天", "14,28", false));
        timePopupAdapter.addData(new PopupModel("28天<X", "28,0", false));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(timePopupAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10000 && null != data) {
            // 扫描二维码/条形码返回
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // Accepted only when the text has "/index" and at least one '='. The piece between
                // the first and second '=' is the keyword: "…/index?code=ab12" gives "ab12" and
                // opens AddFriendActivity with it.
                if (result != null && result.contains("/index") && result.split("=").length > 1) {
                    String keyword = result.split("=")[1];
                    AddFriendActivity.show(this, 1, keyword);
                } else {
                    ToastUitl.showShort(this, "无效二维码");
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUitl.showShort(this, "解析二维码失败:");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10000) {
            // 检查请求权限的结果，有一项未授予即失败
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // 重新请求权限
                    ActivityCompat.requestPermissions(this, Constant.perms, 10000);
                    return;
                }
            }
            // 执行回调
            onPermSuccess();
        }
    }

    /**
     * Starts the scanner with request code 10000 so its result reaches onActivityResult.
     */
    void onPermSuccess() {
        startActivityForResult(new Intent(this, ScanActivity.class), 10000);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
