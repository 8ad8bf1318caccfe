/*
 * Lets the user tick partners in a paged, searchable list and returns the ticked ones to the
 * calling screen. Each PartnerListModel.ListBean carries its own check flag, which the row's
 * checkbox sets. The confirm button in the title bar collects the checked items into an ArrayList
 * and returns them with RESULT_OK through setResult. Loading goes through the presenter's
 * getPartnerList and comes back in getPartnerListSuccess, and initWidget makes the first request
 * itself. The group and friend callbacks of the shared contract do nothing here, except
 * delGroupMemberSuccess, which shows a toast.
 */
package net.pelronix.unified.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.EditTextListener;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.GroupListModel;
import net.qiujuer.italker.factory.model.mine.GroupMemberListModel;
import net.qiujuer.italker.factory.model.mine.PartnerListModel;
import net.qiujuer.italker.factory.presenter.mine.MyPartnerContract;
import net.qiujuer.italker.factory.presenter.mine.MyPartnerPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class SelectMyPartnerActivity extends PresenteActivity<MyPartnerContract.Presenter> implements MyPartnerContract.View {

    @BindView(R.id.edit_search)
    EditTextListener mSearch;

    CommonAdapter<PartnerListModel.ListBean> mAdapter;

    /**
     * The keyword is sent with each page request and starts empty, so the first load is
     * unfiltered.
     */
    String keyword = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_my_partner;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.wodehuoban);
        setRefreshLayout();
        mSearch.setHint("搜索");
        mRightText.setText("确定");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows loaded, a tap on the confirm button does nothing at all, not even a
                // toast.
                if (CheckUtil.isListNotEmpty(mAdapter.getAllData())) {
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    ArrayList<PartnerListModel.ListBean> list = new ArrayList<>();
                    // Collects the checked items in list order; an empty result shows a toast and
                    // keeps the screen open.
                    for (PartnerListModel.ListBean listModel : mAdapter.getDatas()) {
                        if (listModel.isCheck()) {
                            list.add(listModel);
                        }
                    }
                    if (CheckUtil.isListEmpty(list)) {
                        ToastUitl.showShort(SelectMyPartnerActivity.this, "你还没有选择伙伴");
                        return;
                    }
                    // The caller reads back result_type 1 and the key "list";
                    // putParcelableArrayList compiles only because ListBean is Parcelable.
                    mBundle.putInt("result_type", 1);
                    mBundle.putParcelableArrayList("list", list);
                    intent.putExtras(mBundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        mAdapter = new CommonAdapter<PartnerListModel.ListBean>(this, R.layout.item_select_my_partner) {
            @Override
            protected void convert(ViewHolder mHolder, PartnerListModel.ListBean item, int position) {
                mHolder.setText(R.id.txt_name, item.getUser_name());
                mHolder.setText(R.id.txt_content, item.getOccupation());
                mHolder.setText(R.id.txt_address,item.getCompany());
                PortraitView imgPortrait = mHolder.getView(R.id.im_portrait);
                imgPortrait.setup(Glide.with(SelectMyPartnerActivity.this), Constant.imgUrl(item.getUser_head()));
                CheckBox checkbox = mHolder.getView(R.id.checkbox);
                // Rows are recycled, so the old listener is removed before setChecked. Otherwise
                // setting this item's state would fire the previous item's listener and overwrite
                // that item's flag.
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setChecked(item.isCheck());
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The state is kept on the item rather than on the view, so it survives
                        // recycling, and the confirm button reads it from there.
                        item.setCheck(b);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(mAdapter);
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // As on the recruit list, a search restarts paging from page 1. Because page 1
                // clears the adapter, any items ticked before the search are dropped.
                keyword = textView.getText().toString();
                setPage(1);
                requestData();
                return false;
            }
        });
        mSearch.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                mSearch.clearFocus();
                return true;
            }
        });
        // The first load happens here, once, and not in onResume, so returning to this screen does
        // not reload it.
        requestData();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        // Unlike the recruit list request, this map carries only the page and the keyword, with no
        // account token.
        map.put("page", getPage());
        map.put("keyword", keyword);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getPartnerList(map);
    }

    @Override
    protected MyPartnerContract.Presenter initPresenter() {
        return new MyPartnerPresenter(this);
    }

    @Override
    public void getPartnerListSuccess(PartnerListModel partnerListModel) {
        dismissLoadingDialog();
        // Clearing on page 1 also discards every check flag set so far.
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        // An empty page leaves the list untouched and reports load completion with 0.
        if (CheckUtil.isListNotEmpty(partnerListModel.getList())) {
            loadCompleteAndEnableLoadMore(partnerListModel.getList().size());
            mAdapter.addAllData(partnerListModel.getList());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }
    }

    @Override
    public void delGroupMemberSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(SelectMyPartnerActivity.this, "删除成功");
    }

    @Override
    public void getGroupListSuccess(GroupListModel groupListModel) {

    }

    @Override
    public void handleGroupSuccess(BaseModel model) {

    }

    @Override
    public void getGroupMemberListSuccess(GroupMemberListModel groupMemberListModel) {

    }

    @Override
    public void delFriendsSuccess(BaseModel model) {

    }

    @Override
    public void addGroupMemberSuccess(BaseModel model) {

    }

    @Override
    public void delGroupSuccess(BaseModel model) {

    }

    @Override
    public void addGroupSuccess(BaseModel model) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
