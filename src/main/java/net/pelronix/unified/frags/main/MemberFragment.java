/*
 * Shows a paged member list that a presenter fills from the server, with filters for sort order,
 * spend range, level, rest time, search keyword and group. Every filter change, resume or search
 * sets the page back to 1 and calls requestData, which sends all filter fields together.
 * getUserListSuccess replaces the rows on page 1 and appends them on later pages. Deleting a row
 * goes through a confirm dialog and then editUser, and the reply removes the row. The scan button
 * checks camera permissions, opens a scanner and turns a valid QR result into an add-friend
 * screen.
 */
package net.pelronix.unified.frags.main;

import android.app.Activity;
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
import net.pelronix.unified.activity.member.MemberInfoActivity;
import net.pelronix.unified.activity.member.MemberStatisticsActivity;
import net.pelronix.unified.activity.mine.AddFriendActivity;
import net.pelronix.unified.activity.zxing.ScanActivity;
import net.pelronix.unified.base.PresenterFragment;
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
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.member.MemberContract;
import net.qiujuer.italker.factory.presenter.member.MemberPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Gets its presenter from initPresenter and receives the presenter's callbacks through
 * getUserListSuccess and editUserSuccess, which run after the requests made by requestData and
 * showDelete.
 */
public class MemberFragment extends PresenterFragment<MemberContract.Presenter> implements MemberContract.View {

    /**
     * The keys shared by requestData and the filter fields. Each value sent under them is the type
     * string of the chosen popup row.
     */
    public static final String ORDER = "order";
    public static final String PAY_MONEY = "pay_money";
    public static final String LAST_TIME = "last_time";
    public static final String LEVEL = "level";

    @BindView(R.id.edit_search)
    EditTextListener mSearch;
    @BindView(R.id.txt_member_count)
    TextView mMemberCount;

    /**
     * Holds the rows of every page loaded since the last page-1 reply, so editUserSuccess searches
     * the whole loaded list for the deleted id.
     */
    CommonAdapter<UserListModel.ListBean> mAdapter;
    /**
     * Public and static, so code outside this fragment can set it before the fragment resumes.
     * onResume reads it once and then sets it back to 1, so a group filter lasts for one resume
     * only.
     */
    public static int type = 1;
    /**
     * Filter values start empty and are sent unchanged, so an unset filter goes to the server as
     * an empty string under its key.
     */
    private String groupId = "";
    private String order = "";
    private String payMoney = "";
    private String lastTime = "";
    private String level = "";
    private String search = "";
    /**
     * Member id recorded when delete is tapped; editUserSuccess removes the row whose id matches
     * it, so the last tapped row wins.
     */
    private String delId = "";

    /**
     * Starts from page 1 and issues the first list request through requestData.
     */
    @Override
    protected void initData() {
        super.initData();
        setPage(1);
        requestData();
    }


    /**
     * Builds the list adapter, the search box handlers and the four filter popups. The popups must
     * be created here, because the lay_* click handlers skip showing a popup while its field is
     * still null.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);


        setRefreshLayout();

        // Empty-state image and texts. The base class's mSubmit button under them opens the
        // add-member screen, the same as the add button.
        setEmptyLayoutImgText(R.mipmap.xuanzehuiyuan_wuhuiyuan, "您还没有会员哦～", "去添加会员");

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMemberActivity.show(getContext());
            }
        });

        // Binds one member row: portrait, name, coach and level line, remark, a bind-WeChat label,
        // description and role name.
        mAdapter = new CommonAdapter<UserListModel.ListBean>(getContext(), R.layout.item_member) {
            @Override
            protected void convert(ViewHolder mHolder, UserListModel.ListBean item, final int position) {
                ((PortraitView) mHolder.getView(R.id.im_portrait)).setup(Glide.with(MemberFragment.this.getContext()),
                        Constant.imgUrl(item.getUser_head()));
                mHolder.setText(R.id.txt_name, item.getUser_name());
                // With no coach name, only the level is shown. Otherwise the prefix, coach name
                // and level are joined with no separator, so coach "X" and level "Y" give "伙伴XY".
                mHolder.setText(R.id.txt_type, CheckUtil.isEmpty(item.getCoach_name()) ? item.getLevel() :
                        String.format("伙伴%s%s", item.getCoach_name(), item.getLevel()));
                mHolder.setVisible(R.id.txt_type, true);
                mHolder.setText(R.id.txt_price, item.getRemind());
                // The bind-WeChat label shows only when the member's openid is empty.
                mHolder.setVisible(R.id.txt_bind_wechat, CheckUtil.isEmpty(item.getWxopenid()));
                mHolder.setText(R.id.txt_desc, item.getDesc());
                mHolder.setText(R.id.txt_role, item.getRole_name());
                LinearLayout view = mHolder.getView(R.id.lay_container);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Sets the row width to the screen width less dip2px(32). For example, a 1080 px
                // screen with a conversion of 96 px gives 984 px.
                layoutParams.width = ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(MemberFragment.this.getContext(), 32);
                view.setLayoutParams(layoutParams);

                // A tap on the row opens the member detail screen, with the id converted to a
                // string plus name, head image and sex.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemberInfoActivity.show(MemberFragment.this.getContext(), String.valueOf(item.getId()),
                                item.getUser_name(), item.getUser_head(), item.getSex());
                    }
                });

                // delId is stored before the dialog opens because editUserSuccess gets only a
                // BaseModel and must find the row by this stored id.
                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delId = item.getId();
                        showDelete(item.getId());
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.setAdapter(mAdapter);


        // Any editor action stores the current text as the keyword and reloads from page 1.
        // Returning false does not consume the action, so the default handling also runs.
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search = v.getText().toString();
                setPage(1);
                requestData();
                return false;
            }
        });

        // An IME key event only clears the search field's focus. Returning true marks the event as
        // handled.
        mSearch.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {

                mSearch.clearFocus();

                return true;
            }
        });

        // Each popup builds its own adapter with a fixed option list, and the first row of each
        // starts checked.
        initNamePopupWindow();
        initPricePopupWindow();
        initMemberTYpePopupWindow();
        initTimePopupWindow();
    }

    /**
     * Asks for confirmation before a delete. Cancel only closes the dialog. Confirm sends user_id
     * and type "1" to editUser, and the reply arrives in editUserSuccess.
     */
    void showDelete(final String id){

        final BaseDialog baseDialog = new BaseDialog(getContext()) {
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
                LogUtil.getInstance().e(map.toString());
                mPresenter.editUser(map);
            }
        });

        baseDialog.show();
    }

    /**
     * Reloads from page 1 on every resume, so changes made in screens opened from here show up on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 0 and 1 mean no group filter, any other value is a group id
        if (type != 1 && type != 0) {
            groupId = String.valueOf(type);
        } else {
            groupId = "";
        }

        setPage(1);
        requestData();

        // Resetting here means later resumes drop the group filter unless something sets type
        // again first.
        type = 1;
    }

    @Override
    protected MemberContract.Presenter initPresenter() {
        return new MemberPresenter(this);
    }

    /**
     * Sends the current page, sort order, keyword, spend range, rest-time range, level, group id
     * and account token in one map. The presenter's reply goes to getUserListSuccess.
     */
    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", getPage());
        map.put(ORDER, order);
        map.put("keyword", search);
        map.put(PAY_MONEY, payMoney);
        map.put(LAST_TIME, lastTime);
        map.put(LEVEL, level);
        map.put("group_id", groupId);
        map.put("token", Account.getToken());

        LogUtil.getInstance().e(map.toString());

        mPresenter.getUserList(map);
    }

    /**
     * Page 1 clears the adapter before adding, so a refresh replaces the rows, while later pages
     * append. A null or empty list passes 0 to loadCompleteAndEnableLoadMore and adds nothing.
     */
    @Override
    public void getUserListSuccess(UserListModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(model));
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        if (CheckUtil.isListNotEmpty(model.getList())) {
            loadCompleteAndEnableLoadMore(model.getList().size());
            mAdapter.addAllData(model.getList());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }

        // The empty layout depends on all loaded rows, so an empty later page still leaves earlier
        // rows visible.
        mLayEmpty.setVisibility(mAdapter.getAllData().size() == 0 ? View.VISIBLE : View.GONE);

        // The summary line fills in coach_num and coachs_num from each reply, including later
        // pages.
        mMemberCount.setText(String.format("主教练会员%s名，辅助教练会员%s名。",
                model.getCoach_num(), model.getCoachs_num()));
    }

    /**
     * Runs after the server accepts the delete. It removes only the first loaded row whose id
     * equals delId, and removes nothing if the list was reloaded without that member. The member
     * count text is not changed here.
     */
    @Override
    public void editUserSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(getContext(), "删除成功");

        // Removes the row holding the member id sent to the server, if it is still listed.
        for (int i = 0; i < mAdapter.getAllData().size(); i++) {
            if (delId.equals(mAdapter.getAllData().get(i).getId())) {
                mAdapter.removeData(i);
                break;
            }
        }
    }

    /**
     * With every permission in Constant.perms already granted, the scanner opens at once.
     * Otherwise the system is asked, with request code 10000, and onRequestPermissionsResult
     * handles the answer.
     */
    @OnClick(R.id.scan)
    void onScanClick() {
        if (EasyPermissions.hasPermissions(getContext(), net.qiujuer.italker.common.Constant.perms)) {
            onPermSuccess();
        } else {
            ActivityCompat.requestPermissions(getActivity(), net.qiujuer.italker.common.Constant.perms, 10000);
        }
    }

    /**
     * Both the add icon and txt_male_num open the add-member screen.
     */
    @OnClick({R.id.add, R.id.txt_male_num})
    void onAddClick() {
        AddMemberActivity.show(getContext());
    }

    @OnClick(R.id.txt_member_type)
    void onMemberClick() {
        // Opens the member statistics screen with the argument "1".
        MemberStatisticsActivity.show(getContext(), "1");
    }

    /**
     * Builds the dialog and its adapter again on each tap, with a fixed list of category
     * descriptions shown in white text and a close button.
     */
    @OnClick(R.id.lay_member_explain)
    void onMemberExplainClick() {
        final BaseDialog baseDialog = new BaseDialog(getContext()) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_member_explain;
            }
        };
        RecyclerView view = baseDialog.findViewById(R.id.recycler_view);
        CommonAdapter<MemberModel> adapter = new CommonAdapter<MemberModel>(getContext(), R.layout.item_member_explain) {
            @Override
            protected void convert(ViewHolder mHolder, MemberModel item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, MemberFragment.this.getResources().getColor(R.color.white));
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
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);

        baseDialog.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });

        baseDialog.show();
    }

    /**
     * Shows the popup anchored below the tapped header view. The null check covers taps before
     * initWidget has created it.
     */
    @OnClick(R.id.lay_name)
    void onNameClick(View view) {
        if (namePopupWindow != null) {
            namePopupWindow.showAsDropDown(view);
        }
    }

    @OnClick(R.id.lay_price)
    void onPriceClick(View view) {
        if (pricePopupWindow != null) {
            pricePopupWindow.showAsDropDown(view);
        }
    }


    @OnClick(R.id.lay_member_type)
    void onMemberTypeClick(View view) {
        if (memberTypePopupWindow != null) {
            memberTypePopupWindow.showAsDropDown(view);
        }
    }

    @OnClick(R.id.lay_time)
    void onTimeClick(View view) {
        if (timePopupWindow != null) {
            timePopupWindow.showAsDropDown(view);
        }
    }

    /**
     * Kept as fields because each row's click handler goes through its own adapter's data to clear
     * the other check marks.
     */
    CommonAdapter<PopupModel> nameAdapter;
    CommonAdapter<PopupModel> priceAdapter;
    CommonAdapter<PopupModel> memberAdapter;
    CommonAdapter<PopupModel> timeAdapter;

    BasePopupWindow namePopupWindow;
    BasePopupWindow pricePopupWindow;
    BasePopupWindow memberTypePopupWindow;
    BasePopupWindow timePopupWindow;

    /**
     * Full screen width and three quarters of the screen height, so a 1920 px tall screen gives a
     * 1440 px popup. Choosing a row stores its type as the sort order.
     */
    void initNamePopupWindow() {

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_member, null);

        namePopupWindow = new BasePopupWindow.Builder()
                .setContentView(view)
                .setWidth(ScreenUtil.getScreenWidth())
                .setHeight((int) (ScreenUtil.getScreenHeight() * .75))
                .create();

        RecyclerView view1 = view.findViewById(R.id.recycler_view);

        nameAdapter = new CommonAdapter<PopupModel>(getContext(), R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, final PopupModel item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, MemberFragment.this.getResources().getColor
                        (item.isCheck() ? R.color.theme_color : R.color.font_color));

                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection: the popup closes, every row is unchecked, the tapped
                        // row is checked, notifyDataSetChanged recolors the rows, and the list
                        // reloads from page 1.
                        namePopupWindow.dismiss();

                        for (PopupModel model : nameAdapter.getDatas()) {
                            model.setCheck(false);
                        }

                        item.setCheck(true);

                        nameAdapter.notifyDataSetChanged();

                        order = item.getType();

                        setPage(1);
                        requestData();
                    }
                });

            }
        };

        // Each PopupModel takes a label, the value sent to the server, and whether it starts
        // checked. The value is a field name and a direction joined by "-".
        nameAdapter.addData(new PopupModel("全部", "user_name-desc", true));
        nameAdapter.addData(new PopupModel("余额从高到低", "amount-desc", false));
        nameAdapter.addData(new PopupModel("余额从低到高", "amount-asc", false));
        nameAdapter.addData(new PopupModel("休息时长从高到低", "last_time-desc", false));
        nameAdapter.addData(new PopupModel("休息时长从低到高", "last_time-asc", false));
        nameAdapter.addData(new PopupModel("消费总额从高到低", "pay_moeny-desc", false));
        nameAdapter.addData(new PopupModel("消费总额从低到高", "pay_moeny-asc", false));
        nameAdapter.addData(new PopupModel("年龄从高到低", "age-desc", false));
        nameAdapter.addData(new PopupModel("年龄从低到高", "age-asc", false));

        view1.setLayoutManager(new LinearLayoutManager(getContext()));

        view1.setAdapter(nameAdapter);
    }

    /**
     * Same layout and selection flow as the sort popup. The chosen value goes to payMoney and is
     * sent as pay_money.
     */
    void initPricePopupWindow() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_member, null);

        pricePopupWindow = new BasePopupWindow.Builder()
                .setContentView(view)
                .setWidth(ScreenUtil.getScreenWidth())
                .setHeight((int) (ScreenUtil.getScreenHeight() * .75))
                .create();

        RecyclerView view1 = view.findViewById(R.id.recycler_view);

        priceAdapter = new CommonAdapter<PopupModel>(getContext(), R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, final PopupModel item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, MemberFragment.this.getResources().getColor
                        (item.isCheck() ? R.color.theme_color : R.color.font_color));

                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pricePopupWindow.dismiss();

                        for (PopupModel model : priceAdapter.getDatas()) {
                            model.setCheck(false);
                        }

                        item.setCheck(true);

                        priceAdapter.notifyDataSetChanged();

                        payMoney = item.getType();

                        setPage(1);
                        requestData();
                    }
                });

            }
        };

        // Values are "min,max" pairs. The 1000 to 3000 row sends "1000,3000", and "全部" sends
        // "0,1000000".
        priceAdapter.addData(new PopupModel("全部", "0,1000000", true));
        priceAdapter.addData(new PopupModel("X≤1000", "0,1000", false));
        priceAdapter.addData(new PopupModel("1000＜X≤3000", "1000,3000", false));
        priceAdapter.addData(new PopupModel("3000＜X≤5000", "3000,5000", false));
        priceAdapter.addData(new PopupModel("5000＜X≤10000", "5000,10000", false));
        priceAdapter.addData(new PopupModel("10000＜X≤30000", "10000,30000", false));
        priceAdapter.addData(new PopupModel("30000<X", "30000,100000", false));

        view1.setLayoutManager(new LinearLayoutManager(getContext()));

        view1.setAdapter(priceAdapter);
    }

    /**
     * Same layout and selection flow. The chosen value is stored in level. "全部" sends an empty
     * level, the same as the initial state.
     */
    void initMemberTYpePopupWindow() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_member, null);

        memberTypePopupWindow = new BasePopupWindow.Builder()
                .setContentView(view)
                .setWidth(ScreenUtil.getScreenWidth())
                .setHeight((int) (ScreenUtil.getScreenHeight() * .75))
                .create();

        RecyclerView view1 = view.findViewById(R.id.recycler_view);

        memberAdapter = new CommonAdapter<PopupModel>(getContext(), R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, final PopupModel item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, MemberFragment.this.getResources().getColor
                        (item.isCheck() ? R.color.theme_color : R.color.font_color));

                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        memberTypePopupWindow.dismiss();

                        for (PopupModel model : memberAdapter.getDatas()) {
                            model.setCheck(false);
                        }

                        item.setCheck(true);

                        memberAdapter.notifyDataSetChanged();

                        level = item.getType();

                        setPage(1);
                        requestData();
                    }
                });

            }
        };

        // Each row other than "全部" sends the id string given here as the level value.
        memberAdapter.addData(new PopupModel("全部", "", true));
        memberAdapter.addData(new PopupModel("Ⅰ类：每7天上课≥2节", "755", false));
        memberAdapter.addData(new PopupModel("Ⅱ类：1节≤每7天上课<2节", "756", false));
        memberAdapter.addData(new PopupModel("Ⅲ类：每7天上课<1节", "757", false));
        memberAdapter.addData(new PopupModel("Ⅳ类：休息30天以上", "758", false));
        memberAdapter.addData(new PopupModel("V 类：锻炼，不想找教练，小于500元，30天", "759", false));
        memberAdapter.addData(new PopupModel("VI类：确定客户不来了，大于90天，小于500元", "760", false));
        memberAdapter.addData(new PopupModel("未成交A类：只差落实协议和付费的客户", "761", false));
        memberAdapter.addData(new PopupModel("未成交B类：确定有购买意向的客户", "762", false));
        memberAdapter.addData(new PopupModel("未成交C类：表达兴趣并符合要求的客户", "763", false));
        memberAdapter.addData(new PopupModel("未成交D类：已经表达兴趣的客户", "764", false));
        memberAdapter.addData(new PopupModel("未成交E类：可能会有兴趣的客户", "765", false));
        memberAdapter.addData(new PopupModel("未成交F类：非常明确表达出没有兴趣", "766", false));

        view1.setLayoutManager(new LinearLayoutManager(getContext()));

        view1.setAdapter(memberAdapter);
    }

    /**
     * Same layout and flow. The chosen value goes to lastTime and is sent as last_time.
     */
    void initTimePopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_member, null);

        timePopupWindow = new BasePopupWindow.Builder()
                .setContentView(view)
                .setWidth(ScreenUtil.getScreenWidth())
                .setHeight((int) (ScreenUtil.getScreenHeight() * .75))
                .create();

        RecyclerView view1 = view.findViewById(R.id.recycler_view);

        timeAdapter = new CommonAdapter<PopupModel>(getContext(), R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, final PopupModel item, final int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, MemberFragment.this.getResources().getColor
                        (item.isCheck() ? R.color.theme_color : R.color.font_color));

                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePopupWindow.dismiss();

                        for (PopupModel model : timeAdapter.getDatas()) {
                            model.setCheck(false);
                        }

                        // Checks the row at the bound position, which for this fixed list is the
                        // same object as item.
                        timeAdapter.getDataByPosition(position).setCheck(true);

                        timeAdapter.notifyDataSetChanged();

                        lastTime = item.getType();

                        setPage(1);
                        requestData();
                    }
                });

            }
        };

        // Values are day ranges as "from,to". For example, "3天<X<=7天" sends "3,7". "全部" sends "0",
        // and the last row uses "28,0".
        timeAdapter.addData(new PopupModel("全部", "0", true));
        timeAdapter.addData(new PopupModel("X<=3天", "0,3", false));
        timeAdapter.addData(new PopupModel("3天<X<=7天", "3,7", false));
        timeAdapter.addData(new PopupModel("7天<X<=14天", "7,14", false));
        timeAdapter.addData(new PopupModel("14天<X<=28天", "14,28", false));
        timeAdapter.addData(new PopupModel("28天<X", "28,0", false));

        view1.setLayoutManager(new LinearLayoutManager(getContext()));

        view1.setAdapter(timeAdapter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_member;
    }

    /**
     * Handles the scanner started by onPermSuccess, using the request code 10000 that is shared
     * with the permission request. Results that are not OK, or that have no intent or no extras,
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // 显示扫描到的内容
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");

                    // The text is split on "=" and must contain "/index" with at least one
                    // non-empty part after an "=". For example, "x/index?u=42" splits into
                    // ["x/index?u", "42"] and opens add-friend with "42". For "a=b=c", only "b"
                    // would be used.
                    String[] s = result.split("=");
                    if (result.contains("/index") && s.length > 1) {
                        AddFriendActivity.show(getContext(), 1, s[1]);
                    } else {
                        ToastUitl.showShort(getContext(), "无效二维码");
                    }
                }
                else if (bundle.getInt("result_type") == 2) {
                    ToastUitl.showShort(getContext(), "解析二维码失败:");
                }

            }
        }
    }

    /**
     * Handles the answer to the code 10000 request made in onScanClick. If every result is
     * granted, the scanner opens. If any is denied, the same permissions are requested again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 10000) {
            // Starts as true, so an empty grantResults array counts as granted and opens the
            // scanner.
            boolean permSuccess = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permSuccess = false;
                    break;
                }
            }
            if (permSuccess) {
                onPermSuccess();
            } else {
                ActivityCompat.requestPermissions(getActivity(), net.qiujuer.italker.common.Constant.perms, 10000);
            }
        }
    }

    /**
     * Starts the scanner with code 10000, so its result comes back to onActivityResult.
     */
    void onPermSuccess() {
        Intent intent = new Intent(getContext(), ScanActivity.class);
        startActivityForResult(intent, 10000);
    }
}
