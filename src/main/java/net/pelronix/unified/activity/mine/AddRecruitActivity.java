/*
 * Screen for publishing a job post: the post name comes from a picker filled by a category list
 * request, the work type from a fixed two-entry picker, and the rest from text fields. A tap on
 * txt_save checks the required inputs in order, builds a parameter map with the stored login token
 * and hands it to the presenter. The presenter's success callbacks close the loading dialog, and a
 * successful post shows a toast and finishes the screen. The type field carries the type picker's
 * choice to the save check.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.AddRecruitContract;
import net.qiujuer.italker.factory.presenter.mine.AddRecruitPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 发布招聘：岗位从职业分类中选，全职/兼职，薪资、人数、地址、联系方式、要求、单位介绍
 */
public class AddRecruitActivity extends PresenteActivity<AddRecruitContract.Presenter> implements AddRecruitContract.View {
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_type)
    TextView mType;
    @BindView(R.id.edit_price)
    EditText mPrice;
    @BindView(R.id.edit_num)
    EditText mNum;
    @BindView(R.id.edit_address)
    EditText mAddress;
    @BindView(R.id.edit_contact)
    EditText mContact;
    @BindView(R.id.edit_requirement)
    EditText mRequirement;
    @BindView(R.id.edit_introduce)
    EditText mIntroduce;

    /**
     * Picker entries; index 0 becomes type 1 and index 1 becomes type 2 in onTypeClick.
     */
    private static final List<String> TYPES = Arrays.asList("全职", "兼职");
    /**
     * 1 full-time, 2 part-time, 0 until picked.
     */
    private int type = 0;

    public static void show(Context context) {
        context.startActivity(new Intent(context, AddRecruitActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_recruit;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.fabuzhaopin);
    }

    @Override
    protected AddRecruitContract.Presenter initPresenter() {
        return new AddRecruitPresenter(this);
    }

    @OnClick(R.id.txt_name)
    void onNameClick() {
        // Asks the presenter for the category list of kind OccupationCate; the picker opens only
        // when getCategoryListSuccess is called back.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "OccupationCate");
        mPresenter.getCategoryList(map);
    }

    @Override
    public void getCategoryListSuccess(CategoryListModel categoryListModel) {
        dismissLoadingDialog();
        // list is final so the picker's listener can read it; only the chosen row's name is shown,
        // and that text, not an id, is what save later sends.
        final List<CategoryListModel.ListBean> list = categoryListModel.getList();
        OptionsPickerView<CategoryListModel.ListBean> pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mName.setText(list.get(options1).getName());
            }
        }).build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    @OnClick(R.id.txt_type)
    void onTypeClick() {
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stores the picker index plus one, so choosing the second entry gives type 2 and
                // any choice makes type non-zero, which onSaveClick checks.
                type = options1 + 1;
                mType.setText(TYPES.get(options1));
            }
        }).build();
        pickerView.setPicker(TYPES);
        pickerView.show();
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // Checks run in field order and stop at the first missing value with a toast, so only one
        // hint shows per tap; requirement and introduce are optional and are sent as typed, even
        // when empty.
        String name = mName.getText().toString();
        String price = mPrice.getText().toString();
        String num = mNum.getText().toString();
        String address = mAddress.getText().toString();
        String contact = mContact.getText().toString();
        if (CheckUtil.isEmpty(name)) {
            ToastUitl.showShort(this, "请选择招聘岗位");
            return;
        }
        if (type == 0) {
            ToastUitl.showShort(this, "请选择工作性质");
            return;
        }
        if (CheckUtil.isEmpty(price)) {
            ToastUitl.showShort(this, "请输入薪资");
            return;
        }
        if (CheckUtil.isEmpty(num)) {
            ToastUitl.showShort(this, "请输入招聘人数");
            return;
        }
        if (CheckUtil.isEmpty(address)) {
            ToastUitl.showShort(this, "请输入工作地址");
            return;
        }
        if (CheckUtil.isEmpty(contact)) {
            ToastUitl.showShort(this, "请输入联系方式");
            return;
        }
        // Values go as entered strings except type, which is the int 1 or 2.
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("name", name);
        map.put("type", type);
        map.put("price", price);
        map.put("num", num);
        map.put("address", address);
        map.put("contact", contact);
        map.put("requirement", mRequirement.getText().toString());
        map.put("introduce", mIntroduce.getText().toString());
        mPresenter.addRecruit(map);
    }

    @Override
    public void addRecruitSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "发布成功");
        finish();
    }
}
