/*
 * Collects a new member's details and submits them through the presenter's addUser. On start a
 * role list is fetched and shown as rows with single-choice checkboxes, and only the last row's
 * name can be typed. Sex is chosen in a bottom dialog built on first use. The sports ground comes
 * back from SelectWorkAddressActivity. On success the static MemberFragment.type is reset to 0 and
 * the screen closes.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.SelectWorkAddressActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.frags.main.MemberFragment;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.RoleModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.member.AddMemberContract;
import net.qiujuer.italker.factory.presenter.member.AddMemberPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class AddMemberActivity extends PresenteActivity<AddMemberContract.Presenter> implements AddMemberContract.View {


    @BindView(R.id.edit_name)
    EditText mName;
    @BindView(R.id.edit_age)
    EditText mAge;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.edit_sports)
    TextView mSports;
    @BindView(R.id.edit_contact_number)
    EditText mContactNumber;
    @BindView(R.id.edit_jj_contact_person)
    EditText mJjContactPerson;
    @BindView(R.id.edit_jj_contact_number)
    EditText mJjContactNumber;
    @BindView(R.id.edit_info)
    EditText mEditInfo;
    @BindView(R.id.txt_bind_wechat)
    TextView mBindWeChat;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    /**
     * Rows are RoleModel.ListBean items. Their check and name fields are changed in place by the
     * row views and read back on save.
     */
    CommonAdapter<RoleModel.ListBean> mAdapter;
    /**
     * Set on save from the checked row; it stays null if no row is checked or the list is empty.
     */
    private String roleId;
    private String roleName = "";
    /**
     * Built on the first sex click and reused afterwards, so its listeners are set only once.
     */
    BaseDialog baseDialog;
    /**
     * type holds the pending choice in the dialog (1 man, 2 woman; cancel resets it to sexType). sexType
     * takes it only on confirm.
     */
    private int type = 1;
    /**
     * Sent as gender. It starts at 1 even though the sex label stays empty until the dialog is
     * confirmed.
     */
    int sexType = 1;

    public static void show(Context mContext) {
        mContext.startActivity(new Intent(mContext, AddMemberActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.tianjiahuiyuan);
        mAdapter = new CommonAdapter<RoleModel.ListBean>(this, R.layout.item_edit_info) {
            @Override
            protected void convert(ViewHolder mHolder, final RoleModel.ListBean item, int position) {
                // Only the row flagged last is editable. Each bind replaces the row's previous
                // watcher on the field.
                EditText editText = mHolder.getView(R.id.edit_name);
                // The watcher is kept as a view tag so that a recycled row can drop the one bound
                // to its earlier item. Without this, typing would also rename that old item, and
                // the setText below would write into it.
                Object oldWatcher = editText.getTag(R.id.edit_name);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // Disabled rows still show the name but cannot be typed in.
                editText.setEnabled(item.isLast());
                editText.setText(item.getName());
                TextWatcher watcher = new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setName(s.toString());
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.edit_name, watcher);

                CheckBox mCheckBox = mHolder.getView(R.id.checkbox);
                mCheckBox.setChecked(item.isCheck());
                mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking an unchecked row checks it and unchecks every other row by
                        // comparing role_id, then redraws all rows. Clicking the checked row
                        // re-checks it, because the click has already toggled the box off, so one
                        // row always stays selected.
                        if (!item.isCheck()) {
                            for (RoleModel.ListBean lists : mAdapter.getDatas()) {
                                if (item.getRole_id().equals(lists.getRole_id())) {
                                    lists.setCheck(true);
                                } else {
                                    lists.setCheck(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mCheckBox.setChecked(true);
                        }
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        HashMap<String, Object> map = new HashMap<>();
        // The role request sends an empty map with no token; the reply arrives in
        // getRoleListSuccess.
        mPresenter.getRoleList(map);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_member;
    }

    @OnClick(R.id.txt_sex)
    void onSexClick() {
        // The first click builds and shows the dialog; later clicks only show it again.
        if (baseDialog != null) {
            baseDialog.show();
        } else {
            sexClick();
        }
    }

    @OnClick(R.id.edit_sports)
    void onSportsClick() {
        Intent intent = new Intent(this, SelectWorkAddressActivity.class);
        // Request code 20000 pairs with the check in onActivityResult.
        startActivityForResult(intent, 20000);
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        String name = mName.getText().toString();
        String sex = mSex.getText().toString();
        String age = mAge.getText().toString();
        String phone = mContactNumber.getText().toString();
        String sports = mSports.getText().toString();
        String contactPerson = mJjContactPerson.getText().toString();
        String contactNumber = mJjContactNumber.getText().toString();
        String info = mEditInfo.getText().toString();
        // Checks stop at the first empty field with a toast, in this order: name, sex label, age,
        // phone, sports ground. Emergency contact and remarks may be empty.
        if (CheckUtil.isEmpty(name)) {
            ToastUitl.showShort(this, "请输入姓名");
            return;
        }
        if (CheckUtil.isEmpty(sex)) {
            ToastUitl.showShort(this, "请选择性别");
            return;
        }
        if (CheckUtil.isEmpty(age)) {
            ToastUitl.showShort(this, "请输入年龄");
            return;
        }
        if (CheckUtil.isEmpty(phone)) {
            ToastUitl.showShort(this, "请输入联系电话");
            return;
        }
        if (CheckUtil.isEmpty(sports)) {
            ToastUitl.showShort(this, "请输入运动场所");
            return;
        }
        // Takes the last checked row; with single selection that is the only one. Example: with
        // three rows and the second checked, roleId becomes that row's role_id and roleName its
        // name. If the last row is checked, roleName is whatever was typed into it.
        if (CheckUtil.isListNotEmpty(mAdapter.getAllData())) {
            for (RoleModel.ListBean datas : mAdapter.getAllData()) {
                if (datas.isCheck()) {
                    roleId = String.valueOf(datas.getRole_id());
                    roleName = datas.getName();
                }
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("mobile", phone);
        map.put("real_name", name);
        map.put("age", age);
        map.put("remark", info);
        map.put("is_type", phone);
        map.put("role_id", roleId);
        map.put("role_name", roleName);
        // gender is the int sexType, 1 or 2, not the label shown on screen.
        map.put("gender", sexType);
        map.put("sports_ground", sports);
        map.put("urgent_mobile", contactNumber);
        map.put("urgent_name", contactPerson);
        mPresenter.addUser(map);
    }

    /**
     * The man and woman options only move the highlight and the pending type. Cancel dismisses the
     * dialog and repaints it for the committed sexType. Confirm copies type into sexType and sets
     * the label.
     */
    void sexClick() {
        baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_sex;
            }
        };

        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                // Repainting with sexType also resets type, so a later confirm with no new tap
                // keeps the old choice.
                setSexTextColor(sexType, baseDialog.findViewById(R.id.txt_man), baseDialog.findViewById(R.id.txt_woman));
            }
        });
        TextView mMan = baseDialog.findViewById(R.id.txt_man);
        TextView mWoMan = baseDialog.findViewById(R.id.txt_woman);
        mMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSexTextColor(1, mMan, mWoMan);
            }
        });
        mWoMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSexTextColor(2, mMan, mWoMan);
            }
        });
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                sexType = type;
                mSex.setText(sexType == 1 ? "男" : "女");
            }
        });
        baseDialog.setGravity(Gravity.BOTTOM);
        baseDialog.show();
    }

    void setSexTextColor(int type, TextView mMan, TextView mWoman) {
        // The parameter shadows the field, so this.type is needed to store the pending choice. The
        // chosen option gets white text on the theme background and the other gets font_color text
        // on a white one. Example: type 2 highlights the woman option and resets the man option.
        this.type = type;
        mMan.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.font_color));
        mMan.setBackgroundResource(type == 1 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
        mWoman.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.font_color));
        mWoman.setBackgroundResource(type == 2 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
    }

    @Override
    protected AddMemberContract.Presenter initPresenter() {
        return new AddMemberPresenter(this);
    }

    @Override
    public void addUserSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
        // Resets the static MemberFragment.type to 0 before this screen finishes.
        MemberFragment.type = 0;
        ToastUitl.showShort(this, "添加成功");
        finish();
    }

    @Override
    public void getRoleListSuccess(RoleModel roleModel) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(roleModel));
        // An empty list leaves the rows as they were. Otherwise the rows are replaced, the first
        // is checked by default and the last is marked editable.
        if (CheckUtil.isListNotEmpty(roleModel.getList())) {
            mAdapter.clearData();
            mAdapter.addAllData(roleModel.getList());
            mAdapter.getDataByPosition(0).setCheck(true);
            mAdapter.getDataByPosition(mAdapter.getDatas().size() - 1).setLast(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under request 20000 with data fills the sports field, from the
        // result_string extra.
        if (resultCode == RESULT_OK && requestCode == 20000) {
            if (data != null) {
                String string = data.getStringExtra("result_string");
                mSports.setText(string);
            }
        }
    }
}
