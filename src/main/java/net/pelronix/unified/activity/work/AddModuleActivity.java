/*
 * Lets the user pick module types to add to a work item; the work id and type come in through the
 * start intent. initWidget fills the list with one row per entry in types. The confirm button
 * walks the adapter rows and turns each checked row into one or more request entries in checkList,
 * depending on which type group the row belongs to. The entries are then sent to the presenter. On
 * success the screen returns RESULT_OK with result_type 2 to its caller and closes.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.AddModuleAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.AddModuleModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.presenter.work.AddModuleContract;
import net.qiujuer.italker.factory.presenter.work.AddModulePresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 增加模块
 */
public class AddModuleActivity extends PresenteActivity<AddModuleContract.Presenter> implements AddModuleContract.View {

    /**
     * Starts the screen. workId and isType reach initArgs only through these extras, so starting
     * the activity with a bare intent leaves them unset.
     */
    public static void show(Context context, String mWorkId, String isType) {
        Intent intent = new Intent(context, AddModuleActivity.class);
        intent.putExtra(WORK_ID, mWorkId);
        intent.putExtra(IS_TYPE, isType);
        context.startActivity(intent);
    }

    public static final String WORK_ID = "WORK_ID";
    public static final String IS_TYPE = "IS_TYPE";
    private String workId = "";
    private String isType = "";

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Bundle.getString returns null for a missing key, and that null replaces the empty-string
        // defaults.
        workId = bundle.getString(WORK_ID);
        isType = bundle.getString(IS_TYPE);
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_module;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    AddModuleAdapter mAdapter;


    // 所有的类型
    String[] types = {"is_line",
            "text",
            "explain",
            "black_text",
            "is_upload",
            "is_timer",
            "bool",
            "checkbox",
            "radio",
            "array",
            "quadrature",
            "add_data",
            "checkbox_assessment",
            "human_body"
    };
    // 数组类型
    String[] arrayString = {
            "bool",
            "array",
            "quadrature",
    };
    /**
     * Types in this group turn each of their values into a separate request entry, carrying that
     * value's title and content.
     */
    String[] arrayString2 = {
            "checkbox",
            "radio",
            "checkbox_assessment",
    };
    /**
     * Types in this group are sent as one entry whose title is the text the user entered, and that
     * text must not be empty.
     */
    String[] arrayString3 = {
            "explain",
            "black_text",
            "text",
            "add_data",
    };


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.tianjiamokuai);
        // The arrays are wrapped as lists so that contains can classify a row's type.
        final List<String> arrays = Arrays.asList(arrayString);
        final List<String> arrays2 = Arrays.asList(arrayString2);
        final List<String> arrays3 = Arrays.asList(arrayString3);
        mRightText.setText("确定");
        mRightText.setVisibility(View.VISIBLE);
        checkList.clear();
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on every click, so entries from an earlier attempt, including one
                // stopped by the empty-text check, are not sent again.
                checkList.clear();

                for (AddModuleReqModel.ListBean model : mAdapter.getAllData()) {
                    // Skips rows whose check flag is anything other than the string "1", including
                    // null.
                    if (!"1".equals(model.getCheck())) {
                        continue;
                    }

                    if (arrays.contains(model.getType())) {
                        LogUtil.getInstance().e(model.getValue().size() + "value数量");
                        // Only bool, the first element of arrayString, is split per value; array
                        // and quadrature go through the else branch as a single entry that carries
                        // the whole value list.
                        if (arrays.get(0).equals(model.getType())) {
                            if (CheckUtil.isListNotEmpty(model.getValue())) {
                                for (AddModuleReqModel.ListBean.ValueBean valueBean : model.getValue()) {
                                    AddModuleModel.ListBean listBean = new AddModuleModel.ListBean();
                                    listBean.setTitle(valueBean.getTitle());
                                    listBean.setType(model.getType());
                                    listBean.setContent(valueBean.getContent());
                                    checkList.add(listBean);
                                }
                            }
                        } else {
                            AddModuleModel.ListBean listBean = new AddModuleModel.ListBean();
                            listBean.setTitle(model.getTitle());
                            listBean.setType(model.getType());
                            listBean.setValue(model.getValue());
                            checkList.add(listBean);
                        }

                    } else if (arrays2.contains(model.getType())) {
                        // Each value becomes a separate entry. For example, a checked radio row
                        // with three values adds three entries, each typed radio. A row with no
                        // values adds nothing.
                        if (CheckUtil.isListNotEmpty(model.getValue())) {
                            for (AddModuleReqModel.ListBean.ValueBean valueBean : model.getValue()) {
                                AddModuleModel.ListBean listBean = new AddModuleModel.ListBean();
                                listBean.setTitle(valueBean.getTitle());
                                listBean.setType(model.getType());
                                listBean.setContent(valueBean.getContent());
                                checkList.add(listBean);
                            }
                        }

                    } else if (arrays3.contains(model.getType())) {
                        // An empty title stops the whole submission, not just this row, so nothing
                        // is sent until every checked text row has content.
                        if (CheckUtil.isEmpty(model.getTitle())) {
                            ToastUitl.showShort(AddModuleActivity.this, "请输入你的内容");
                            return;
                        } else {
                            AddModuleModel.ListBean listBean = new AddModuleModel.ListBean();
                            listBean.setType(model.getType());
                            listBean.setTitle(model.getTitle());
                            checkList.add(listBean);
                        }
                        LogUtil.getInstance().e("不是数组---" + model.getType());
                    } else {
                        // The remaining types (is_line, is_upload, is_timer and human_body) send
                        // only their type.
                        AddModuleModel.ListBean listBean = new AddModuleModel.ListBean();
                        listBean.setType(model.getType());
                        checkList.add(listBean);
                        LogUtil.getInstance().e("不是数组---" + model.getType());
                    }
                }

                // Reached when no row was checked, or when every checked row in the
                // value-splitting groups had no values.
                if (CheckUtil.isListEmpty(checkList)) {
                    ToastUitl.showShort(AddModuleActivity.this, "你还没有选中要添加的模块");
                    return;

                }

                // The request combines the work id and type received at start with the collected
                // entries.
                AddModuleReqModel addModuleReqModel = new AddModuleReqModel();
                addModuleReqModel.setTool_id(workId);
                addModuleReqModel.setIs_type(isType);
                addModuleReqModel.setSub(checkList);
                LogUtil.getInstance().e(new Gson().toJson(addModuleReqModel));
                // The outcome comes back through addModuleSuccess, which this screen implements
                // from the contract.
                mPresenter.addModule(addModuleReqModel);
            }
        });

        // Each initial row has only its type set, in the order of types; its title, values and
        // check flag are left as the new bean holds them.
        List<AddModuleReqModel.ListBean> lists = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            AddModuleReqModel.ListBean listBean = new AddModuleReqModel.ListBean();
            listBean.setType(types[i]);
            lists.add(listBean);
        }
        mAdapter = new AddModuleAdapter(this, lists);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Declared after initWidget but initialized with the instance, so it already exists when
     * initWidget clears it.
     */
    List<AddModuleModel.ListBean> checkList = new ArrayList<>();

    @Override
    protected AddModuleContract.Presenter initPresenter() {
        return new AddModulePresenter(this);
    }

    @Override
    public void addModuleSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "添加成功");
        Intent intent1 = new Intent();
        Bundle bundle1 = new Bundle();
        // The caller can read result_type 2 from the returned extras to tell this result apart
        // from the others it handles.
        bundle1.putInt("result_type", 2);
        intent1.putExtras(bundle1);
        this.setResult(RESULT_OK, intent1);
        finish();
    }
}
