/*
 * Shows a member statistics screen and exports its member table as a spreadsheet. initWidget sets
 * up three lists and a category popup, then asks the presenter for statistics.
 * getMemberStatisicsSuccess fills a deleted-members list, a per-category count grid and a
 * header-first member table. It also copies the table rows into the static TableList and rebuilds
 * a LockTableView from them. Choosing a popup entry stores its type in search and reloads.
 * Restoring a deleted member reloads through editUserSuccess. The download button checks the
 * storage permission, then onPermSuccess writes the TableList rows after the header to an .xls
 * file through ExcelUtil.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rmondjone.locktableview.LockTableView;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.app.App;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.model.PopupModel;
import net.pelronix.unified.util.ExcelUtil;
import net.pelronix.unified.util.WxShareUtils;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.GridItemDecoration;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BasePopupWindow;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.MemberStatisicsModel;
import net.qiujuer.italker.factory.presenter.member.MemberStatisicsContract;
import net.qiujuer.italker.factory.presenter.member.MemberStatisicsPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

import pub.devrel.easypermissions.EasyPermissions;

public class MemberStatisticsActivity extends PresenteActivity<MemberStatisicsContract.Presenter> implements MemberStatisicsContract.View {

    private String id;
    /**
     * Middle part of the export file name built in onPermSuccess, between the app name and the
     * timestamp.
     */
    public final static String CROSS_TASK_NAME = "统计表";
    BasePopupWindow levelPopupWindow;
    CommonAdapter<PopupModel> levelAdapter;
    /**
     * Sent as "keyword" by requestData and editUserSuccess. It starts empty, so the first request
     * from initWidget sends an empty keyword even though the popup's first entry is drawn as
     * checked. Only a popup tap sets it, to that entry's type.
     */
    private String search = "";
    /**
     * Intent extra key shared by show and initArgs, so the two must use the same constant.
     */
    private static final String ID = "ID";
    /**
     * Rows of deleted members; each row's restore button calls the presenter's editUser.
     */
    CommonAdapter<MemberStatisicsModel.DelListBean> mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecy;
    /**
     * Per-category member counts, shown two to a row by a GridLayoutManager.
     */
    CommonAdapter<MemberStatisicsModel.UserCountListBean> mAdapterTwo;
    @BindView(R.id.recycler_view_two)
    RecyclerView mRecyTwo;
    /**
     * Member table rows. Position 0 is always drawn with fixed header labels, whatever bean sits
     * there.
     */
    CommonAdapter<MemberStatisicsModel.UserListBean> mAdapterThree;
    @BindView(R.id.recycler_view_three)
    RecyclerView mRecyThree;

    @BindView(R.id.txt_member_total)
    TextView mMemberTatal;

    @BindView(R.id.txt_member_count)
    TextView mMemberCount;

    @BindView(R.id.txt_select_date)
    TextView mSelect;

    /**
     * Static, so one list is shared by every instance of this screen and outlives it. Index 0
     * holds the header bean and the member rows follow. getMemberStatisicsSuccess refills it and
     * onPermSuccess exports from it.
     */
    private static ArrayList<MemberStatisicsModel.UserListBean> TableList = new ArrayList<>();

    /**
     * Container that each successful load hands to a new LockTableView.
     */
    @BindView(R.id.contentView)
    LinearLayout mLineLayout;

    /**
     * Starts the screen with id stored under the ID extra. initArgs reads it back.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, MemberStatisticsActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The id is read from the launching intent, not from bundle; bundle being non-null only
        // gates the read.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.huiyuantongjibiao);
        mRightImg.setVisibility(View.VISIBLE);
        setTitleImage(R.mipmap.huiyuantongjibiao);
        // The share button shares a fixed web page with fixed title and text; no statistics from
        // this screen are included.
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareWeb(MemberStatisticsActivity.this, "https://www.baidu.com/", "木梯管家", "这是一个测试内容");
            }
        });
        mAdapter = new CommonAdapter<MemberStatisicsModel.DelListBean>(this, R.layout.item_member_statistic) {

            @Override
            protected void convert(ViewHolder mHolder, MemberStatisicsModel.DelListBean item, int position) {
                mHolder.setText(R.id.txt_type, item.getUser_name());
                mHolder.setText(R.id.txt_time, String.format("%s删除", item.getCreate_time()));
                // Restores the member: type "2" with the row's user_id goes to editUser, and
                // editUserSuccess then reloads all lists.
                mHolder.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("user_id", item.getUser_id());
                        map.put("type", "2");
                        LogUtil.getInstance().e(map.toString());
                        mPresenter.editUser(map);
                    }
                });
            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdapter);

        mAdapterTwo = new CommonAdapter<MemberStatisicsModel.UserCountListBean>(this, R.layout.item_member_statistic_two) {

            @Override
            protected void convert(ViewHolder mHolder, MemberStatisicsModel.UserCountListBean item, int position) {
                // Each cell reads "name：count人", for example a name "A" with count 5 shows "A：5人".
                mHolder.setText(R.id.txt_name, String.format("%s：%s人", item.getName(), item.getCount()));
            }
        };
        mRecyTwo.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyTwo.setAdapter(mAdapterTwo);

        mAdapterThree = new CommonAdapter<MemberStatisicsModel.UserListBean>(this, R.layout.item_member_statistic_three) {

            @Override
            protected void convert(ViewHolder mHolder, MemberStatisicsModel.UserListBean item, int position) {
                // The bean at position 0 is a placeholder, so the header labels are hard-coded
                // here rather than read from the item.
                if (position == 0) {
                    mHolder.setText(R.id.txt_name, "姓名");
                    mHolder.setText(R.id.txt_sex, "性别");
                    mHolder.setText(R.id.txt_age, "年龄");
                    mHolder.setText(R.id.txt_type, "客户分类");
                    mHolder.setText(R.id.txt_source, "来源方式");
                    mHolder.setText(R.id.txt_classes, "上课频率");
                    mHolder.setText(R.id.txt_class_time, "最近上课时间");
                    mHolder.setText(R.id.txt_total_price, "消费总额");
                    mHolder.setText(R.id.txt_cg_price, "常规课价");
                    mHolder.setText(R.id.txt_ts_price, "特色课价");
                    mHolder.setText(R.id.txt_cz_price, "储值金额");
                    mHolder.setText(R.id.txt_give_price, "赠送金额");
                    mHolder.setText(R.id.txt_cgk, "常规课");
                    mHolder.setText(R.id.txt_tsk, "特色课");
                    mHolder.setText(R.id.txt_give_class, "赠课");
                    mHolder.setText(R.id.txt_price, "余额");
                    mHolder.setText(R.id.txt_course, "自定义课");
                    mHolder.setText(R.id.txt_class_price, "自定义课价");
                } else {
                    mHolder.setText(R.id.txt_name, item.getUser_name());
                    // Only "1" maps to male; any other value, null included, shows as female.
                    mHolder.setText(R.id.txt_sex, "1".equals(item.getGender()) ? "男" : "女");
                    mHolder.setText(R.id.txt_age, item.getAge());
                    mHolder.setText(R.id.txt_type, item.getLevel());
                    mHolder.setText(R.id.txt_source, item.getSource());
                    mHolder.setText(R.id.txt_classes, item.getClass_frequency());
                    mHolder.setText(R.id.txt_class_time, item.getLast_time());
                    mHolder.setText(R.id.txt_total_price, item.getAmount());
                    mHolder.setText(R.id.txt_cg_price, item.getRoutine_price());
                    mHolder.setText(R.id.txt_ts_price, item.getCharacteristic_price());
                    mHolder.setText(R.id.txt_cz_price, item.getMoney_two());
                    mHolder.setText(R.id.txt_give_price, item.getGive_money());
                    mHolder.setText(R.id.txt_cgk, item.getRoutine_num());
                    mHolder.setText(R.id.txt_tsk, item.getCharacteristic_num());
                    mHolder.setText(R.id.txt_give_class, item.getGive());
                    mHolder.setText(R.id.txt_price, item.getMoney());
                    mHolder.setText(R.id.txt_course, item.getCustom_num());
                    mHolder.setText(R.id.txt_class_price, item.getCustom_price());
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyThree.addItemDecoration(new GridItemDecoration(this, R.color.grey_300));
        mRecyThree.setLayoutManager(manager);
        mRecyThree.setAdapter(mAdapterThree);
        // Empty placeholder bean so the header row shows before the first response arrives. It is
        // not added to TableList, so export stays unavailable until a load succeeds.
        mAdapterThree.addData(new MemberStatisicsModel.UserListBean());
        // The popup is built before the first request, so onSelectDate can show it as soon as the
        // screen is up.
        initLevelPopupWindow();
        requestData();
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDate(View view) {
        // Nothing shows until initLevelPopupWindow has run in initWidget.
        if (levelPopupWindow != null)
            levelPopupWindow.showAsDropDown(view);
    }

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        // The keyword is the popup entry's type, or an empty string before any entry is picked.
        map.put("keyword", search);
        mPresenter.getMemberStatisics(map);
    }

    /**
     * Builds the category popup at full screen width and 75% of screen height. A tap on an entry
     * dismisses it and makes that entry the only checked one. The tap also copies the entry's type
     * into search, shows its name on mSelect and reloads. For example, tapping the second entry
     * sets search to "level_1".
     */
    void initLevelPopupWindow() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.popup_member, null);
        levelPopupWindow = new BasePopupWindow.Builder().setContentView(view1)
                .setWidth(ScreenUtil.getScreenWidth())
                .setHeight((int) (ScreenUtil.getScreenHeight() * 0.75))
                .create();
        RecyclerView popupRecycler = view1.findViewById(R.id.recycler_view);
        levelAdapter = new CommonAdapter<PopupModel>(this, R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, PopupModel item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                // Checked entries use theme_color and the rest use font_color, so the colour
                // follows the isCheck flags after notifyDataSetChanged.
                mHolder.setTextColor(R.id.txt_time, getResources().getColor(item.isCheck() ? R.color.theme_color : R.color.font_color));
                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        levelPopupWindow.dismiss();
                        // Clearing every flag before setting the tapped one keeps exactly one
                        // entry checked.
                        for (PopupModel model1 : levelAdapter.getDatas()) {
                            model1.setCheck(false);
                        }
                        item.setCheck(true);
                        levelAdapter.notifyDataSetChanged();
                        search = item.getType();
                        mSelect.setText(item.getName());
                        requestData();
                    }
                });
            }
        };
        // This entry starts checked, but search stays empty until an entry is actually tapped.
        levelAdapter.addData(new PopupModel("未成交会员分类统计","level_2",true));
        levelAdapter.addData(new PopupModel("成交会员分类统计","level_1", false));
        popupRecycler.setLayoutManager(new LinearLayoutManager(this));
        popupRecycler.setAdapter(levelAdapter);
    }

    @OnClick(R.id.txt_download)
    void onDownload() {
        // With the permission already held, export runs at once. Otherwise request code 10000
        // routes the answer to onRequestPermissionsResult, which exports only if every result is
        // granted.
        if (EasyPermissions.hasPermissions(this, Constant.EXTERNAL_WRITE_EXTERNAL_STORAGE)) {
            onPermSuccess();
        } else {
            ActivityCompat.requestPermissions(this, Constant.EXTERNAL_WRITE_EXTERNAL_STORAGE, 10000);
        }
    }

    @Override
    protected MemberStatisicsContract.Presenter initPresenter() {
        return new MemberStatisicsPresenter(this);
    }

    @Override
    public void getMemberStatisicsSuccess(MemberStatisicsModel model) {
        // The deleted list and the count list are each cleared, refilled and redrawn. The member
        // table is rebuilt below.
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(model));
        // An empty or missing deleted list or count list clears its rows.
        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getDel_list())) {
            mAdapter.addAllData(model.getDel_list());
        }
        mAdapter.notifyDataSetChanged();
        mAdapterTwo.clearData();
        if (CheckUtil.isListNotEmpty(model.getUser_Count_list())) {
            mAdapterTwo.addAllData(model.getUser_Count_list());
        }
        mAdapterTwo.notifyDataSetChanged();
        mAdapterThree.clearData();
        // Cleared together with the adapter so that TableList and the table adapter hold the same
        // header-first rows.
        TableList.clear();
        // 表头行
        MemberStatisicsModel.UserListBean bean = new MemberStatisicsModel.UserListBean();
        // These labels make the same bean serve as adapter row 0 and as the first row of the
        // LockTableView grid below. The adapter's convert ignores the fields at position 0 anyway.
        bean.setUser_name("姓名");
        bean.setGender("性别");
        bean.setAge("年龄");
        bean.setLevel("客户分类");
        bean.setSource("来源方式");
        bean.setClass_frequency("上课频率");
        bean.setLast_time("最近上课时间");
        bean.setAmount("消费总额");
        bean.setRoutine_price("常规课价");
        bean.setCharacteristic_price("特色课价");
        bean.setMoney_two("储值金额");
        bean.setGive_money("赠送金额");
        bean.setRoutine_num("常规课");
        bean.setCharacteristic_num("特色课");
        bean.setGive("赠课");
        bean.setMoney("余额");
        bean.setCustom_price("自定义课价");
        bean.setCustom_num("自定义课");
        TableList.add(bean);
        mAdapterThree.addData(bean);
        if (CheckUtil.isListNotEmpty(model.getUser_list())) {
            mAdapterThree.addAllData(model.getUser_list());
            mAdapterThree.notifyDataSetChanged();
            // TableList gets the same member beans as the adapter, in the same order after the
            // header.
            TableList.addAll(model.getUser_list());
        }

        // One string list per TableList row, 18 columns each. Custom price follows characteristic
        // price and custom count follows characteristic count. This order matches the export title
        // array in onPermSuccess, not the column order of the adapter rows.
        ArrayList<ArrayList<String>> tableList = new ArrayList<>();
        for (int i = 0; i < TableList.size(); i++) {
            LogUtil.getInstance().e("aDFAFAFAFAF" + i);
            ArrayList<String> list = new ArrayList<>();
            list.add(TableList.get(i).getUser_name());
            // The header row keeps its label. Member rows map "1" to male and any other value to
            // female, the same way as the adapter.
            if (!"性别".equals(TableList.get(i).getGender())) {
                list.add("1".equals(TableList.get(i).getGender()) ? "男" : "女");
            } else {
                list.add(TableList.get(i).getGender());
            }
            list.add(TableList.get(i).getAge());
            list.add(TableList.get(i).getLevel());
            list.add(TableList.get(i).getSource());
            list.add(TableList.get(i).getClass_frequency());
            list.add(TableList.get(i).getLast_time());
            list.add(TableList.get(i).getAmount());
            list.add(TableList.get(i).getRoutine_price());
            list.add(TableList.get(i).getCharacteristic_price());
            list.add(TableList.get(i).getCustom_price());
            list.add(TableList.get(i).getMoney_two());
            list.add(TableList.get(i).getGive_money());
            list.add(TableList.get(i).getRoutine_num());
            list.add(TableList.get(i).getCharacteristic_num());
            list.add(TableList.get(i).getCustom_num());
            list.add(TableList.get(i).getGive());
            list.add(TableList.get(i).getMoney());
            tableList.add(list);
        }
        // A new LockTableView is built into mLineLayout on every successful load. The first row
        // and first column stay fixed while scrolling, and empty cells show as "".
        new LockTableView(MemberStatisticsActivity.this, mLineLayout, tableList)
                .setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(60) //列最小宽度
                .setColumnWidth(1, 40)
                .setMinRowHeight(10)//行最小高度
                .setMaxRowHeight(30)//行最大高度
                .setTextViewSize(12) //单元格字体大小
                .setCellPadding(15)//设置单元格内边距
                .setFristRowBackGroudColor(R.color.theme_color) //表头背景色
                .setTableHeadTextColor(R.color.white) //表头字体颜色
                .setTableContentTextColor(R.color.black) //单元格字体颜色
                .setNullableString("") //空值替换值
                .setTableViewListener(new LockTableView.OnTableViewListener() {

                    @Override
                    public void onTableViewScrollChange(int x, int y) {
                        LogUtil.getInstance().e("滚动值:[" + x + "][" + y + "]");
                    }
                })
                .setOnLoadingListener(new LockTableView.OnLoadingListener() {

                    @Override
                    public void onRefresh(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mList) {
                        // Both pull-to-refresh and load-more only end the indicator; no data is
                        // fetched, and the table changes only on the next
                        // getMemberStatisicsSuccess.
                        mXRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onLoadMore(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mList) {
                        mXRecyclerView.refreshComplete();
                    }
                })
                .show();
        // Both totals come straight from the model, not from counting the lists.
        mMemberTatal.setText(String.format("会员总数：%s人", model.getUserCount()));
        mMemberCount.setText(String.format("主教练会员：%s人", model.getCoachCount()));
    }

    @Override
    public void editUserSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "恢复成功");
        Map<String, Object> map = new HashMap<>();
        // This reload sends the selected category type as the keyword.
        map.put("keyword", search);
        mPresenter.getMemberStatisics(map);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_member_statistics;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10000 is the request code used by onDownload and by the re-request below.
        if (requestCode == 10000) {
            // A result other than 0 (PackageManager.PERMISSION_GRANTED) asks again, unless the
            // permission is permanently denied, and stops. If grantResults is empty the loop never
            // runs and export proceeds.
            for (int number : grantResults) {
                if (number != 0) {
                    if (!EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permissions))) {
                        ActivityCompat.requestPermissions(this, Constant.EXTERNAL_WRITE_EXTERNAL_STORAGE, 10000);
                    }
                    return;
                }
            }
            onPermSuccess();
        }
    }

    /**
     * Exports every TableList row after the header and fills empty fields with defaults: "未设置" for
     * the name, "0" for numbers, and "无" or "空" for text. For example, a row with empty age and
     * amount "120" exports age "0" and amount "120". Gender is written as male only for "1".
     */
    void onPermSuccess() {
        List<ArrayList<String>> dataList = new ArrayList<>();
        // At least two rows means the header plus one member. A size of 0 (no load yet) or 1 (no
        // members) falls through to the "no data" toast.
        if (TableList.size() >= 2) {
            if (TableList.size() == 1) {
                ToastUitl.showShort(this, "没有数据可导出");
                return;
            }
            // 第 0 行是表头，从第 1 行开始导出
            for (int i = 1; i < TableList.size(); ++i) {
                MemberStatisicsModel.UserListBean item = TableList.get(i);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(CheckUtil.isEmpty(item.getUser_name()) ? "未设置" : item.getUser_name());
                arrayList.add("1".equals(item.getGender()) ? "男" : "女");
                arrayList.add(CheckUtil.isEmpty(item.getAge()) ? "0" : item.getAge());
                arrayList.add(CheckUtil.isEmpty(item.getLevel()) ? "无" : item.getLevel());
                arrayList.add(CheckUtil.isEmpty(item.getSource()) ? "空" : item.getSource());
                arrayList.add(CheckUtil.isEmpty(item.getClass_frequency()) ? "0" : item.getClass_frequency());
                arrayList.add(CheckUtil.isEmpty(item.getLast_time()) ? "无" : item.getLast_time());
                arrayList.add(CheckUtil.isEmpty(item.getAmount()) ? "0" : item.getAmount());
                arrayList.add(CheckUtil.isEmpty(item.getRoutine_price()) ? "0" : item.getRoutine_price());
                arrayList.add(CheckUtil.isEmpty(item.getCharacteristic_price()) ? "0" : item.getCharacteristic_price());
                arrayList.add(CheckUtil.isEmpty(item.getCustom_price()) ? "无" : item.getCustom_price());
                arrayList.add(CheckUtil.isEmpty(item.getMoney_two()) ? "0" : item.getMoney_two());
                arrayList.add(CheckUtil.isEmpty(item.getGive_money()) ? "0" : item.getGive_money());
                arrayList.add(CheckUtil.isEmpty(item.getRoutine_num()) ? "0" : item.getRoutine_num());
                arrayList.add(CheckUtil.isEmpty(item.getCharacteristic_num()) ? "0" : item.getCharacteristic_num());
                arrayList.add(CheckUtil.isEmpty(item.getCustom_num()) ? "0" : item.getCustom_num());
                arrayList.add(CheckUtil.isEmpty(item.getGive()) ? "0" : item.getGive());
                arrayList.add(CheckUtil.isEmpty(item.getMoney()) ? "0" : item.getMoney());
                dataList.add(arrayList);
            }
            // Column order matches the per-row order built above, so each title sits over its
            // value.
            String[] title = {"姓名", "性别", "年龄", "客户分类", "来源方式", "上课频率", "上课时间", "消费总额", "常规课价", "特色课价", "自定义课价", "储值金额", "赠送金额", "常规课", "特色课", "自定义课", "赠课", "余额"};
            // The millisecond timestamp gives exports made in different milliseconds different
            // file names. The same name must go to initExcel and writeObjListToExcel.
            String fileName = App.getAppName() + "_" + CROSS_TASK_NAME + "_" + System.currentTimeMillis() + ".xls";
            //先初始化表格
            ExcelUtil.initExcel(fileName, "会员统计", title);
            //把数据装入表格
            ExcelUtil.writeObjListToExcel(dataList, fileName, this);
        } else {
            // Reached when TableList holds no member rows, for example before any load or when the
            // response had no users.
            ToastUitl.showShort(this, "没有数据可导出");
            LogUtil.getInstance().e("暂无数据");
        }
    }
}
