/*
 * Shows the user's interaction messages as a paged list from MessageManagementPresenter, with a
 * box for posting feedback. requestData sends the token and the current page. getNewsListSuccess
 * clears the adapter on page 1, appends on later pages, and reports the page size to the base
 * class's load-more handling. Each row's type number chooses both the label it shows and the
 * screen a tap opens, and that screen receives the row's pid as its id. Posting feedback uses the
 * same fields as FeedbackActivity and reloads from page 1 on success.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.work.SportsLibraryDiscussionActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.MultiItemTypeAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MessageManagementModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.MessageManagementContract;
import net.qiujuer.italker.factory.presenter.mine.MessageManagementPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * @des 互动交流界面
 */
public class InteractiveListActivity extends PresenteActivity<MessageManagementContract.Presenter> implements MessageManagementContract.View {

    /**
     * Starts the screen without extras; requestData takes everything it needs from the stored
     * account token and the page counter.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, InteractiveListActivity.class));
    }

    @BindView(R.id.edit_content)
    EditText mContent;
    CommonAdapter<MessageManagementModel.ListBean> mAdapter;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.hudongleibiao);
        setRefreshLayout();
        Account.setNum(this, 0);
        Account.load(this);
        // Empty-state image and text used when the list has no rows.
        setEmptyLayoutImgText(R.drawable.status_empty, "你还没反馈哦～", "");
        mAdapter = new CommonAdapter<MessageManagementModel.ListBean>(this, R.layout.item_interactive_list) {
            @Override
            protected void convert(ViewHolder mHolder, MessageManagementModel.ListBean model, int position) {
                PortraitView im_portrait = (PortraitView) mHolder.getView(R.id.im_portrait);
                im_portrait.setup(Glide.with(InteractiveListActivity.this)
                        , Constant.imgUrl(model.getUser_head()));

                mHolder.setText(R.id.txt_name, model.getUser_name());
                mHolder.setText(R.id.txt_content, model.getContent());
                // Label for the row's type. A type outside 1 to 7 keeps the empty string and shows
                // only "回复："; for example, type 4 shows "回复：文章留言".
                String string = "";

                switch (model.getType()) {
                    case 1:
                        string = "招聘";
                        break;
                    case 2:
                        string = "运动处方";
                        break;
                    case 3:
                        string = "运动医学";
                        break;
                    case 4:
                        string = "文章留言";
                        break;
                    case 5:
                        string = "工作库";
                        break;
                    case 6:
                        string = "赚外快";
                        break;
                    case 7:
                        string = "意见反馈";
                        break;
                }
                mHolder.setText(R.id.txt_time, String.format("回复：%s", string));
            }
        };
        // Routes taps by type. Types 1, 4, 5 and 6 open the matching detail screen with pid as a
        // string id, and type 7 opens FeedbackActivity. Types 2, 3 and any other value do nothing.
        // For example, type 5 with pid 42 opens SportsLibraryDiscussionActivity with "42".
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MessageManagementModel.ListBean itemdata = mAdapter.getDataByPosition(position);
                switch (itemdata.getType()) {
                    case 1:
                        RecruitDetailsActivity.show(InteractiveListActivity.this, String.valueOf(itemdata.getPid()));
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        LearningCenterDetailsActivity.show(InteractiveListActivity.this, String.valueOf(itemdata.getPid()));
                        break;
                    case 5:
                        SportsLibraryDiscussionActivity.show(InteractiveListActivity.this, String.valueOf(itemdata.getPid()));
                        break;
                    case 6:
                        ProductIntroductionActivity.show(InteractiveListActivity.this, String.valueOf(itemdata.getPid()));
                        break;
                    case 7:
                        FeedbackActivity.show(InteractiveListActivity.this);
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        requestData();
    }


    /**
     * Sends the text box as feedback with type 7, the type this list labels as feedback. The box
     * is cleared only in addArticleMessageSuccess.
     */
    @OnClick(R.id.txt_send)
    void onSendClick() {
        String content = mContent.getText().toString();
        if (CheckUtil.isEmpty(content)) {
            ToastUitl.showShort(this, "请输入反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pid", 0);
        map.put("status", 1);
        map.put("content", content);
        map.put("type", 7);
        LogUtil.getInstance().e(map.toString());
        mPresenter.addArticleMessage(map);
    }

    @Override
    protected MessageManagementContract.Presenter initPresenter() {
        return new MessageManagementPresenter(this);
    }

    @Override
    public void getNewsListSuccess(MessageManagementModel model) {
        dismissLoadingDialog();
        // Page 1 is a fresh load or refresh, so old rows are dropped before the new ones are
        // appended.
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        // Load-more completion is reported for every page, and the page size is passed
        // on.
        if (CheckUtil.isListNotEmpty(model.getList())) {
            loadCompleteAndEnableLoadMore((model.getList()).size());
            mAdapter.addAllData(model.getList());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }
    }

    @Override
    public void addArticleMessageSuccess(BaseModel model) {
        dismissLoadingDialog();
        mContent.setText("");
        ToastUitl.showShort(this, "留言成功");
        // Reloads from page 1 after posting so the new entry can appear in the list.
        setPage(1);
        requestData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_interactive_list;
    }

    /**
     * The page number comes from the base class, so refresh and load-more requests differ only in
     * getPage().
     */
    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("page", getPage());
        mPresenter.getNewsList(map);
    }

}
