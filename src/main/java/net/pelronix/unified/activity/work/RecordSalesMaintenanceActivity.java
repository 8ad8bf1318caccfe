/*
 * Loads one coach's work record for a chosen date and, in editable mode, lets the user change it
 * and save it back. requestData sends the date and user_id to the presenter.
 * getWorkRecordListSuccess then replaces both row lists and the remark and stores the record id,
 * which onSaveClick sends back along with the edited lists. Each row writes its edits straight
 * into its bean through text watchers, and saving sends those same bean lists. Picking a member
 * goes through SelectMemberActivity and onActivityResult. Picking a source loads a category list
 * and opens a picker in getCategoryListSuccess. Both pickers write to the row index remembered
 * when they were opened.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.PickerViewUtil;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.req.RecordSalesMaintenanceReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.WorkRecordListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.work.RecordSalesMaintenanceContract;
import net.qiujuer.italker.factory.presenter.work.RecordSalesMaintenancePresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 记录销售与维护：某一天的工作记录，按会员（销售额、上课量、备注）和开发渠道（来源方式、
 * 数量、销售额、上课量、备注）记录。mode "0" 是自己的记录，可编辑；mode "1" 只查看 USER_ID
 * 那位教练的记录。
 */
public class RecordSalesMaintenanceActivity extends PresenteActivity<RecordSalesMaintenanceContract.Presenter> implements RecordSalesMaintenanceContract.View {
    /**
     * Extra keys set by show and read in initArgs.
     */
    private static final String USER_ID = "USER_ID";
    private static final String MODE = "MODE";

    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_view_two)
    RecyclerView mRecyclerTwo;
    @BindView(R.id.edit_remark)
    EditText mRemark;
    @BindView(R.id.txt_add_member)
    TextView mAddMember;
    @BindView(R.id.txt_add_dev)
    TextView mAddDev;
    @BindView(R.id.txt_save)
    TextView mSave;

    CommonAdapter<RecordSalesMaintenanceReqModel.WorkPlanUserBean> mAdapter;
    CommonAdapter<RecordSalesMaintenanceReqModel.WorkPlanDevelopBean> mDevAdapter;

    /**
     * Sent as user_id with every list request; a missing or empty extra becomes "" rather than
     * null.
     */
    private String userId = "";
    /**
     * initArgs replaces this with the MODE extra, which can be null; isEditable treats null as
     * editable.
     */
    private String mode = "0";
    /**
     * Date of the shown record as yyyy-MM-dd, starting at today; only the date picker changes it.
     */
    private String dateTime = DateUtil.date2Strtime(new Date(), "yyyy-MM-dd");
    /**
     * Id of the loaded record, empty until a load returns one, and sent with every save.
     */
    private String workRecordId = "";
    /**
     * Row whose member or source picker is open.
     */
    private int selectMemberPos = 0;
    /**
     * Row of the development list whose source picker was opened, read when the category list
     * arrives.
     */
    private int selectDevPos = 0;

    public static void show(Context context, String userId, String mode) {
        Intent intent = new Intent(context, RecordSalesMaintenanceActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // A missing or empty USER_ID becomes "" so the request never carries null.
            userId = CheckUtil.isEmpty(getIntent().getStringExtra(USER_ID)) ? "" : getIntent().getStringExtra(USER_ID);
            mode = getIntent().getStringExtra(MODE);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_record_sales_maintenance;
    }

    private boolean isEditable() {
        // Only mode "1" is read-only; "0", null and every other value allow editing.
        return !"1".equals(mode);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.jiluxiaoshouweihu);
        // Both adapters' convert methods capture this value, so the rows follow the same mode as
        // the buttons and the remark.
        final boolean canEdit = isEditable();
        mAddMember.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        mAddDev.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        mSave.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        mRemark.setEnabled(canEdit);

        mAdapter = new CommonAdapter<RecordSalesMaintenanceReqModel.WorkPlanUserBean>(this, R.layout.item_record_sales_user) {
            @Override
            protected void convert(ViewHolder mHolder, RecordSalesMaintenanceReqModel.WorkPlanUserBean item, final int position) {
                // Not recycled, so each row's watchers write into its own bean.
                mHolder.setIsRecyclable(false);
                // Placeholder text shown until a member is picked for this row.
                mHolder.setText(R.id.txt_select_member, CheckUtil.isEmpty(item.getUser_name()) ? "选择会员" : item.getUser_name());
                // Each watcher captures this row's position and writes into the bean at that
                // position, so typing updates the same bean that onSaveClick later sends.
                watch((EditText) mHolder.getView(R.id.edit_sale), item.getSale(), canEdit, new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mAdapter.getDataByPosition(position).setSale(editable.toString());
                    }
                });
                watch((EditText) mHolder.getView(R.id.edit_attend_class), item.getAttend_class(), canEdit, new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mAdapter.getDataByPosition(position).setAttend_class(editable.toString());
                    }
                });
                watch((EditText) mHolder.getView(R.id.edit_content), item.getRemark(), canEdit, new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mAdapter.getDataByPosition(position).setRemark(editable.toString());
                    }
                });
                // In read-only mode the remove icon is hidden and the early return attaches no
                // click listeners, so rows can't be changed.
                mHolder.setVisible(R.id.im_reduce, canEdit);
                if (!canEdit) {
                    return;
                }
                mHolder.getView(R.id.txt_select_member).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembered so that onActivityResult knows which row receives the chosen
                        // member.
                        selectMemberPos = position;
                        Intent intent = new Intent(RecordSalesMaintenanceActivity.this, SelectMemberActivity.class);
                        intent.putExtra("TYPE", 1);
                        // onActivityResult accepts a result only for this request code.
                        startActivityForResult(intent, 10000);
                    }
                });
                mHolder.getView(R.id.im_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the bean from the adapter, so the row is no longer sent on save.
                        mAdapter.removeData(position);
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        mDevAdapter = new CommonAdapter<RecordSalesMaintenanceReqModel.WorkPlanDevelopBean>(this, R.layout.item_record_sales_dev) {
            @Override
            protected void convert(ViewHolder mHolder, RecordSalesMaintenanceReqModel.WorkPlanDevelopBean item, final int position) {
                mHolder.setIsRecyclable(false);
                // Placeholder text shown until a source is chosen for this row.
                mHolder.setText(R.id.txt_select_way, CheckUtil.isEmpty(item.getWay()) ? "选择来源方式" : item.getWay());
                watch((EditText) mHolder.getView(R.id.edit_dev_num), item.getNum(), canEdit, new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mDevAdapter.getDataByPosition(position).setNum(editable.toString());
                    }
                });
                watch((EditText) mHolder.getView(R.id.edit_dev_sale), item.getSale(), canEdit, new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mDevAdapter.getDataByPosition(position).setSale(editable.toString());
                    }
                });
                watch((EditText) mHolder.getView(R.id.edit_dev_inclass), item.getAttend_class(), canEdit, new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mDevAdapter.getDataByPosition(position).setAttend_class(editable.toString());
                    }
                });
                watch((EditText) mHolder.getView(R.id.edit_content), item.getRemark(), canEdit, new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mDevAdapter.getDataByPosition(position).setRemark(editable.toString());
                    }
                });
                mHolder.setVisible(R.id.im_reduce, canEdit);
                if (!canEdit) {
                    return;
                }
                mHolder.getView(R.id.txt_select_way).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDevPos = position;
                        // The source options are fetched again on each tap under category type
                        // ExploitativeCate; the picker opens only when the list arrives in
                        // getCategoryListSuccess.
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", Account.getToken());
                        map.put("type", "ExploitativeCate");
                        mPresenter.getCategoryList(map);
                    }
                });
                mHolder.getView(R.id.im_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDevAdapter.removeData(position);
                    }
                });
            }
        };
        mRecyclerTwo.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerTwo.setAdapter(mDevAdapter);

        // Shows today's date before the first load, which then fetches that day's record.
        mDate.setText(dateTime);
        requestData();
    }

    /**
     * Fills a row's field, then (when editable) keeps its bean in step with it.
     */
    private void watch(EditText editText, String value, boolean editable, TextWatcherAdapter watcher) {
        // The text is set before the watcher is attached, so filling the field does not write back
        // into the bean.
        editText.setText(value);
        // Fields stay visible but are disabled in read-only mode.
        editText.setEnabled(editable);
        if (editable) {
            editText.addTextChangedListener(watcher);
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("date", dateTime);
        map.put("user_id", userId);
        mPresenter.getWorkRecordList(map);
    }

    @Override
    protected RecordSalesMaintenanceContract.Presenter initPresenter() {
        return new RecordSalesMaintenancePresenter(this);
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picking a date reloads that day's lists and remark; when the load succeeds,
                // unsaved edits are discarded.
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mDate.setText(dateTime);
                requestData();
            }
        }).show();
    }

    @OnClick(R.id.txt_add_member)
    void onAddMemberClick() {
        // Adds a blank row, which needs a member before a save is accepted.
        mAdapter.addData(new RecordSalesMaintenanceReqModel.WorkPlanUserBean());
    }

    @OnClick(R.id.txt_add_dev)
    void onAddDevClick() {
        mDevAdapter.addData(new RecordSalesMaintenanceReqModel.WorkPlanDevelopBean());
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // Every member row needs a member id and every development row needs a source; the first
        // row missing one stops the save with a prompt. Sale, class and remark values are sent as
        // typed, even when empty.
        for (RecordSalesMaintenanceReqModel.WorkPlanUserBean bean : mAdapter.getAllData()) {
            if (CheckUtil.isEmpty(bean.getUser_id())) {
                ToastUitl.showShort(this, "请选择会员");
                return;
            }
        }
        for (RecordSalesMaintenanceReqModel.WorkPlanDevelopBean bean : mDevAdapter.getAllData()) {
            if (CheckUtil.isEmpty(bean.getWay())) {
                ToastUitl.showShort(this, "请选择来源方式");
                return;
            }
        }
        RecordSalesMaintenanceReqModel model = new RecordSalesMaintenanceReqModel();
        // An empty workRecordId means no record was loaded for this date.
        model.setWork_record_id(workRecordId);
        model.setDate(dateTime);
        model.setRemark(mRemark.getText().toString());
        // The adapters' own bean lists are sent, and they already hold the typed values.
        model.setWork_plan_user(mAdapter.getAllData());
        model.setWork_plan_develop(mDevAdapter.getAllData());
        mPresenter.addWorkRecord(model);
    }

    @Override
    public void getWorkRecordListSuccess(WorkRecordListModel model) {
        dismissLoadingDialog();
        // A date without a record leaves an empty form; saving it creates the record.
        workRecordId = CheckUtil.isEmpty(model.getWork_record_id()) ? "" : model.getWork_record_id();
        mRemark.setText(model.getRemark());
        // Both lists are cleared before they are refilled, so rows from the previous date never
        // remain; a missing or empty list leaves that section empty.
        mAdapter.clearData();
        mDevAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getWork_plan_user())) {
            mAdapter.addAllData(model.getWork_plan_user());
        }
        if (CheckUtil.isListNotEmpty(model.getWork_plan_develop())) {
            mDevAdapter.addAllData(model.getWork_plan_develop());
        }
    }

    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        dismissLoadingDialog();
        // The select listener captures this list, so options1 indexes the same list the picker
        // shows.
        final List<CategoryListModel.ListBean> list = model.getList();
        OptionsPickerView<CategoryListModel.ListBean> pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Writes the chosen category name into the remembered row and redraws that row so
                // the name replaces the placeholder.
                mDevAdapter.getDataByPosition(selectDevPos).setWay(list.get(options1).getName());
                mDevAdapter.notifyItemChanged(selectDevPos);
            }
        }).build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    @Override
    public void addWorkRecordSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The member picker answers with result_type 2 and the chosen member as "bean".
        if (resultCode == RESULT_OK && requestCode == 10000 && data != null
                && data.getIntExtra("result_type", 0) == 2) {
            // The chosen member's id goes into the row for saving, and the member's name goes into
            // it for display.
            UserListModel.ListBean bean = data.getParcelableExtra("bean");
            RecordSalesMaintenanceReqModel.WorkPlanUserBean row = mAdapter.getDataByPosition(selectMemberPos);
            row.setUser_id(bean.getId());
            row.setUser_name(bean.getUser_name());
            mAdapter.notifyItemChanged(selectMemberPos);
        }
    }
}
