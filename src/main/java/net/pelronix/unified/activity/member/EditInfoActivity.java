/*
 * Shows a form for editing an existing member, loads that member and the list of roles through the
 * presenter, and sends the edited values back through it. The work runs as a chain: initWidget
 * requests the user info, getUserInfoSuccess fills the form and then requests roles, and
 * getRoleListSuccess fills the role list. The sex dialog and the sports picker update the form in
 * place. onSaveClick checks the required fields, collects the chosen role and submits everything
 * in one map, and addUserSuccess closes the screen. The member id from the launching intent is
 * shared by the load, the WeChat binding link and the save.
 */
package net.pelronix.unified.activity.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.mine.AddPartnerActivity;
import net.pelronix.unified.activity.welcome.SelectWorkAddressActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserInfoModel;
import net.qiujuer.italker.factory.model.mine.RoleModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.member.EditInfoContract;
import net.qiujuer.italker.factory.presenter.member.EditInfoPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class EditInfoActivity extends PresenteActivity<EditInfoContract.Presenter> implements EditInfoContract.View {
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.edit_name)
    EditText mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.edit_age)
    EditText mAge;
    @BindView(R.id.edit_contact_number)
    EditText mContactNumber;
    @BindView(R.id.edit_info)
    EditText mEditInfo;
    @BindView(R.id.edit_jj_contact_number)
    EditText mJjContactNumber;
    @BindView(R.id.edit_jj_contact_person)
    EditText mJjContactPerson;
    @BindView(R.id.txt_bind_wechat)
    TextView mBindWeChat;

    /**
     * Rebuilt on each sex click; the dialog's listeners read and write type and sexType.
     */
    BaseDialog baseDialog;

    /**
     * Gender code sent on save, 1 for the first option and 2 for the second. It starts at 1 and is
     * overwritten when user info arrives or the dialog is confirmed.
     */
    int sexType = 1;

    private static final String ID = "ID";

    private String id;

    /**
     * Set from the checked role at save time, and keep their last values if no role is checked.
     */
    private String roleId = "";
    private String roleName = "";

    /**
     * Pending choice in the sex dialog: 0 means nothing picked since the last cancel, otherwise 1
     * or 2 as set by setSexTextColor.
     */
    private int type = 0;

    CommonAdapter<RoleModel.ListBean> mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    /**
     * Entry point for other screens; the id becomes user_id in both the load and the save
     * requests.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The id is taken from the launching intent, and only when the bundle passed in is
        // non-null; otherwise id stays null.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.bianjixinxi);
        mAdapter = new CommonAdapter<RoleModel.ListBean>(this, R.layout.item_edit_info) {
            @Override
            protected void convert(ViewHolder mHolder, RoleModel.ListBean item, int position) {
                // Only the item flagged last is editable; getRoleListSuccess sets that flag on the
                // final role.
                EditText view = mHolder.getView(R.id.edit_name);
                view.setEnabled(item.isLast());
                // Rows are recycled, so the watcher added for an earlier item is removed before
                // setText. Otherwise both filling the field and later typing would write into that
                // earlier item's name.
                Object oldWatcher = view.getTag(R.id.edit_name);
                if (oldWatcher instanceof TextWatcherAdapter) {
                    view.removeTextChangedListener((TextWatcherAdapter) oldWatcher);
                }
                // The text is set before the new watcher is attached, so filling the field does
                // not fire afterTextChanged on this item.
                view.setText(item.getName());
                TextWatcherAdapter watcher = new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setName(s.toString());
                    }
                };
                view.addTextChangedListener(watcher);
                // The watcher is stored in the view's tag so the next bind of this row can find
                // and remove it.
                view.setTag(R.id.edit_name, watcher);
                CheckBox mCheckBox = mHolder.getView(R.id.checkbox);
                mCheckBox.setChecked(item.isCheck());

                // Makes the checkboxes act like radio buttons. With roles A (checked), B and C,
                // clicking C runs the loop, which checks C and unchecks A and B, then redraws all
                // rows. Clicking the already checked A takes the else branch, which re-checks it,
                // so A cannot be cleared by tapping it.
                mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.isCheck()) {
                            for (RoleModel.ListBean bean : mAdapter.getDatas()) {
                                bean.setCheck(item.getRole_id().equals(bean.getRole_id()));
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mCheckBox.setChecked(true);
                        }
                    }
                });
            }
        };
        mAdapter.setHasStableIds(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // The request goes out after the adapter is attached, so the rows built by the chained
        // callbacks have somewhere to show.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", id);
        map.put("type", "2");

        LogUtil.getInstance().e(id);

        mPresenter.getUserInfo(map);
    }

    @OnClick(R.id.txt_bind_wechat)
    void onBindWeChatClick() {
        // Opens the partner screen with mode 3 for this member's id.
        AddPartnerActivity.show(this, 3, id);
    }

    @Override
    public void getRoleListSuccess(RoleModel model) {
        dismissLoadingDialog();

        // With a non-empty list, the old rows are replaced and the first role becomes the default
        // selection. The last role is made editable, and its edit name is seeded from its current
        // name. An empty list leaves the current rows untouched.
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mAdapter.clearData();
            model.getList().get(0).setCheck(true);
            mAdapter.addAllData(model.getList());

            mAdapter.getDataByPosition(mAdapter.getDatas().size() - 1).setLast(true);
            mAdapter.getDataByPosition(mAdapter.getDatas().size() - 1).setEditName(mAdapter.getDataByPosition(mAdapter.getDatas().size() - 1).getName());
        }
    }

    @Override
    protected EditInfoContract.Presenter initPresenter() {
        return new EditInfoPresenter(this);
    }

    @Override
    public void getUserInfoSuccess(UserInfoModel model) {
        dismissLoadingDialog();
        mName.setText(model.getUserName());
        // Gender 1 maps to sexType 1; any other value, such as 0 or 2, shows the second option and
        // sets sexType to 2.
        mSex.setText(model.getGender() == 1 ? "男" : "女");
        sexType = model.getGender() == 1 ? 1 : 2;
        mAge.setText(String.valueOf(model.getAge()));
        mContactNumber.setText(model.getMobile());
        mSports.setText(model.getSportsGround());
        mJjContactPerson.setText(model.getUrgentName());
        mJjContactNumber.setText(model.getUrgentMobile());
        mEditInfo.setText(model.getRemark());

        mPortrait.setup(Glide.with(this), model.getUserHead());

        // Roles are requested only here, after the user info succeeds, so a failed info call
        // leaves the role list empty.
        Map<String, Object> map = new HashMap<>();
        mPresenter.getRoleList(map);
    }

    @Override
    public void addUserSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(EditInfoActivity.this, "修改成功");
        finish();

    }

    @OnClick(R.id.txt_sex)
    void onSexClick() {
        sexClick();

    }

    @OnClick(R.id.edit_sports)
    void onSportsClick() {
        // Request code 20000 is matched in onActivityResult to accept the chosen place.
        startActivityForResult(new Intent(this, SelectWorkAddressActivity.class), 20000);
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        String name = mName.getText().toString();
        String sex = mSex.getText().toString();
        String age = mAge.getText().toString();
        String contactNumber = mContactNumber.getText().toString();
        String sports = mSports.getText().toString();
        String jjContactPerson = mJjContactPerson.getText().toString();
        String jjContactNumber = mJjContactNumber.getText().toString();
        String editInfo = mEditInfo.getText().toString();

        // Fields are checked in form order, and the first empty one shows a prompt and aborts the
        // save. The emergency contact fields and the remarks are optional.
        if (CheckUtil.isEmpty(name)) {
            ToastUitl.showShort(EditInfoActivity.this, "请输入姓名");
            return;
        }
        if (CheckUtil.isEmpty(sex)) {
            ToastUitl.showShort(EditInfoActivity.this, "请选择性别");
            return;
        }
        if (CheckUtil.isEmpty(age)) {
            ToastUitl.showShort(EditInfoActivity.this, "请输入年龄");
            return;
        }
        if (CheckUtil.isEmpty(contactNumber)) {
            ToastUitl.showShort(EditInfoActivity.this, "请输入联系电话");
            return;
        }
        if (CheckUtil.isEmpty(sports)) {
            ToastUitl.showShort(EditInfoActivity.this, "请输入运动场所");
            return;
        }
        // If several rows are checked, the last one wins.
        if (CheckUtil.isListNotEmpty(mAdapter.getAllData())) {
            for (RoleModel.ListBean bean : mAdapter.getAllData()) {
                if (bean.isCheck()) {
                    roleId = String.valueOf(bean.getRole_id());
                    roleName = bean.getName();
                }
            }
        }

        // The gender sent is sexType, not the displayed text, so the dialog and the info load must
        // keep the two in step.
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("user_id", id);
        map.put("mobile", contactNumber);
        map.put("real_name", name);
        map.put("age", age);
        map.put("is_type", contactNumber);
        map.put("role_id", roleId);
        map.put("role_name", roleName);
        map.put("gender", sexType);
        map.put("remark", editInfo);
        map.put("sports_ground", sports);
        map.put("urgent_mobile", jjContactNumber);
        map.put("urgent_name", jjContactPerson);
        mPresenter.addUser(map);
    }

    /**
     * 选择性别弹窗
     */
    void sexClick() {
        // A new dialog is built on each tap, and its listeners capture only this instance's views.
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
                // Resetting type discards any option picked before cancelling, so a later confirm
                // without a pick keeps the current sexType.
                type = 0;
            }
        });
        final TextView mMan = baseDialog.findViewById(R.id.txt_man);
        final TextView mWoMan = baseDialog.findViewById(R.id.txt_woman);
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
                // With no pick (type 0), confirm keeps the current sexType and only re-applies its
                // label.
                if (type != 0) {
                    sexType = type;
                }
                mSex.setText(sexType == 1 ? "男" : "女");
            }
        });
        baseDialog.setGravity(Gravity.BOTTOM);
        baseDialog.show();
    }

    /**
     * Records the pick and highlights it: the chosen option gets white text on the theme
     * background, and the other gets the normal font color on white. For example, type 2 styles w
     * as selected and m as unselected.
     */
    void setSexTextColor(int type, TextView m, TextView w) {
        this.type = type;
        m.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.font_color));
        m.setBackgroundResource(type == 1 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
        w.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.font_color));
        w.setBackgroundResource(type == 2 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
    }

    /**
     * Bound to the same sports id that onSportsClick listens on; it holds the place returned from
     * the picker.
     */
    @BindView(R.id.edit_sports)
    TextView mSports;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 20000 that carries data updates the field, so a
        // cancelled pick leaves the old text.
        if (resultCode == Activity.RESULT_OK && requestCode == 20000 && data != null) {
            String result = data.getStringExtra("result_string");
            mSports.setText(result);

        }
    }

}
