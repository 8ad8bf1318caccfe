/*
 * Lets the user pick a replacement for one food item in a diet plan. The intent supplies the
 * current item and the plan id. A list of candidate foods is paged from WorkHelper.getreplacefood
 * and filtered by the search text. A confirmed tap on a row's switch button sends the old and new
 * food ids to WorkHelper.replacefood, and success posts a ReplaceFoodEvent on the default
 * EventBus, shows a toast and closes the screen. Pull-to-refresh, load-more and every edit of the
 * search box all go through fetchData, where a sequence counter discards out-of-date replies.
 */
package net.pelronix.unified.activity.work.dev2;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.FoodAdapter;
import net.pelronix.unified.model.event.ReplaceFoodEvent;
import net.qiujuer.italker.common.app.Activity;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.FoodResponse;
import net.qiujuer.italker.factory.model.entity.FoodItem;

import org.greenrobot.eventbus.EventBus;

public class SwitchFoodActivity extends Activity implements OnRefreshLoadMoreListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.lay_empty)
    LinearLayout mLayEmpty;

    FoodAdapter foodAdapter;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.foodView)
    EditText foodView;

    /**
     * The food item's id is used in every query and in the replace request; a missing plan id is
     * read back as 0 through getIntExtra's default.
     */
    public static void show(Context context, FoodItem foodItem1, int diteplanid) {

        Intent intent = new Intent(context, SwitchFoodActivity.class);
        intent.putExtra("foodItem", foodItem1);
        intent.putExtra("diteplanid", diteplanid);
        context.startActivity(intent);
    }

    /**
     * The food being replaced; it must be set before fetchData runs, because fetchData calls getId
     * on it.
     */
    FoodItem foodItem;

    int diteplanid;

    // Bumped on every refresh so replies to an older search or page set can be told apart.
    private int mFetchSeq;

    @Override
    protected void initWidget() {
        super.initWidget();

        // Both extras are read before the fetchData(true) call at the end of initWidget, which
        // depends on foodItem.
        foodItem = (FoodItem) getIntent().getSerializableExtra("foodItem");
        diteplanid = getIntent().getIntExtra("diteplanid", 0);


        setTitleImage(R.mipmap.yinshijihua);

        initSmartRefreshlayout();

        foodAdapter = new FoodAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(foodAdapter);

        foodAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Only the switch button of a row opens the replace dialog.
                if (view.getId() == R.id.switchView) {

                    // The item is captured at tap time, so the confirm callback uses it even if
                    // the list is refreshed while the dialog is open.
                    FoodItem newfoodItem = foodAdapter.getItem(position);

                    new XPopup.Builder(SwitchFoodActivity.this)
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .isViewMode(true)
                            .asConfirm("替换食物", "", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {


                                            // The request sends the plan id, the id of the food
                                            // being replaced and the id of the chosen food.
                                            Map<String, Object> datum = new HashMap<>();
                                            datum.put("diteplanid", diteplanid);
                                            datum.put("oldfoodid", foodItem.getId());
                                            datum.put("newfoodid", newfoodItem.getId());

                                            // The loading dialog is shown before the request, and
                                            // each of the two callbacks dismisses it.
                                            showLoadingDialog();

                                            WorkHelper.replacefood(datum, new DataSource.Callback<Object>() {
                                                @Override
                                                public void onDataNotAvailable(String strRes) {
                                                    // Both outcomes are handled inside Run.onUiAsync
                                                    // before dialogs or toasts are touched, the same way
                                                    // fetchData handles its replies.
                                                    Run.onUiAsync(() -> {

                                                    dismissLoadingDialog();
                                                    ToastUtils.showShort(strRes);

                                                    });
                                                }

                                                @Override
                                                public void onDataLoaded(Object responseData) {
                                                    Run.onUiAsync(() -> {
                                                    /**
                                                     * 替换食物通知
                                                     */
                                                    ReplaceFoodEvent replaceFoodEvent = new ReplaceFoodEvent();
                                                    // The event carries no fields, so subscribers learn
                                                    // only that a replacement happened.
                                                    EventBus.getDefault().post(replaceFoodEvent);

                                                    dismissLoadingDialog();

                                                    ToastUtils.showShort("替换成功");
                                                    // The screen closes only on success; on failure it
                                                    // stays open and the server message is shown as a
                                                    // toast.
                                                    finish();


                                                    });
                                                }
                                            });


                                        }
                                    }, null, false)
                            .show();


                }


            }
        });

        foodView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a refresh, so typing "egg" sends three requests, and the
                // sequence check keeps only the last reply.
                fetchData(true);
            }
        });

        // Initial load with the search box empty.
        fetchData(true);

    }




    /**
     * 初始化记载更多
     */
    protected void initSmartRefreshlayout() {

        // This activity handles both the refresh gesture and the load-more gesture.
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        fetchData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        fetchData(false);
    }

    @Override
    protected void fetchData(final boolean refresh) {
        // The page number read below comes from the inherited mNextRequestPage, after the
        // superclass call has run.
        super.fetchData(refresh);
        // Only a refresh bumps the counter. A load-more reuses the current value, so its reply is
        // accepted unless a refresh starts after it: with the counter at 3, a load-more uses 3, a
        // new keystroke bumps it to 4, and the pending load-more reply is then dropped.
        if (refresh) {
            mFetchSeq++;
        }
        final int seq = mFetchSeq;

        Map<String, Object> map = new HashMap<>();
        map.put("page", mNextRequestPage);
        map.put("foodid", foodItem.getId());

        // Empty text after trimming leaves out the title key, so the results are not filtered by
        // name.
        String s = foodView.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            map.put("title", s);
        }


        WorkHelper.getreplacefood(map, new DataSource.Callback<FoodResponse>() {
            @Override
            public void onDataNotAvailable(String strRes) {
                Run.onUiAsync(() -> {


                // Ignores replies that arrive after the activity is destroyed, so no view is
                // touched then, and replies superseded by a later refresh.
                if (mIsDestroy || seq != mFetchSeq)
                    return;
                stopRefresh();
                // A failed refresh empties the list, while a failed load-more keeps the rows
                // already shown.
                if (refresh) {
                    foodAdapter.setNewInstance(new ArrayList<>());
                }

                });
            }

            @Override
            public void onDataLoaded(FoodResponse responseData) {
                Run.onUiAsync(() -> {
                // Here the sequence is checked before the destroyed flag; both checks return
                // before any view is touched.
                if (seq != mFetchSeq)
                    return;


                if (mIsDestroy)
                    return;
                stopRefresh();


                // Null data becomes an empty list: on a refresh this clears the list, and on a
                // load-more it adds nothing.
                List<FoodItem> serviceItemList = responseData.getData();

                if (serviceItemList == null) {
                    serviceItemList = new ArrayList<>();
                }
                if (refresh) {
                    // A refresh replaces the adapter's whole list, while a load-more appends the
                    // new page.
                    foodAdapter.setNewInstance(serviceItemList);
                } else {
                    foodAdapter.addData(serviceItemList);
                }


                });
            }
        });


    }

    /**
     * 加载完毕
     */
    @Override
    protected void stopRefresh() {

        // Both finish calls run whichever gesture started the fetch, so neither indicator keeps
        // spinning.
        super.stopRefresh();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }


    /**
     * The layout must contain every view bound by id above.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_swithc_food;
    }
}
