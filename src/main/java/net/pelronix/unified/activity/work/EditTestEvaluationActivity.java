/*
 * Screen for editing a test evaluation tied to one work warehouse record, opened through show with
 * that record's id. On creation it attaches a list adapter to the recycler and asks the presenter
 * for the record's details. The presenter answers through the view callbacks, each of which
 * dismisses the loading dialog. The open-to field fetches its choices on the first tap, builds an
 * options picker from the reply, reuses that picker on later taps and records the chosen entry's
 * open_id. The date field opens a year-month-day picker and writes the chosen date into the field.
 * Views and click handlers are wired through Butter Knife annotations.
 */
package net.pelronix.unified.activity.work;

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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.AddModuleAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.PickerViewUtil;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.EditTestEvaluationContract;
import net.qiujuer.italker.factory.presenter.work.EditTestEvaluationPresenter;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;

public class EditTestEvaluationActivity extends PresenteActivity<EditTestEvaluationContract.Presenter> implements EditTestEvaluationContract.View {

    /**
     * Intent extra key under which show stores the warehouse id and initArgs reads it back.
     */
    private static final String PID = "PID";
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.txt_open_to)
    TextView mOpenTo;

    AddModuleAdapter mAdapter;
    OptionsPickerView pickerView;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;

    /**
     * Starts this screen for the given warehouse id. A null id is put into the intent as is and
     * later reaches the presenter's request map as null.
     */
    public static void show(Context context, String id) {

        Intent intent = new Intent(context, EditTestEvaluationActivity.class);
        intent.putExtra(PID, id);
        context.startActivity(intent);
    }

    /**
     * pid is the warehouse id read from the intent. open_id is filled only when an entry is picked
     * in the open-to picker and stays null until then.
     */
    private String pid,open_id;
    @Override
    protected boolean initArgs(Bundle bundle) {
        // pid is read from the activity's intent only when a bundle was passed in, and stays null
        // otherwise.
        if (bundle != null) {
            pid = getIntent().getStringExtra(PID);
        }
        return super.initArgs(bundle);
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.gongzuogongju);

        mAdapter = new AddModuleAdapter(this, null);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // Request parameters go into a map keyed by the server field name work_warehouse_id. The
        // reply comes back in getWorkWarehouseDetailSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("work_warehouse_id", pid);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getWorkWarehouseDetail(map);
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                DateUtil.date2Strtime(date, "yyyy-MM-dd");
                // The field shows the date as formatted by DateUtil.timeStampYearMonthDay.
                mDate.setText(DateUtil.timeStampYearMonthDay(date));
            }
        }).show();
    }

    @OnClick(R.id.txt_open_to)
    void onOpenToClick() {
        // pickerView exists only after a successful list load. So the first tap fetches the list,
        // and later taps reopen the same picker without fetching again.
        if (pickerView != null) {
            pickerView.show();
        } else {
            Map<String, Object> map = new HashMap<>();
            // The open list is requested with an empty parameter map. The reply arrives in
            // getOpenListSuccess.
            mPresenter.getOpenList(map);
        }
    }

    @Override
    public void getOpenListSuccess(OpenListModel model) {

        dismissLoadingDialog();
        // options1 indexes model.getList(), the same list given to setPicker, so the text shown
        // and the open_id stored come from the same entry.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = model.getList().get(options1).getPickerViewText();
                open_id = model.getList().get(options1).getOpen_id();
                mOpenTo.setText(tx);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))//设置系统三级联动的 字体颜色
                .setTitleSize(18)
                .build();

        // Only one list is supplied, so the picker has one column, and only options1 is meaningful
        // in the select callback.
        pickerView.setPicker(model.getList());
        // Shown right away, so the tap that triggered the fetch ends with the picker open once the
        // data arrives.
        pickerView.show();
    }

    @Override
    public void getWorkWarehouseDetailSuccess(WorkWarehouseDetailModel model) {
        dismissLoadingDialog();
    }

    @Override
    protected EditTestEvaluationContract.Presenter initPresenter() {
        return new EditTestEvaluationPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_test_evaluation;
    }

    /**
     * These fields are bound like the ones at the top of the class. Where a field is declared does
     * not affect binding.
     */
    @BindView(R.id.txt_birthday)
    TextView mBirthday;
    @BindView(R.id.txt_mobile)
    TextView mMobile;
    @BindView(R.id.txt_type)
    TextView mType;
    @BindView(R.id.txt_my_sex)
    TextView mMySex;
    @BindView(R.id.txt_real_name)
    TextView mRealName;
    @BindView(R.id.txt_sport_address)
    TextView mSportAddress;


}
