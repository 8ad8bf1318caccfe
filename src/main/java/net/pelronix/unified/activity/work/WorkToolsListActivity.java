/*
 * Lists tool categories in a four-column expandable tree. initWidget sends the account token to
 * the presenter, which replies through getToolCateSuccess. That method places the server
 * categories under one recommended-tools node, appends two local categories for custom tools and
 * others' tools, flattens the tree with ItemHelperFactory and replaces the adapter's items with
 * the result.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.model.free.ToolsCateModel;
import net.pelronix.unified.model.free.WorkToolsListContract;
import net.pelronix.unified.model.free.WorkToolsListPresenter;
import net.pelronix.unified.treerecyclerview.adpater.TreeRecyclerAdapter;
import net.pelronix.unified.treerecyclerview.adpater.TreeRecyclerType;
import net.pelronix.unified.treerecyclerview.factory.ItemHelperFactory;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;

public class WorkToolsListActivity extends PresenteActivity<WorkToolsListContract.Presenter> implements WorkToolsListContract.MView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    /**
     * Created with the field, so it already exists when initWidget attaches it; SHOW_EXPAND is the
     * tree mode passed to the adapter.
     */
    TreeRecyclerAdapter treeRecyclerAdapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND, this);

    public static void show(Context context) {
        context.startActivity(new Intent(context, WorkToolsListActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.gongzuogongju);
        // Four items per row; the default item animator animates changes when the item list is
        // replaced.
        mRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(treeRecyclerAdapter);
        // The token is the only request parameter.
        Map<String, Object> map = new ArrayMap<>();
        map.put("token", Account.getToken());
        mPresenter.getToolCate(map);
    }


    @Override
    protected WorkToolsListContract.Presenter initPresenter() {
        return new WorkToolsListPresenter(this);
    }

    @Override
    public void getToolCateSuccess(ToolsCateModel model) {
        dismissLoadingDialog();
        // With an empty or missing list nothing is replaced, so items shown earlier stay on
        // screen; the loading dialog is dismissed in both cases.
        if (CheckUtil.isListNotEmpty(model.getList())) {
            LogUtil.getInstance().e(new Gson().toJson(model.getList()));
            List<ToolsCateModel.ListBean> list = new ArrayList<>();
            // The whole server list becomes the children of a single first node named 推荐工具, so
            // those categories appear beneath it rather than at top level.
            ToolsCateModel.ListBean rBean = new ToolsCateModel.ListBean();
            rBean.setSub(model.getList());
            rBean.setName("推荐工具");
            list.add(rBean);

            // Fixed ids mark the local "custom tools" and "others' tools" categories
            ToolsCateModel.ListBean diyBean = new ToolsCateModel.ListBean();
            diyBean.setId(30000000);
            diyBean.setName("自制工具");
            List<ToolsCateModel.ListBean.SubBean> diyList = new ArrayList<>();
            // The 自制工具 node and its 添加工具 entry share 30000000, while 我的工具 uses 30000002; the 他人工具
            // node and its only entry, 工具列表, both use 30000001.
            diyList.add(new ToolsCateModel.ListBean.SubBean("添加工具", 30000000));
            diyList.add(new ToolsCateModel.ListBean.SubBean("我的工具", 30000002));
            diyBean.setSub(diyList);
            list.add(diyBean);
            ToolsCateModel.ListBean othListBean = new ToolsCateModel.ListBean();
            othListBean.setId(30000001);
            othListBean.setName("他人工具");
            List<ToolsCateModel.ListBean.SubBean> othersSubList = new ArrayList<>();
            othersSubList.add(new ToolsCateModel.ListBean.SubBean("工具列表", 30000001));
            othListBean.setSub(othersSubList);
            list.add(othListBean);

            LogUtil.getInstance().e(model.getList().size() + "list数量");
            // Turns the three top-level nodes and their children into the item objects the tree
            // adapter displays; the logs around it print the server count and the resulting item
            // count.
            List dataList = ItemHelperFactory.createItems(list);
            LogUtil.getInstance().e(dataList.size() + "数量");
            // Replaces everything the adapter held, so a repeated reply rebuilds the tree instead
            // of appending to it.
            treeRecyclerAdapter.getItemManager().replaceAllItem(dataList);

        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_tools_list;
    }
}
