/*
 * Shows one member's profile: the launching intent supplies an id and, optionally, a name, head
 * image and sex. A presenter fetches the full record, and the view callbacks fill the text fields
 * and two nested lists. requestData is the one place the user-info request is built. It runs on
 * every onResume and again after a cycle is picked, and it always sends the current cycleId. The
 * cycle picker is built once, from the first cycle-list reply, and later clicks reopen that same
 * picker. The action handlers pass the stored id and header values on to other member screens.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.work.InClassActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.WxShareUtils;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.member.UserInfoModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.member.MemberInfoContract;
import net.qiujuer.italker.factory.presenter.member.MemberInfoPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;

/**
 * 会员信息
 */
public class MemberInfoActivity extends PresenteActivity<MemberInfoContract.Presenter> implements MemberInfoContract.View {

    /**
     * Starts this screen with the four extras that initArgs reads back; any of them may be null.
     */
    public static void show(Context context, String id, String userName, String userHead, String userSex) {
        Intent intent = new Intent(context, MemberInfoActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        context.startActivity(intent);
    }

    /**
     * Extra keys shared by show and initArgs; both must use the same strings or the values come
     * back null.
     */
    private static final String ID = "ID";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_HEAD = "USER_HEAD";
    private static final String USER_SEX = "USER_SEX";
    private String id;
    private String userName;
    private String userHead;
    private String userSex;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_mobile)
    TextView mMobile;
    @BindView(R.id.txt_type)
    TextView mType;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.txt_start_info)
    TextView mStartInfo;
    @BindView(R.id.txt_exercise_prescription_cycle)
    TextView mCycle;
    @BindView(R.id.txt_member_info_info)
    TextView mMemberInfoInfo;

    @BindView(R.id.recycler_view_body_sub)
    RecyclerView mBodySubRecyclerView;
    /**
     * Adapter for the body rows; each row holds its own horizontal list of sub items.
     */
    CommonAdapter<UserInfoModel.BodySubListBean> mBodyAdapter;

    @BindView(R.id.recycler_view_tag_sub)
    RecyclerView mTagSubRecyclerView;
    CommonAdapter<UserInfoModel.TagSubListBean> mTagAdapter;

    /**
     * Selected cycle sub-item id, sent as cycle_id; it stays an empty string until a cycle is
     * picked, so the first requests send "".
     */
    private String cycleId = "";
    /**
     * Built from the first successful cycle-list reply and then reused; while it is null, a click
     * on the cycle text asks the presenter for the list.
     */
    OptionsPickerView pickerView;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Extras are read only when the passed bundle is non-null; otherwise all four fields stay
        // null.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
            userName = getIntent().getStringExtra(USER_NAME);
            userHead = getIntent().getStringExtra(USER_HEAD);
            userSex = getIntent().getStringExtra(USER_SEX);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.huiyuanxinxi);
        mRightImg.setVisibility(View.VISIBLE);
        // The right header image starts a web share through WxShareUtils with fixed arguments.
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareWeb(MemberInfoActivity.this, "https://www.baidu.com/", "木梯管家", "这是一个测试内容");
            }
        });

        // The header is filled from the extras before the server reply arrives, but only when a
        // head value was passed. Sex shows 男 only for the exact string "1"; any other value,
        // including null, shows 女.
        if (CheckUtil.isNotEmpty(userHead)) {
            mPortrait.setup(Glide.with(MemberInfoActivity.this), userHead);
            mSex.setText("1".equals(userSex) ? "男" : "女");
            mName.setText(userName);
        }

        mBodyAdapter = new CommonAdapter<UserInfoModel.BodySubListBean>(MemberInfoActivity.this, R.layout.item_member_info) {

            @Override
            protected void convert(ViewHolder mHolder, UserInfoModel.BodySubListBean item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());

                RecyclerView recyclerView = mHolder.getView(R.id.recycler_view);
                // A new horizontal layout manager and inner adapter are made on every bind, so a
                // recycled row never keeps the previous item's sub list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MemberInfoActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                // Each sub item reads as its title followed by its count and 次; for example, title
                // "A" with count 3 gives "A3次".
                CommonAdapter<UserInfoModel.BodySubListBean.SubBean> adapter = new CommonAdapter<UserInfoModel.BodySubListBean.SubBean>(MemberInfoActivity.this, R.layout.item_member_info_sub) {
                    @Override
                    protected void convert(ViewHolder holder, UserInfoModel.BodySubListBean.SubBean item, int position) {
                        ((TextView) holder.getView(R.id.txt_name)).setText(String.format("%s%s次", item.getTitle(), item.getCount()));
                    }
                };
                // A null or empty sub list leaves the inner adapter empty instead of adding to it.
                if (CheckUtil.isListNotEmpty(item.getSub())) {
                    adapter.addAllData(item.getSub());
                }

                recyclerView.setAdapter(adapter);
            }
        };
        mBodySubRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBodySubRecyclerView.setAdapter(mBodyAdapter);

        // Tag rows use the same row layout and nested-list pattern as body rows, but the inner
        // text comes from getFeel and getFeel_count.
        mTagAdapter = new CommonAdapter<UserInfoModel.TagSubListBean>(MemberInfoActivity.this, R.layout.item_member_info) {

            @Override
            protected void convert(ViewHolder mHolder, UserInfoModel.TagSubListBean item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());

                RecyclerView recyclerView = mHolder.getView(R.id.recycler_view);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MemberInfoActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                CommonAdapter<UserInfoModel.BodySubListBean.SubBean> adapter = new CommonAdapter<UserInfoModel.BodySubListBean.SubBean>(MemberInfoActivity.this, R.layout.item_member_info_sub) {
                    @Override
                    protected void convert(ViewHolder holder, UserInfoModel.BodySubListBean.SubBean item, int position) {
                        ((TextView) holder.getView(R.id.txt_name)).setText(String.format("%s%s次", item.getFeel(), item.getFeel_count()));
                    }
                };
                if (CheckUtil.isListNotEmpty(item.getSub())) {
                    adapter.addAllData(item.getSub());
                }

                recyclerView.setAdapter(adapter);
            }
        };
        mTagSubRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTagSubRecyclerView.setAdapter(mTagAdapter);
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen returns to the foreground, so data changed on screens
        // opened from here shows without a manual refresh.
        super.onResume();
        requestData();
    }

    @Override
    protected void requestData() {
        // Builds the request from the launch id and the current cycleId; type is always "1".
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("user_id", id);
        map.put("cycle_id", cycleId);
        map.put("type", "1");
        // log the request without the token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.getInstance().e(String.valueOf(logMap));
        mPresenter.getUserInfo(map);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_member_info;
    }

    @OnClick(R.id.im_portrait)
    void onPortraitClick() {

    }

    @OnClick(R.id.txt_edit)
    void onEditClick() {
        EditInfoActivity.show(MemberInfoActivity.this, id);
    }

    @OnClick(R.id.txt_in_class)
    void onInClassClick() {
        // InClassActivity takes the id and name first, an empty third argument, and the context
        // last.
        InClassActivity.show(id, userName, "", MemberInfoActivity.this);
    }

    @OnClick(R.id.txt_maintain)
    void onMaintainClick() {
        // userSex here may already be the server value written by getUserInfoSuccess, not the
        // launch extra.
        MemberMaintainActivity.show(MemberInfoActivity.this, id, userName, userHead, userSex);
    }

    @OnClick(R.id.txt_sale)
    void onSaleClick() {
        MemberSaleActivity.show(MemberInfoActivity.this, id, userName, userHead, userSex);
    }

    @OnClick(R.id.txt_recharge)
    void onRechargeClick() {
        RechargeConsumptionActivity.show(MemberInfoActivity.this, id);
    }

    @OnClick(R.id.txt_exercise_trace)
    void onExerciseTraceClick() {
        ExerciseTraceActivity.show(MemberInfoActivity.this, id);
    }

    @OnClick(R.id.txt_exercise_prescription_cycle)
    void onCycleClick() {
        // Only the first click fetches the list. Later clicks reopen the picker built from that
        // first reply, so cycles added afterwards do not appear while this activity instance
        // lives.
        if (pickerView != null) {
            pickerView.show();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", id);
            mPresenter.getCycleList(map);
        }
    }

    @Override
    public void getCycleListSuccess(CycleListModel cycleListModel) {
        dismissLoadingDialog();
        // subList stays index-aligned with options1Items: position i holds the sub list of the
        // i-th cycle. Both the two-level setPicker call and the confirm callback rely on this.
        ArrayList<ArrayList<CycleListModel.ListBean.SubBean>> subList = new ArrayList<>();
        ArrayList<CycleListModel.ListBean> options1Items = new ArrayList<>();

        options1Items.addAll(cycleListModel.getList());
        for (CycleListModel.ListBean list : cycleListModel.getList()) {
            subList.add(list.getSub());
        }

        // On confirm, options1 indexes the cycle and option2 indexes its sub item. For example,
        // picking the second cycle's first sub sets cycleId to that sub's id, labels the text
        // 运动处方·<cycle>·<sub>, and reloads the user info with the new cycle_id.
        pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx = options1Items.get(options1).getPickerViewText();
            String tx2 = subList.get(options1).get(option2).getPickerViewText();
            cycleId = String.valueOf(subList.get(options1).get(option2).getId());
            mCycle.setText(String.format("运动处方·%s·%s", tx, tx2));
            requestData();
        }).setSubmitColor(getResources().getColor(R.color.theme_color)).setCancelColor(getResources().getColor(R.color.theme_color)).setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color)).setContentTextSize(16).setTextColorCenter(getResources().getColor(R.color.theme_color)).setTitleSize(18)
                .build();

        // preselect the options matching the current cycle text
        String cycleText = (String) mCycle.getText();
        // The current text is split on "-". For "X-A-B", the first option becomes the index of the
        // cycle named "A" and the second the index of a sub named "B". With fewer than two parts,
        // both stay 0.
        String[] splits = cycleText.split("-");
        LogUtil.getInstance().e(new Gson().toJson(splits));
        int firstOption = 0, secondOption = 0;
        if (splits.length > 1) {
            // Every cycle and every sub list is scanned, and later matches overwrite earlier ones.
            // So the sub index comes from whichever cycle's list last contains splits[2].
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getName().equals(splits[1])) {
                    firstOption = i;
                }
                for (int j = 0; j < options1Items.get(i).getSub().size(); j++) {
                    if (splits.length > 2 && options1Items.get(i).getSub().get(j).getName().equals(splits[2])) {
                        secondOption = j;
                    }
                }
            }
        }
        // The picker opens right after it is built, so the first click shows it as soon as the
        // list arrives.
        pickerView.setSelectOptions(firstOption, secondOption);
        pickerView.setPicker(options1Items, subList);
        pickerView.show();
    }

    @Override
    protected MemberInfoContract.Presenter initPresenter() {
        return new MemberInfoPresenter(MemberInfoActivity.this);
    }

    @Override
    public void getUserInfoSuccess(UserInfoModel userInfoModel) {
        dismissLoadingDialog();
        mPortrait.setup(Glide.with(this), Constant.imgUrl(userInfoModel.getUserHead()));
        mName.setText(userInfoModel.getUserName());
        // The sex line joins name, sex and age; for example, gender 1 and age 30 give "<name>    男
        // 30周岁". Any gender other than 1 shows 女.
        mSex.setText(String.format("%s    %s    %s周岁", userInfoModel.getUserName(), userInfoModel.getGender() == 1 ? "男" : "女", userInfoModel.getAge()));
        // userSex is replaced with the server gender as a string, for example "1", so the maintain
        // and sale screens receive it.
        userSex = String.valueOf(userInfoModel.getGender());
        mMobile.setText(userInfoModel.getMobile());
        mType.setText(userInfoModel.getRole_name());
        mAddress.setText(userInfoModel.getSportsGround());
        mMemberInfoInfo.setText(userInfoModel.getText());

        // Both adapters are cleared before refilling, because this runs after every onResume and
        // every cycle change; without that, rows from the previous reply would remain.
        mBodyAdapter.clearData();
        mStartInfo.setText(CheckUtil.objToString(userInfoModel.getText2()));
        // The cycle text set here is what getCycleListSuccess later splits to preselect the
        // picker.
        mCycle.setText(userInfoModel.getCycle_text());

        if (CheckUtil.isListNotEmpty(userInfoModel.getBodySubList())) {
            mBodyAdapter.addAllData(userInfoModel.getBodySubList());
        }

        mTagAdapter.clearData();
        if (CheckUtil.isListNotEmpty(userInfoModel.getTagSubList())) {
            mTagAdapter.addAllData(userInfoModel.getTagSubList());
        }

    }
}
