/*
 * Shows a paged, searchable list of the user's partners, either all partners or the members of one
 * chosen group, and lets the user manage groups and their members. Every fetch goes through
 * requestData, which picks the presenter call from type, groupId, keyword and the page counter.
 * The presenter answers through the *Success callbacks, which fill the adapter, remove rows or
 * reset state. The group picker is built only from a getGroupList reply and kept in pvOptions;
 * choosing an entry either switches type and groupId and refetches, or opens another screen. Row
 * taps, the search box, the dialogs and the member picker's result all end in presenter calls
 * whose replies come back here.
 */
package net.pelronix.unified.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.work.WorkRecordActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.EditTextListener;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.GroupListModel;
import net.qiujuer.italker.factory.model.mine.GroupMemberListModel;
import net.qiujuer.italker.factory.model.mine.PartnerListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.MyPartnerContract;
import net.qiujuer.italker.factory.presenter.mine.MyPartnerPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class MyPartnerActivity extends PresenteActivity<MyPartnerContract.Presenter> implements MyPartnerContract.View {
    @BindView(R.id.txt_total_count)
    TextView mTotalCount;
    @BindView(R.id.txt_all_friend)
    TextView mAllFriend;
    @BindView(R.id.deleteGroup)
    TextView mDeleteGroup;
    @BindView(R.id.edit_search)
    EditTextListener mSearch;

    CommonAdapter<PartnerListModel.ListBean> mAdapter;

    /**
     * Adapter position of the row whose delete was last tapped. delFriendsSuccess and
     * delGroupMemberSuccess remove the row at this position, so it must be set before the delete
     * request goes out.
     */
    private int delPos = 0;
    /**
     * Cached group picker. It stays null until the first getGroupList reply with a non-empty list,
     * and delGroupSuccess sets it back to null so the next tap fetches groups again.
     */
    OptionsPickerView pvOptions;

    private int type = 1; //1=显示全部伙伴2=显示小组伙伴
    /**
     * onDeleteGroupClick and onAddClick treat the value "1" as no group chosen, and
     * delGroupSuccess restores it.
     */
    private String groupId = "1"; //小组id
    private String keyword = ""; //搜索关键字
    /**
     * Set by addGroupSuccess so the picker rebuilt from the next group-list reply is refreshed
     * without popping up; getGroupListSuccess clears it after building.
     */
    private boolean isNewGroup = false;

    /**
     * Starts the screen with no extras, so it opens on all partners with an empty keyword.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, MyPartnerActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.wodehuoban);
        setRefreshLayout();
        // Each row binds one partner, and its click handlers capture that row's item and position.
        mAdapter = new CommonAdapter<PartnerListModel.ListBean>(this, R.layout.item_my_partner) {
            @Override
            protected void convert(ViewHolder mHolder, PartnerListModel.ListBean item, int position) {
                SwitchCompat mSwitch = mHolder.getView(R.id.switch_compat);
                mHolder.setText(R.id.txt_name, item.getUser_name());
                mHolder.setText(R.id.txt_content, item.getOccupation());
                mHolder.setText(R.id.txt_address, item.getCompany());
                PortraitView portraitView = mHolder.getView(R.id.im_portrait);
                portraitView.setup(Glide.with(MyPartnerActivity.this), Constant.imgUrl(item.getUser_head()));
                LinearLayout view = mHolder.getView(R.id.lay_container);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Row content is stretched to the screen width minus 32 dp converted to pixels.
                layoutParams.width = ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(MyPartnerActivity.this, 32);
                view.setLayoutParams(layoutParams);
                //status为2且type为1时不显示删除按钮
                if (item.getStatus() == 2 && "1".equals(item.getType())) {
                    mHolder.setVisible(R.id.txt_delete, false);
                } else {
                    // The switch hidden here is shown again when status is not 1, because the
                    // visibility set after this branch depends on status alone.
                    mSwitch.setVisibility(View.GONE);
                    mHolder.setVisible(R.id.txt_delete, true);
                }
                // Rows with status 1 show neither the member label nor the group switch.
                mHolder.setVisible(R.id.txt_member, item.getStatus() != 1);
                mSwitch.setVisibility(item.getStatus() != 1 ? View.VISIBLE : View.GONE);
                mSwitch.setChecked("1".equals(item.getType()));
                // The switch has already toggled when onClick runs, so isChecked gives the new
                // state: checked sends type "1" and unchecked sends "2", for this row's group and
                // coach.
                mSwitch.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", mSwitch.isChecked() ? "1" : "2");
                        map.put("group_id", item.getGroup_id());
                        map.put("coach_id", item.getCoach_id());
                        mPresenter.handleGroup(map);
                    }
                });
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonDataActivity.show(MyPartnerActivity.this, item.getCoach_id(), 1);
                    }
                });
                //删除
                mHolder.getView(R.id.txt_delete).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored for the success callback, which removes that position from the
                        // adapter.
                        delPos = position;
                        //删除好友
                        if (item.getStatus() == 1) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("group_id", item.getPartner_id());
                            map.put("friends_id", item.getFriends_id());
                            mPresenter.delFriends(map);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("group_id", item.getGroup_id());
                            map.put("group_member_id", item.getGroup_member_id());
                            mPresenter.delGroupMember(map);
                        }
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The first fetch runs with type 1, so the screen opens on the all-partners list.
        requestData();
        mSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                setPage(1);
                requestData();
            }
        });
        mSearch.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                mSearch.clearFocus();
                return true;
            }
        });
    }

    @Override
    protected void requestData() {
        if (type == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", getPage());
            map.put("keyword", keyword);
            mPresenter.getPartnerList(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("page", getPage());
            map.put("group_id", groupId);
            map.put("keyword", keyword);
            mPresenter.getGroupMemberList(map);
        }
    }

    void showDelete(String partnerId, String friendsId) {
        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.show();
    }

    @OnClick(R.id.deleteGroup)
    void onDeleteGroupClick() {
        // Refuses when no real group is chosen, meaning groupId is empty or still "1".
        if (!CheckUtil.isNotEmpty(groupId) || "1".equals(groupId)) {
            ToastUitl.showShort(this, "请选择小组");
            return;
        }
        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete is sent only on confirm, and the reply arrives in delGroupSuccess.
                baseDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", groupId);
                mPresenter.delGroup(map);
            }
        });
        baseDialog.show();
    }

    @OnClick(R.id.txt_new_group)
    void onNewGroupClick() {
        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_new_group;
            }
        };
        EditText mName = baseDialog.findViewById(R.id.edit_name);
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name keeps the dialog open and shows a toast. Otherwise the dialog
                // closes and addGroup is sent with the session token and the name.
                String s = mName.getText().toString();
                if (CheckUtil.isEmpty(s)) {
                    ToastUitl.showShort(MyPartnerActivity.this, "请输入小组名称");
                    return;
                }
                baseDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("token", Account.getToken());
                map.put("group_name", s);
                mPresenter.addGroup(map);
            }
        });
        baseDialog.show();
    }

    @OnClick(R.id.txt_all_friend)
    void onAllFriendClick() {
        // The picker is built on a group-list reply. Later taps reuse it until addGroupSuccess
        // rebuilds it or delGroupSuccess drops it.
        if (pvOptions != null) {
            pvOptions.show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            // Sends an empty map. getGroupListSuccess builds the picker and shows it, unless a
            // group was just added.
            mPresenter.getGroupList(map);
        }
    }

    @OnClick(R.id.txt_right)
    void onAddClick() {
        // Adding members needs a chosen group. The picker's result returns to onActivityResult
        // under request code 10000.
        if (CheckUtil.isNotEmpty(groupId) && !"1".equals(groupId)) {
            Intent intent = new Intent(this, SelectMyPartnerActivity.class);
            intent.putExtra("TYPE", 100);
            startActivityForResult(intent, 10000);
        } else {
            ToastUitl.showShort(this, "请选择小组");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_partner;
    }

    @Override
    protected MyPartnerContract.Presenter initPresenter() {
        return new MyPartnerPresenter(this);
    }

    @Override
    public void getPartnerListSuccess(PartnerListModel model) {
        dismissLoadingDialog();
        // The total shows the server's count, not the number of rows loaded.
        mTotalCount.setText(String.format("共计%s位伙伴", model.getCount()));
        // Page 1 replaces the list, and later pages append to it.
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        if (CheckUtil.isListNotEmpty(model.getList())) {
            // Passes the number of rows received, or 0 for an empty page, to the base class's
            // paging logic.
            loadCompleteAndEnableLoadMore(model.getList().size());
            mAdapter.addAllData(model.getList());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }
    }

    @Override
    public void getGroupMemberListSuccess(GroupMemberListModel model) {
        dismissLoadingDialog();
        mTotalCount.setText(String.format("共计%s位伙伴", model.getCount()));
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        if (CheckUtil.isListNotEmpty(model.getList())) {
            loadCompleteAndEnableLoadMore(model.getList().size());
            mAdapter.addAllData(model.getList());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }
    }

    @Override
    public void getGroupListSuccess(GroupListModel model) {
        dismissLoadingDialog();
        // Builds the two picker columns. mListOne holds a "全部伙伴" entry followed by each group.
        // optionItem2 holds an empty second column for that first entry and the shared
        // three-action list for every group. For example, two groups give mListOne of size 3 and
        // optionItem2 of [[], actions, actions].
        List<GroupListModel.ListBean> mListOne = new ArrayList<>();
        ArrayList<String> mListTwo = new ArrayList<>();
        mListTwo.add("伙伴列表");
        mListTwo.add("会员列表");
        mListTwo.add("工作任务");

        ArrayList<ArrayList<String>> optionItem2 = new ArrayList<>();
        // With no groups nothing is built, pvOptions keeps its previous value and no picker
        // appears.
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mListOne.add(new GroupListModel.ListBean("全部伙伴"));
            optionItem2.add(new ArrayList<String>());
            for (int i = 0; i < model.getList().size(); i++) {
                optionItem2.add(mListTwo);
                mListOne.add(model.getList().get(i));
            }
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Selection is matched on the first column's display text, and choosing "全部伙伴"
                    // returns the list to all partners.
                    String pickerViewText = mListOne.get(options1).getPickerViewText();
                    if ("全部伙伴".equals(pickerViewText)) {
                        type = 1;
                        setPage(1);
                        requestData();
                        mAllFriend.setText("全部伙伴");
                    } else {
                        // For a group, the second column chooses the action. 伙伴列表 lists its
                        // members here, while 会员列表 and 工作任务 open other screens and leave this list
                        // as it is. Example: options1 = 2 and options2 = 0 select the second
                        // group's 伙伴列表, so type becomes 2 and groupId becomes that group's id.
                        String s = optionItem2.get(options1).get(options2);
                        if ("伙伴列表".equals(s)) {
                            setPage(1);
                            type = 2;
                            groupId = String.valueOf(mListOne.get(options1).getGroup_id());
                            requestData();
                            mAllFriend.setText(pickerViewText);
                        } else if ("会员列表".equals(s)) {
                            GroupNameActivity.show(MyPartnerActivity.this, mListOne.get(options1).getGroup_id(), "0");
                        } else if ("工作任务".equals(s)) {
                            WorkRecordActivity.show(MyPartnerActivity.this, String.valueOf(mListOne.get(options1).getGroup_id()), mListOne.get(options1).getGroup_name(), mListOne.get(options1).getType());
                        }
                    }
                }
            }).setTitleColor(Color.WHITE)
                    .setDividerColor(Color.TRANSPARENT)
                    .setTextColorCenter(Color.GRAY)
                    .setSubmitColor(getResources().getColor(R.color.theme_color))
                    .setCancelColor(getResources().getColor(R.color.theme_color))
                    .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                    .setTextColorCenter(getResources().getColor(R.color.theme_color))
                    .setOutSideCancelable(false)
                    .build();
            pvOptions.setPicker(mListOne, optionItem2);
            // After a group is added, the picker is refreshed but not shown.
            if (!isNewGroup) {
                pvOptions.show();
            }
            isNewGroup = false;
        }
    }

    @Override
    public void addGroupSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "新建成功");
        isNewGroup = true;
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getGroupList(map);
    }

    @Override
    public void delGroupSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "删除成功");
        // Returns to all partners with the current keyword and drops the cached picker.
        type = 1;
        groupId = "1";
        setPage(1);
        mAllFriend.setText("全部伙伴");
        pvOptions = null;
        requestData();
    }

    @Override
    public void delFriendsSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "删除成功");
        mAdapter.removeData(delPos);
    }

    @Override
    public void handleGroupSuccess(BaseModel model) {
        dismissLoadingDialog();
        // The list is not reloaded, because the switch already shows the new state.
        ToastUitl.showShort(this, "设置成功");
    }

    @Override
    public void addGroupMemberSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "添加成功");
        // Refetches with the current page, type and group so the added members appear.
        requestData();
    }

    @Override
    public void delGroupMemberSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "删除成功");
        mAdapter.removeData(delPos);
    }

    /**
     * Comma-joined friends ids from the last member selection, rebuilt on each result.
     */
    private String userId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // addGroupMember is called only for a successful result with request code 10000, non-null
        // extras and result_type 1.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 10000) {
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                int result_type = extras.getInt("result_type");//1=选人
                if (result_type == 1) {
                    ArrayList<PartnerListModel.ListBean> list = extras.getParcelableArrayList("list");
                    String userName = "";
                    userId = "";
                    // Each selected partner adds its friends id plus a comma, and the trailing
                    // comma is cut before sending, so ids 7 and 9 are sent as "7,9".
                    for (int i = 0; i < list.size(); i++) {
                        userName += list.get(i).getUser_name() + ",";
                        userId += list.get(i).getFriends_id() + ",";
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", groupId);
                    map.put("friends_id", userId.substring(0, userId.length() - 1));
                    mPresenter.addGroupMember(map);
                }
            }
        }
    }
}
