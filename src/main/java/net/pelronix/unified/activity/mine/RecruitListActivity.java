/*
 * Shows a paged, searchable list of recruitment posts, and lets the user open a post's details,
 * delete a post or go to the add screen. requestData sends the page number, the account token and
 * the current keyword to the presenter's getRecruitList, and the presenter answers through
 * getRecruitListSuccess. That callback replaces the rows on page 1 and appends them on later
 * pages. A delete tap first stores the row's position in selectPos and then calls delRecruit, and
 * delRecruitSuccess removes that same position, so these two steps must stay paired. keyword is
 * shared by the search box and every later reload, including the one in onResume.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.CustomAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.MultiItemTypeAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.EditTextListener;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.RecruitListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.RecruitListContract;
import net.qiujuer.italker.factory.presenter.mine.RecruitListPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class RecruitListActivity extends PresenteActivity<RecruitListContract.Presenter> implements RecruitListContract.View {

    @BindView(R.id.edit_search)
    EditTextListener mSearch;

    CustomAdapter<RecruitListModel.ListBean> mAdapter;

    /**
     * selectPos holds the adapter position of the row whose delete button was tapped last;
     * delRecruitSuccess reads it back.
     */
    private int selectPos = 0, delPos = 0;
    /**
     * The keyword starts empty and goes with every request until the next search replaces it, so
     * returning from another screen reloads the filtered list.
     */
    String keyword = "";

    public static void show(Context context) {
        context.startActivity(new Intent(context, RecruitListActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recruit_list;
    }

    /**
     * Reloads from page 1 every time the screen returns to the front, including after the add
     * screen opened by onEditClick closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setPage(1);
        requestData();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.zhaopingugangchang);
        setRefreshLayout();
        mSearch.setHint("输入招聘职位、城市、薪资、全职/兼职");
        mAdapter = new CustomAdapter<RecruitListModel.ListBean>(this, R.layout.item_recruit) {

            @Override
            public boolean onItemMove(int fromPosition, int toPosition) {
                // Swaps the items in the backing list before notifying the adapter, so that the
                // data and the displayed order stay the same; returning true reports the move as
                // handled.
                Collections.swap(mAdapter.getAllData(), fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public boolean onItemRemove(int position) {
                // Removes the item from the backing list first, so the adapter's count already
                // matches when notifyItemRemoved runs.
                mAdapter.getAllData().remove(position);
                notifyItemRemoved(position);
                return true;
            }

            @Override
            protected void convert(ViewHolder mHolder, RecruitListModel.ListBean item, final int position) {
                LinearLayout view = mHolder.getView(R.id.lay_container);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Each card is forced to the screen width minus 32 dp; on a 1080 px wide screen at
                // density 3, that gives 1080 − 96 = 984 px.
                layoutParams.width = ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(RecruitListActivity.this, 32.0F);
                view.setLayoutParams(layoutParams);
                PortraitView imgPortrait = mHolder.getView(R.id.im_portrait);
                imgPortrait.setup(Glide.with(RecruitListActivity.this), Constant.imgUrl(item.getCoach_head()));
                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.setText(R.id.txt_canyu, "招聘");
                mHolder.setText(R.id.txt_address, "工作地址：" + item.getAddress());
                LogUtil.getInstance().e(String.valueOf(item.getType()));
                // Type 1 shows the full-time label, and any other value shows part-time. The
                // format has three %s slots, which price, num and the label fill, and
                // String.format ignores the extra address argument. For example, price 5000, num 3
                // and type 1 give a line with 5000, 3 and the full-time label.
                mHolder.setText(R.id.txt_content, String.format("薪资%s起 招聘%s人  %s", item.getPrice(), item.getNum(), item.getType() == 1 ? "全职" : "兼职", item.getAddress()));
                mHolder.setText(R.id.txt_requirements, "职业要求：" + item.getRequirement());
                mHolder.setText(R.id.txt_contact, "联系方式：" + item.getContact());
                mHolder.setText(R.id.txt_unit, String.format("单位介绍：%s", item.getIntroduce()));
                mHolder.setText(R.id.txt_time, String.format("%s  于%s发布", item.getCoach_name(), DateUtil.timeStampYearMonth(item.getCreate_time())));

                // A tap on the card opens the details for this item's recruit_id; this listener on
                // lay_container is separate from the adapter-level item click listener set below.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RecruitDetailsActivity.show(RecruitListActivity.this, item.getRecruit_id());
                    }
                });
                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the position the row had when it was bound; it is saved before
                        // the request so that delRecruitSuccess knows which row to remove.
                        selectPos = position;
                        Map<String, Object> map = new HashMap<>();
                        map.put("recruit_id", item.getRecruit_id());
                        mPresenter.delRecruit(map);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // The adapter-level listener looks up the item by its position at the time of the
                // tap, not at bind time.
                RecruitDetailsActivity.show(RecruitListActivity.this, mAdapter.getDataByPosition(position).getRecruit_id());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Any editor action, not only a search key, takes the box text as the new keyword
                // and restarts from page 1. Returning false leaves the event unconsumed, so the
                // default handling still runs.
                keyword = textView.getText().toString();
                setPage(1);
                requestData();
                return false;
            }
        });
        mSearch.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                // When EditTextListener reports this key event, focus leaves the search box;
                // returning true marks the event as handled.
                mSearch.clearFocus();
                return true;
            }
        });
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        // getPage() comes from the base activity; onResume and the search action reset it to 1
        // before they call this method.
        map.put("page", getPage());
        map.put("token", Account.getToken());
        map.put("keyword", keyword);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getRecruitList(map);
    }

    @OnClick(R.id.txt_edit)
    void onEditClick() {
        AddRecruitActivity.show(this);
    }

    @Override
    protected RecruitListContract.Presenter initPresenter() {
        return new RecruitListPresenter(this);
    }

    @Override
    public void getRecruitListSuccess(RecruitListModel recruitListModel) {
        dismissLoadingDialog();
        // Page 1 means a fresh load from onResume or from a search, so the old rows are cleared
        // first; later pages append.
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        if (CheckUtil.isListNotEmpty(recruitListModel.getList())) {
            // The page's item count goes to the base class's load-more handling. An empty or
            // missing list reports 0 and adds nothing, so an empty page 1 leaves the list blank.
            loadCompleteAndEnableLoadMore(recruitListModel.getList().size());
            mAdapter.addAllData(recruitListModel.getList());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }
    }

    @Override
    public void delRecruitSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(RecruitListActivity.this, "删除成功");
        // Removes the row at the position saved by the delete tap, not at a position taken from
        // the server reply.
        mAdapter.removeData(selectPos);
    }
}
