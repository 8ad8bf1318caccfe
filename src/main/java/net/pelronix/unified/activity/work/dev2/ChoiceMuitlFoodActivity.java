/*
 * Shows a paged, searchable list of food items in which the user ticks several entries and returns
 * them to the caller as a result. initWidget wires the adapter, the tap-to-toggle handler and a
 * search box whose every edit triggers a refresh; pull-to-refresh and load-more go through the
 * same fetchData. fetchData sends the page and optional title to WorkHelper.foodList and applies
 * the answer on the UI thread, dropping answers that a newer refresh has superseded. The commit
 * button hands the adapter's selected items back through setResult and closes the screen.
 */
package net.pelronix.unified.activity.work.dev2;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.choice.FoodMultiChoiceAdapter;
import net.qiujuer.italker.common.app.Activity;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.FoodResponse;
import net.qiujuer.italker.factory.model.entity.FoodItem;

/**
 * 多选食物类别
 *
 */
public class ChoiceMuitlFoodActivity extends Activity implements OnRefreshLoadMoreListener {

    @BindView(R.id.foodView)
    EditText foodView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.lay_empty)
    LinearLayout mLayEmpty;

    FoodMultiChoiceAdapter foodMultiChoiceAdapter;

    // Incremented by every refresh query; a response from an older refresh is ignored.
    private int mRefreshSeq;

    /**
     * Starting for a result lets the caller receive the chosen items under the extra
     * "foodItemList" with RESULT_OK.
     */
    public static void show(Activity activity,int requestCode ) {
        activity.startActivityForResult(new Intent(activity,ChoiceMuitlFoodActivity.class),requestCode);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_choice_muitl_food;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yingyangpinggu);

        // 初始化 RefreshLayout
        initSmartRefreshlayout();

        foodMultiChoiceAdapter = new FoodMultiChoiceAdapter( new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(foodMultiChoiceAdapter);
        // 点击事件
        foodMultiChoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Selection is stored per adapter position: an absent position becomes selected, a
                // selected one unselected, an unselected one selected again, so tapping row 2
                // three times gives true, false, true.
                if (!foodMultiChoiceAdapter.getIsSelected().containsKey(position)) {
                    foodMultiChoiceAdapter.getIsSelected().put(position, true);
                } else if (foodMultiChoiceAdapter.getIsSelected().get(position)) {
                    foodMultiChoiceAdapter.getIsSelected().put(position, false);
                } else {
                    foodMultiChoiceAdapter.getIsSelected().put(position, true);
                }
                foodMultiChoiceAdapter.notifyDataSetChanged();
            }
        });


        foodView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit of the search box starts a fresh query; when typing fires several,
                // only the newest one's answer is shown because of the refresh sequence check.
                fetchData(true);
            }
        });

        fetchData(true);

    }

    /**
     * <p>
     * 初始化 SmartRefreshlayout
     * <p>
     * 监听上拉刷新下拉加载事件
     */
    protected void initSmartRefreshlayout() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fetchData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fetchData(false);
    }

    @Override
    protected void fetchData(boolean refresh) {
        super.fetchData(refresh);
        // A refresh takes a new sequence number while a load-more reuses the current one, so a
        // load-more issued before a later refresh is discarded too; e.g. a refresh gets 3, typing
        // bumps it to 4, and any answer tagged 3 is ignored.
        final int seq = refresh ? ++mRefreshSeq : mRefreshSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("page", mNextRequestPage);
        String foodkey = foodView.getText().toString().trim();
        // Empty or whitespace-only search text sends no title, so the query is unfiltered.
        if(!TextUtils.isEmpty(foodkey))
            map.put("title", foodkey);

        WorkHelper.foodList(map , new DataSource.Callback<FoodResponse>() {
            @Override
            public void onDataNotAvailable(String s) {
                Run.onUiAsync(() -> {
                // Callbacks run on the UI thread and skip all view work once the activity is
                // destroyed or the answer is stale.
                if (mIsDestroy || seq != mRefreshSeq)
                    return;

                // 结束上拉刷新
                stopRefresh();
                // A failed refresh empties the list; a failed load-more keeps the rows already
                // shown.
                if (refresh) {
                    foodMultiChoiceAdapter.setNewInstance(new ArrayList<>());
                    foodMultiChoiceAdapter.init();
                }

                });
            }

            @Override
            public void onDataLoaded(FoodResponse foodResponse) {
                Run.onUiAsync(() -> {
                if (mIsDestroy || seq != mRefreshSeq)
                    return;

                // 结束上拉刷新
                stopRefresh();

                List<FoodItem> foodItems = foodResponse.getData();
                // A null data list is treated as empty, so a refresh then shows no rows and a
                // load-more appends nothing.
                if (foodItems == null) {
                    foodItems = new ArrayList<>();
                }

                // On refresh, init runs before the new list replaces the old one; on load-more the
                // items are appended after the current rows.
                if (refresh) {
                    foodMultiChoiceAdapter.init();
                }
                if (refresh) {
                    foodMultiChoiceAdapter.setNewInstance(foodItems);
                } else {
                    foodMultiChoiceAdapter.addData(foodItems);
                }
                });
            }
        });
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Both indicators are finished because either gesture, or a search edit, may have started
        // the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.commitView)
    public void commitViewClick() {
        // get selected items
        List<FoodItem> selectedItems = foodMultiChoiceAdapter.getFilterSelectedList();
        Intent intent = new Intent();
        // The cast requires the list returned by the adapter to be Serializable at runtime so it
        // can go into the Intent.
        intent.putExtra("foodItemList", (Serializable)selectedItems);
        setResult(RESULT_OK,intent);
        finish();
    }
}
