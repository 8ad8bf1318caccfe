/*
 * Edits a month's work plan: a total sales amount and a total class-attendance target, split
 * between per-member rows in the first list and per-source development rows in the second. On
 * start it requests the source categories for the picker dialog and the saved plan for the current
 * date, and getWorkPlanSuccess refills both lists from the reply. Row text watchers write straight
 * into the beans held by the adapters, setSaleNum and setTargetNum sum the member rows into the
 * allocated fields, and watchers on the totals derive the development remainder. Member picks
 * return through onActivityResult keyed by selectMemberPos, source picks through the bottom dialog
 * keyed by selectDevPos, and saving validates every row before sending a WorkPlanReqModel through
 * the presenter.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.req.WorkPlanReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.WorkPlanModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.work.AddWorkPlanContract;
import net.qiujuer.italker.factory.presenter.work.AddWorkPlanPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * Screen for adding or changing a work plan; acts as the presenter's view and receives the plan,
 * category and save replies through the callbacks below.
 */
public class AddWorkPlanActivity extends PresenteActivity<AddWorkPlanContract.Presenter> implements AddWorkPlanContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    /**
     * Member rows; its beans are the live form state that the watchers write into and onSaveClick
     * sends as work_plan_user.
     */
    CommonAdapter<WorkPlanReqModel.WorkPlanUserBean> mAdapter;
    @BindView(R.id.recycler_view_two)
    RecyclerView mRecyclerTwo;
    /**
     * Development rows; its beans are edited in place and sent as work_plan_develop.
     */
    CommonAdapter<WorkPlanReqModel.WorkPlanDevelopBean> mDevAdapter;
    @BindView(R.id.txt_select_start_date)
    TextView mStartDate;
    /**
     * Holds the sum of the member rows' sale values, written by setSaleNum and read as the
     * allocated part by the total-sales watchers.
     */
    @BindView(R.id.edit_sale_target)
    TextView mSaleTarget;
    @BindView(R.id.edit_class_target)
    TextView mClassTarget;
    /**
     * Remainder of the total sales amount once the member sales are taken out, shown as the
     * development share.
     */
    @BindView(R.id.edit_development_sale)
    TextView mDevSale;
    @BindView(R.id.edit_development_class)
    TextView mDevClass;
    /**
     * Total sales amount, typed by the user or filled from the fetched plan.
     */
    @BindView(R.id.edit_sale_price)
    EditText mSalePrice;
    @BindView(R.id.edit_target)
    EditText mTarget;
    /**
     * Index of the member row whose member picker is open; onActivityResult writes the picked
     * member into this row.
     */
    private int selectMemberPos = 0;
    /**
     * Index of the development row whose source dialog is open; both dialogs' confirm buttons
     * write into this row.
     */
    private int selectDevPos = 0;
    /**
     * Date key sent as "date" when fetching and saving; the month is zero-padded, so month 3 gives
     * "03" and month 11 gives "11", and it starts with a fixed suffix in place of a day until the
     * picker replaces it.
     */
    private String dateTime = Constant.getYear(0) + "-" + (Constant.getMonth() >= 10 ? Constant.getMonth() : "0" + Constant.getMonth()) + "-全月";
    /**
     * Options inside baseDialog; a check flag on each bean marks the chosen one.
     */
    CommonAdapter<CategoryListModel.ListBean> occupationAdapter;
    /**
     * Bottom dialog for choosing a source way, rebuilt by every call to initOccupation.
     */
    BaseDialog baseDialog;
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Starts this screen from any Context.
     */
    public static void show(Context mContext) {
        mContext.startActivity(new Intent(mContext, AddWorkPlanActivity.class));
    }

    /**
     * Builds both lists, seeds each with one blank row, attaches the total watchers and then asks
     * the presenter for categories and for the plan of dateTime; the adapters must exist before
     * the seeding and before either reply arrives to fill them.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.tianjiaxiugaigongzuojihua);
        // Builds the dialog at once so a source tap made before the category reply still finds a
        // dialog; getCategoryListSuccess builds it again with data.
        initOccupation();
        mAdapter = new CommonAdapter<WorkPlanReqModel.WorkPlanUserBean>(this, R.layout.item_work_plan) {
            @Override
            protected void convert(ViewHolder mHolder, WorkPlanReqModel.WorkPlanUserBean item, int position) {
                // Holders are kept from recycling, so each row's views and the watchers added
                // below stay tied to the one position captured at bind time.
                mHolder.setIsRecyclable(false);
                // A placeholder prompt is shown until a member has been picked for the row.
                mHolder.setText(R.id.txt_select_member, CheckUtil.isEmpty(item.getUser_name()) ? "选择会员" : item.getUser_name());
                PortraitView imPortrait = (PortraitView) mHolder.getView(R.id.im_portrait);
                imPortrait.setup(Glide.with(AddWorkPlanActivity.this), Constant.imgUrl(item.getUser_head()));
                EditText mTextContent = (EditText) mHolder.getView(R.id.edit_content);
                EditText editSaleTarget = (EditText) mHolder.getView(R.id.edit_sale_target);
                TextView editSaleValue = (TextView) mHolder.getView(R.id.edit_sale_value);
                EditText editClassTarget = (EditText) mHolder.getView(R.id.edit_class_target);
                TextView editClassValue = (TextView) mHolder.getView(R.id.edit_class_value);
                // The fields are filled before this bind adds its watchers, so filling them does
                // not fire those watchers or write back into the bean.
                mTextContent.setText(item.getRemark());
                editSaleTarget.setText(item.getSale());
                editSaleValue.setText(item.getSale_consult());
                editClassTarget.setText(item.getAttend_class());
                editClassValue.setText(item.getAttend_class_consult());
                mTextContent.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Writes the edit into the bean at the captured position, keeping the
                        // adapter data in step with the screen.
                        mAdapter.getDataByPosition(position).setRemark(editable.toString());
                    }
                });
                editSaleTarget.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mAdapter.getDataByPosition(position).setSale(editable.toString());
                        // A sale edit changes the allocated sum, so the sales totals are worked
                        // out again.
                        setSaleNum();
                    }
                });
                editClassTarget.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mAdapter.getDataByPosition(position).setAttend_class(editable.toString());
                        // An attendance edit changes the allocated class sum, so the class totals
                        // are worked out again.
                        setTargetNum();
                    }
                });
                imPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records which row is picking, then opens the member list with TYPE 1
                        // under request code 10000, which onActivityResult handles.
                        selectMemberPos = position;
                        Intent intent = new Intent(AddWorkPlanActivity.this, SelectMemberActivity.class);
                        intent.putExtra("TYPE", 1);
                        startActivityForResult(intent, 10000);
                    }
                });
                mHolder.getView(R.id.txt_select_member).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectMemberPos = position;
                        Intent intent = new Intent(AddWorkPlanActivity.this, SelectMemberActivity.class);
                        intent.putExtra("TYPE", 1);
                        startActivityForResult(intent, 10000);
                    }
                });
                mHolder.getView(R.id.im_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At least one member row is always kept; after a removal both sums are
                        // recomputed so the allocated fields match the remaining rows.
                        if (mAdapter.getDatas().size() > 1) {
                            mAdapter.removeData(position);
                            setSaleNum();
                            setTargetNum();
                        }
                    }
                });
            }
        };

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        mDevAdapter = new CommonAdapter<WorkPlanReqModel.WorkPlanDevelopBean>(this, R.layout.item_work_plan_dev) {
            @Override
            protected void convert(ViewHolder mHolder, WorkPlanReqModel.WorkPlanDevelopBean item, int position) {
                // Kept from recycling for the same reason as the member rows.
                mHolder.setIsRecyclable(false);
                // Shows a prompt until a source way has been chosen for the row.
                mHolder.setText(R.id.txt_select_way, CheckUtil.isEmpty(item.getWay()) ? "选择来源方式" : item.getWay());
                EditText editDevSale = (EditText) mHolder.getView(R.id.edit_dev_sale);
                EditText editDevNum = (EditText) mHolder.getView(R.id.edit_dev_num);
                EditText editDevInclass = (EditText) mHolder.getView(R.id.edit_dev_inclass);
                EditText mContent = (EditText) mHolder.getView(R.id.edit_content);
                editDevSale.setText(item.getSale());
                editDevNum.setText(item.getNum());
                editDevInclass.setText(item.getAttend_class());
                mContent.setText(item.getRemark());
                editDevSale.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Development fields only update the bean; unlike the member rows they
                        // feed no sums.
                        mDevAdapter.getDataByPosition(position).setSale(editable.toString());
                    }
                });
                editDevNum.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mDevAdapter.getDataByPosition(position).setNum(editable.toString());
                    }
                });
                editDevInclass.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mDevAdapter.getDataByPosition(position).setAttend_class(editable.toString());
                    }
                });
                mContent.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mDevAdapter.getDataByPosition(position).setRemark(editable.toString());
                    }
                });
                mHolder.getView(R.id.txt_select_way).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the row, then opens the source dialog, whose confirm writes the
                        // way into mDevAdapter at this index.
                        selectDevPos = position;
                        if (baseDialog != null) {
                            baseDialog.show();
                        }
                    }
                });
                mHolder.getView(R.id.im_portrait).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDevPos = position;
                        if (baseDialog != null) {
                            baseDialog.show();
                        }
                    }
                });
                mHolder.getView(R.id.im_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At least one development row is always kept.
                        if (mDevAdapter.getDatas().size() > 1) {
                            mDevAdapter.removeData(position);
                        }
                    }
                });
            }
        };

        mRecyclerTwo.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerTwo.setAdapter(mDevAdapter);
        // Shows the starting date before any picker choice.
        mStartDate.setText(dateTime);
        // Seeds one blank row per list, so the user starts with a row to fill and save has rows to
        // check.
        mAdapter.addData(new WorkPlanReqModel.WorkPlanUserBean());
        mDevAdapter.addData(new WorkPlanReqModel.WorkPlanDevelopBean());

        // Derives the development sales share: when both this total and the allocated mSaleTarget
        // hold text, mDevSale becomes total minus allocated, but only if that is not negative.
        // Example: total 5000 and allocated 3200 give 1800; total 3000 and allocated 3200 leave
        // mDevSale as it was.
        mSalePrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (CheckUtil.isEmpty(editable.toString())) {
                    return;
                }
                String str = mSaleTarget.getText().toString();
                String str2 = editable.toString();
                if (CheckUtil.isEmpty(str)) {
                    return;
                }
                int allocated = Integer.parseInt(str);
                int total = Integer.parseInt(str2);
                if (total >= allocated) {
                    mDevSale.setText(String.valueOf(total - allocated));
                }
            }
        });

        // Same derivation for classes: mTarget is the total, mClassTarget the allocated sum, and
        // mDevClass receives the non-negative difference.
        mTarget.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (CheckUtil.isEmpty(editable.toString())) {
                    return;
                }
                String str = mClassTarget.getText().toString();
                String str2 = editable.toString();
                if (CheckUtil.isEmpty(str)) {
                    return;
                }
                int allocated = Integer.parseInt(str);
                int total = Integer.parseInt(str2);
                if (total >= allocated) {
                    mDevClass.setText(String.valueOf(total - allocated));
                }
            }
        });

        // Mirror of the total-sales watcher, firing when the allocated sum changes (setSaleNum
        // writes it), so the remainder follows both sides. When the total is below the sum nothing
        // is set here, and setSaleNum then writes the negative difference itself.
        mSaleTarget.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (CheckUtil.isEmpty(editable.toString())) {
                    return;
                }
                String str = mSalePrice.getText().toString();
                String str2 = editable.toString();
                if (CheckUtil.isEmpty(str)) {
                    return;
                }
                int allocated = Integer.parseInt(str2);
                int total = Integer.parseInt(str);
                if (total >= allocated) {
                    mDevSale.setText(String.valueOf(total - allocated));
                }
            }
        });

        // Mirror watcher for the allocated class sum against the class total in mTarget.
        mClassTarget.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (CheckUtil.isEmpty(editable.toString())) {
                    return;
                }
                String str = mTarget.getText().toString();
                String str2 = editable.toString();
                if (CheckUtil.isEmpty(str)) {
                    return;
                }
                int allocated = Integer.parseInt(str2);
                int total = Integer.parseInt(str);
                if (total >= allocated) {
                    mDevClass.setText(String.valueOf(total - allocated));
                }
            }
        });
        // Requests the source categories with the session token; the reply fills the dialog
        // through getCategoryListSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("type", "ExploitativeCate");
        mPresenter.getCategoryList(map);

        // Loads any saved plan for the starting date; the reply replaces both lists through
        // getWorkPlanSuccess.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("date", dateTime);
        LogUtil.getInstance().e(map2.toString());
        mPresenter.getWorkPlan(map2);
    }

    /**
     * Checks fields in a fixed order: the two totals, then each member row (member, sale,
     * classes), then each development row (sale, classes, count, way). The first empty field shows
     * a toast and stops the save; otherwise the adapters' row lists go into the request, with the
     * plan id sent as an empty string.
     */
    @OnClick({R.id.txt_save})
    void onSaveClick() {
        String salePrice = mSalePrice.getText().toString();
        String target = mTarget.getText().toString();
        if (CheckUtil.isEmpty(salePrice)) {
            ToastUitl.showShort(this, "请输入销售目标额");
            return;
        }
        if (CheckUtil.isEmpty(target)) {
            ToastUitl.showShort(this, "请输入上课目标量");
            return;
        }
        for (WorkPlanReqModel.WorkPlanUserBean bean : mAdapter.getDatas()) {
            if (CheckUtil.isEmpty(bean.getUser_id())) {
                ToastUitl.showShort(this, "请选择会员");
                return;
            }
            if (CheckUtil.isEmpty(bean.getSale())) {
                ToastUitl.showShort(this, "请输入销售目标值");
                return;
            }
            if (CheckUtil.isEmpty(bean.getAttend_class())) {
                ToastUitl.showShort(this, "请输入上课目标量");
                return;
            }
        }
        for (WorkPlanReqModel.WorkPlanDevelopBean bean : mDevAdapter.getAllData()) {
            if (CheckUtil.isEmpty(bean.getSale())) {
                ToastUitl.showShort(this, "请输入销售目标值");
                return;
            }
            if (CheckUtil.isEmpty(bean.getAttend_class())) {
                ToastUitl.showShort(this, "请输入上课目标量");
                return;
            }
            if (CheckUtil.isEmpty(bean.getNum())) {
                ToastUitl.showShort(this, "请输入开发数量");
                return;
            }
            if (CheckUtil.isEmpty(bean.getWay())) {
                ToastUitl.showShort(this, "请选择来源方式");
                return;
            }
        }
        WorkPlanReqModel model = new WorkPlanReqModel();
        model.setDate(dateTime);
        model.setTotal_attend_class(target);
        model.setTotal_sale(salePrice);
        model.setWork_plan_id("");
        model.setWork_plan_user(mAdapter.getDatas());
        model.setWork_plan_develop(mDevAdapter.getDatas());
        // Logs the request as JSON before it is sent.
        LogUtil.getInstance().e(new Gson().toJson(model));
        mPresenter.addWorkPlan(model);
    }

    /**
     * Adds a blank member row; save will refuse until it has a member, a sale value and a class
     * value.
     */
    @OnClick({R.id.txt_new_plan})
    void onSaleClick() {
        mAdapter.addData(new WorkPlanReqModel.WorkPlanUserBean());
    }

    /**
     * Adds a blank development row; save requires every field in it.
     */
    @OnClick({R.id.txt_devel})
    void onDevClick() {
        mDevAdapter.addData(new WorkPlanReqModel.WorkPlanDevelopBean());
    }

    /**
     * Opens a three-column year, month and day picker built from Constant's arrays; a choice
     * rebuilds dateTime and reloads the plan for that date.
     */
    @OnClick({R.id.text_start_layout})
    void onSelectDateClick() {
        List<String> optionItem = new ArrayList<>();
        List<String> optionItem2 = new ArrayList<>();
        List<String> optionItem3 = new ArrayList<>();

        for (int i = 0; i < Constant.days.length; i++) {
            optionItem3.add(Constant.days[i]);
        }
        for (int i = 0; i < Constant.months.length; i++) {
            optionItem2.add(Constant.months[i]);
        }
        for (int i = 0; i < Constant.years.length; i++) {
            optionItem.add(Constant.years[i]);
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(AddWorkPlanActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String year = optionItem.get(options1);
                String months = optionItem2.get(option2);
                String days = optionItem3.get(options3);
                mStartDate.setText(dateTime);
                // Joins the three chosen strings with hyphens exactly as they appear in Constant's
                // arrays.
                dateTime = String.format("%s-%s-%s", year, months, days);
                mStartDate.setText(dateTime);
                Map<String, Object> map = new HashMap<>();
                map.put("date", dateTime);
                LogUtil.getInstance().e(map.toString());
                // Fetches the plan for the new date; the reply replaces both row lists.
                mPresenter.getWorkPlan(map);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        // preselect the current year and month
        int yearIndex = 0;
        // Finds the current year in the year column; the last match wins, and with no match the
        // first entry stays selected.
        for (int i = 0; i < optionItem.size(); i++) {
            if (optionItem.get(i).equals(Constant.getYear(0))) {
                yearIndex = i;
            }
        }
        int moothIndex = 0;
        for (int i = 0; i < optionItem2.size(); i++) {
            // Builds the current month with the same zero padding as dateTime, so month 4 is
            // looked up as "04".
            String temp = Constant.getMonth() >= 10 ? String.valueOf(Constant.getMonth()) : "0" + Constant.getMonth();
            if (optionItem2.get(i).equals(temp)) {
                moothIndex = i;
            }
        }
        // Selects the current year and month and the first day entry.
        pvCustomOptions.setSelectOptions(yearIndex, moothIndex, 0);
        pvCustomOptions.setNPicker(optionItem, optionItem2, optionItem3);
        pvCustomOptions.show();
    }

    @Override
    protected AddWorkPlanContract.Presenter initPresenter() {
        return new AddWorkPlanPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_work_plan;
    }

    /**
     * Closes the screen once the save succeeds.
     */
    @Override
    public void addWorkPlanSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "添加成功");
        finish();
    }

    /**
     * Fills the form from the fetched plan. Both totals are set, both lists are cleared, and only
     * the first entry of the reply's list is used; if that list is empty, both row lists stay
     * empty until the user adds rows.
     */
    @Override
    public void getWorkPlanSuccess(WorkPlanModel model) {
        dismissLoadingDialog();
        // Setting the totals fires their watchers against whatever the allocated fields still
        // hold; the server values set further down overwrite those derived remainders.
        mSalePrice.setText(model.getTotal_sale());
        mTarget.setText(model.getTotal_attend_class());
        // Clearing first keeps rows from a previously loaded date from mixing with the new ones.
        mAdapter.clearData();
        mDevAdapter.clearData();
        List<WorkPlanReqModel.WorkPlanUserBean> mWorkPlanUserBeans = new ArrayList<>();
        List<WorkPlanReqModel.WorkPlanDevelopBean> mWorkPlanDevelopBeans = new ArrayList<>();
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mRecycler.setVisibility(View.VISIBLE);
            mRecyclerTwo.setVisibility(View.VISIBLE);
            // Allocated and development figures come straight from the server instead of being
            // recomputed from the rows.
            mSaleTarget.setText(model.getList().get(0).getWork_plan_user_sale());
            mClassTarget.setText(model.getList().get(0).getWork_plan_user_attend_class());
            mDevSale.setText(model.getList().get(0).getWork_plan_develop_sale());
            mDevClass.setText(model.getList().get(0).getWork_plan_develop_attend_class());
            for (int i = 0; i < model.getList().get(0).getWork_plan_user().size(); i++) {
                // Copies each saved member row into the request bean type, so loaded rows are
                // edited and saved the same way as new ones; the arguments run remark, sale,
                // classes, user id, user name, class consult, sale consult, head image.
                mWorkPlanUserBeans.add(new WorkPlanReqModel.WorkPlanUserBean(
                        model.getList().get(0).getWork_plan_user().get(i).getRemark(),
                        model.getList().get(0).getWork_plan_user().get(i).getSale(),
                        model.getList().get(0).getWork_plan_user().get(i).getAttend_class(),
                        model.getList().get(0).getWork_plan_user().get(i).getUser_id(),
                        model.getList().get(0).getWork_plan_user().get(i).getUser_name(),
                        model.getList().get(0).getWork_plan_user().get(i).getAttend_class_consult(),
                        model.getList().get(0).getWork_plan_user().get(i).getSale_consult(),
                        model.getList().get(0).getWork_plan_user().get(i).getUser_head()
                ));
            }
            // Member rows are added without an emptiness check, unlike the development rows below.
            mAdapter.addAllData(mWorkPlanUserBeans);
            // Development rows are copied only when the entry has any.
            if (CheckUtil.isListNotEmpty(model.getList().get(0).getWork_plan_develop())) {
                for (int i = 0; i < model.getList().get(0).getWork_plan_develop().size(); i++) {
                    mWorkPlanDevelopBeans.add(new WorkPlanReqModel.WorkPlanDevelopBean(
                            model.getList().get(0).getWork_plan_develop().get(i).getRemark(),
                            model.getList().get(0).getWork_plan_develop().get(i).getSale(),
                            model.getList().get(0).getWork_plan_develop().get(i).getAttend_class(),
                            model.getList().get(0).getWork_plan_develop().get(i).getNum(),
                            model.getList().get(0).getWork_plan_develop().get(i).getWay()
                    ));
                }
                mDevAdapter.addAllData(mWorkPlanDevelopBeans);
            }
        }
    }

    /**
     * Rebuilds the dialog and then fills its options, so an earlier check state in the dialog is
     * dropped.
     */
    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        dismissLoadingDialog();
        initOccupation();
        occupationAdapter.addAllData(model.getList());
    }

    /**
     * Builds the bottom source dialog: a three-column grid of categories with single selection.
     * Its confirm copies the checked name into the development row at selectDevPos, and the
     * literal 其他 entry opens a free-text dialog instead.
     */
    void initOccupation() {
        baseDialog = new BaseDialog(AddWorkPlanActivity.this) {

            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        // The info button is hidden, though it still gets a dismiss handler.
        baseDialog.findViewById(R.id.txt_info).setVisibility(View.GONE);
        baseDialog.findViewById(R.id.txt_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });

        occupationAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {
                TextView mTextEducation = (TextView) mHolder.getView(R.id.txt_name);

                // Checked options use the theme background with white text; the others use the
                // white background.
                mTextEducation.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                mTextEducation.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The literal 其他 option closes this dialog and opens a text dialog; its
                        // confirm needs non-empty text and stores that text as the way of row
                        // selectDevPos.
                        if ("其他".equals(item.getPickerViewText())) {
                            baseDialog.dismiss();
                            BaseDialog mBaseDialog = new BaseDialog(AddWorkPlanActivity.this) {

                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_other;
                                }
                            };
                            EditText mContent = (EditText) mBaseDialog.findViewById(R.id.edit_content);

                            mBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CheckUtil.isEmpty(mContent.getText().toString())) {
                                        ToastUitl.showShort(AddWorkPlanActivity.this, "请输入内容");
                                        return;
                                    }
                                    mBaseDialog.dismiss();
                                    mDevAdapter.getDataByPosition(selectDevPos).setWay(mContent.getText().toString());
                                    mDevAdapter.notifyItemChanged(selectDevPos);
                                }
                            });
                            mBaseDialog.show();
                            return;
                        }
                        // Tapping an unchecked option clears every check and checks this one, so
                        // at most one is checked; tapping a checked one just clears it.
                        if (!(item.isCheck())) {
                            for (CategoryListModel.ListBean bean : occupationAdapter.getDatas()) {
                                bean.setCheck(false);
                            }
                            item.setCheck(true);
                            occupationAdapter.notifyDataSetChanged();
                        } else {
                            item.setCheck(false);
                            occupationAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        };
        RecyclerView mRecyclerView = (RecyclerView) baseDialog.findViewById(R.id.recycler_view);
        // Options are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(AddWorkPlanActivity.this, 3));
        mRecyclerView.setAdapter(occupationAdapter);
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the name of the checked option (the last one if several were checked);
                // with none checked a toast is shown and the dialog stays open.
                String str = "";
                for (CategoryListModel.ListBean bean : occupationAdapter.getDatas()) {
                    if (bean.isCheck()) {
                        str = bean.getName();
                    }
                }
                if (CheckUtil.isEmpty(str)) {
                    ToastUitl.showShort(AddWorkPlanActivity.this, "请选择来源方式");
                    return;
                }
                // Stores the way in the row that opened the dialog and redraws only that row.
                mDevAdapter.getDataByPosition(selectDevPos).setWay(str);
                mDevAdapter.notifyItemChanged(selectDevPos);

                baseDialog.dismiss();
            }
        });
        // Shows the dialog anchored to the bottom of the screen.
        baseDialog.setGravity(Gravity.BOTTOM);
    }

    /**
     * Only request code 10000 with RESULT_OK, non-null data and result_type 2 changes any state;
     * it then applies the member in the "bean" extra to row selectMemberPos.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    LogUtil.getInstance().e("显示1");
                }
            }else if(requestCode ==10000){
                if(data==null){
                    return;
                }
                LogUtil.getInstance().e("显示2");
                int type=data.getIntExtra("result_type",0);
                if(type==2){
                    LogUtil.getInstance().e("显示3");
                    UserListModel.ListBean bean=data.getParcelableExtra("bean");
                    LogUtil.getInstance().e("数量"+mAdapter.getDatas().size());
                    // Rejects a member whose id is already in any row, including the row being
                    // edited, so picking the same member again for that row is refused too.
                    if(mAdapter.getDatas().size()>0){
                        for(WorkPlanReqModel.WorkPlanUserBean bean2:mAdapter.getAllData()){
                            if(CheckUtil.isNotEmpty(bean2.getUser_id())&&bean2.getUser_id().equals(bean.getId())){
                                ToastUitl.showShort(this,"不能重复添加会员");
                                return;
                            }
                        }
                    }
                    // Copies head, name and id into the waiting row and redraws just that row.
                    mAdapter.getDataByPosition(selectMemberPos).setUser_head(bean.getUser_head());
                    mAdapter.getDataByPosition(selectMemberPos).setUser_name(bean.getUser_name());
                    mAdapter.getDataByPosition(selectMemberPos).setUser_id(bean.getId());
                    mAdapter.notifyItemChanged(selectMemberPos);
                    LogUtil.getInstance().e("显示4");
                }
            }
        }
    }

    /**
     * Sums the member rows' sale values, counting an empty value as 0, into mSaleTarget, then
     * balances the other two fields. With a total set, the remainder is total minus sum, possibly
     * negative; with only a remainder, the total becomes remainder plus sum; with neither, the
     * remainder is 0 and the total equals the sum. Example: rows 1200 and empty give 1200, and
     * with total 5000 the remainder is 3800. Nothing changes when the list is empty.
     */
    void setSaleNum() {
        if (CheckUtil.isListNotEmpty(mAdapter.getDatas())) {
            int saleNum = 0;
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                saleNum += CheckUtil.isEmpty(mAdapter.getDataByPosition(i).getSale()) ? 0 : Integer.parseInt(mAdapter.getDataByPosition(i).getSale());
            }
            mSaleTarget.setText(String.valueOf(saleNum));
            if (CheckUtil.isNotEmpty(mSalePrice.getText().toString())) {
                int devSale = Integer.parseInt(mSalePrice.getText().toString()) - saleNum;
                mDevSale.setText(String.valueOf(devSale));
            } else if (CheckUtil.isNotEmpty(mDevSale.getText().toString())) {
                int totalSale = Integer.parseInt(mDevSale.getText().toString()) + saleNum;
                mSalePrice.setText(String.valueOf(totalSale));
            } else {
                mDevSale.setText("0");
                mSalePrice.setText(String.valueOf(saleNum));
            }
        }
    }

    /**
     * Same balancing for classes over the member rows' attendance values. Example: rows 10 and 6
     * give 16; with total 20 the remainder is 4, with only a remainder of 4 the total becomes 20,
     * and with neither the remainder is 0 and the total is 16.
     */
    void setTargetNum() {
        if (CheckUtil.isListNotEmpty(mAdapter.getDatas())) {
            int classNum = 0;
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                classNum += CheckUtil.isEmpty(mAdapter.getDataByPosition(i).getAttend_class()) ? 0 : Integer.parseInt(mAdapter.getDataByPosition(i).getAttend_class());
            }
            mClassTarget.setText(String.valueOf(classNum));
            if (CheckUtil.isNotEmpty(mTarget.getText().toString())) {
                int devClass = Integer.parseInt(mTarget.getText().toString()) - classNum;
                mDevClass.setText(String.valueOf(devClass));
            } else if (CheckUtil.isNotEmpty(mDevClass.getText().toString())) {
                int totalClass = Integer.parseInt(mDevClass.getText().toString()) + classNum;
                mTarget.setText(String.valueOf(totalClass));
            } else {
                mDevClass.setText("0");
                mTarget.setText(String.valueOf(classNum));
            }
        }
    }
}
