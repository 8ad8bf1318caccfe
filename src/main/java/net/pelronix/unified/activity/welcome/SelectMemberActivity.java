/*
 * Shows members page by page from the presenter, filtered by the search box, and returns a
 * selection to the caller. The TYPE extra picks the mode: in type 1 tapping a row returns that
 * member, and in type 2 checkboxes and a confirm button return every checked member. requestData
 * builds the query from the current page and keyword, and getUserListSuccess either replaces or
 * extends the list depending on the page.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.MultiItemTypeAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.presenter.welcome.SelectMemberContract;
import net.qiujuer.italker.factory.presenter.welcome.SelectMemberPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class SelectMemberActivity extends PresenteActivity<SelectMemberContract.Presenter> implements SelectMemberContract.View {

    public static final String TYPE = "TYPE";
    public static final String MODE = "MODE";
    @BindView(R.id.searchView)
    EditText searchView;
    CommonAdapter<UserListModel.ListBean> mAdapter;
    //1 点击单个会员返回  2 多选会员返回
    private int type;
    private String mode;

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // When TYPE is missing, type stays 0, so neither return path runs and the list can
            // only be browsed.
            type = getIntent().getIntExtra(TYPE, 0);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.xuanzehuiyuan);
        setRefreshLayout();
        setEmptyLayoutImgText(R.mipmap.xuanzehuiyuan_wuhuiyuan, "您还没有会员哦～", "去添加会员");
        // Type 2 adds a confirm button that collects the checked members from the pages loaded so
        // far.
        if (type == 2) {
            mRightText.setText("确定");
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no rows loaded, tapping confirm does nothing.
                    if (CheckUtil.isListNotEmpty(mAdapter.getAllData())) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        ArrayList<UserListModel.ListBean> mList = new ArrayList<>();
                        for (UserListModel.ListBean bean : mAdapter.getDatas()) {
                            if (bean.isCheck()) {
                                mList.add(bean);
                            }
                        }
                        // With rows loaded but none checked, it shows a toast and the screen stays
                        // open.
                        if (CheckUtil.isListEmpty(mList)) {
                            ToastUitl.showShort(SelectMemberActivity.this, "你还没有选择课程");
                            return;
                        }
                        // The multi-select result is marked result_type 1 with the members under
                        // "list", while a single pick uses result_type 2 with "bean"; callers tell
                        // the two apart by this value.
                        bundle.putInt("result_type", 1);
                        bundle.putParcelableArrayList("list", mList);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
        mAdapter = new CommonAdapter<UserListModel.ListBean>(this, R.layout.item_select_member) {
            @Override
            protected void convert(ViewHolder mHolder, UserListModel.ListBean item, int position) {
                ((PortraitView) mHolder.getView(R.id.im_portrait)).
                        setup(Glide.with(SelectMemberActivity.this), Constant.imgUrl(item.getUser_head()));
                mHolder.setText(R.id.txt_name, item.getUser_name());
                mHolder.setText(R.id.txt_price, item.getRemind());
                // Without a coach name only the level is shown; otherwise the text is "伙伴"
                // followed by the coach name and the level, so coach "X" with level "L1" gives
                // "伙伴XL1".
                mHolder.setText(R.id.txt_type, CheckUtil.isEmpty(item.getCoach_name()) ? item.getLevel() : String.format("伙伴%s%s", item.getCoach_name(), item.getLevel()));
                mHolder.setVisible(R.id.txt_type, true);
                // The bind-WeChat label is shown only when the member has no wxopenid.
                mHolder.setVisible(R.id.txt_bind_wechat, CheckUtil.isEmpty(item.getWxopenid()));
                mHolder.setText(R.id.txt_desc, item.getDesc());
                // Checkboxes appear only in type 2; the old listener is detached before setChecked
                // so that restoring a recycled row does not write into the previous item.
                mHolder.setVisible(R.id.checkbox, type == 2);
                ((CheckBox) mHolder.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
                ((CheckBox) mHolder.getView(R.id.checkbox)).setChecked(item.isCheck());
                ((CheckBox) mHolder.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The check state lives on the bean, so it survives scrolling and is what
                        // the confirm button reads.
                        item.setCheck(isChecked);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // Row taps return a result only in type 1.
                if (type == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", mAdapter.getDataByPosition(position));
                    bundle.putInt("result_type", 2);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Loads the first page before any search text is typed.
        requestData();
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change resets to page 1, so getUserListSuccess clears the old rows
                // before showing the filtered ones.
                setPage(1);
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", getPage());
        // The keyword is trimmed and left out entirely when blank, which requests the unfiltered
        // list.
        String sStr = searchView.getText().toString().trim();
        if (!TextUtils.isEmpty(sStr)) {
            map.put("keyword", sStr);
        }
        mPresenter.getUserList(map);
    }

    @Override
    protected SelectMemberContract.Presenter initPresenter() {
        return new SelectMemberPresenter(this);
    }

    @Override
    public void getUserListSuccess(UserListModel model) {
        dismissLoadingDialog();
        // Page 1 replaces the rows, and later pages are appended to them.
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        // An empty or missing list appends no rows and reports load completion with 0.
        if (CheckUtil.isListNotEmpty(model.getList())) {
            loadCompleteAndEnableLoadMore(model.getList().size());
            mAdapter.addAllData(model.getList());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }
    }
}
