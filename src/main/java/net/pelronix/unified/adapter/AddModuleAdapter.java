/*
 * Drives a RecyclerView form editor in which each entry of mList is a module item. Its type string
 * picks a row layout and holder, and every edit is written straight back into the same ListBean
 * objects, so getAllData returns the edited form. getItemViewType maps the type to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder restores the check flag,
 * titles and nested lists before attaching listeners that copy later changes back. Question rows
 * host an inner CommonAdapter whose length follows a count field, and choice rows nest a third
 * level of answers. All add_data rows share one bottom dialog, built in the constructor, that
 * loads categories through requestData and writes the chosen name into the row recorded in
 * selectPos.
 */
package net.pelronix.unified.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.dialog.LoadingDialogInter;
import net.qiujuer.italker.common.dialog.LoadingDialogInterImpl;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

//type	类型：is_line(分隔线)、text(问答题)、explain（纯文字说明）、black_text（添加无点标题）、is_upload（是否上传图片或者视频）、is_timer（添加计时器）、bool（判断题）、checkbox（多选题）、array（求和题）、add_data（添加数据类型）、radio（单选题）
//checkbox_assessment（带有评估框选项）、quadrature（求积表格）、human_body（添加人体部位）
public class AddModuleAdapter extends RecyclerView.Adapter<AddModuleAdapter.BaseViewHolder> {

    /**
     * Numeric view types handed to RecyclerView. Only equality is ever tested, so the values just
     * have to be distinct, and getItemViewType and onCreateViewHolder must agree on each one.
     */
    private static final int VIEW_TYPE_IS_LINE = 0;
    private static final int VIEW_TYPE_TEXT = 1;//问题
    private static final int VIEW_TYPE_EXPLAIN = 2;
    private static final int VIEW_TYPE_BLACK_TEXT = 3;//添加无点标题
    private static final int VIEW_TYPE_IS_UPLOAD = 4;
    private static final int VIEW_TYPE_IS_TIMER = 5;
    private static final int VIEW_TYPE_BOOL = 6;
    private static final int VIEW_TYPE_CHECKBOX = 7;//多选题
    private static final int VIEW_TYPE_RADIO = 8;//单选
    private static final int VIEW_TYPE_ARRAY = 9;//求和
    /**
     * add_data takes 11 and quadrature 10. Declaration order does not matter, because the values
     * are only compared.
     */
    private static final int VIEW_TYPE_ADD_DATA = 11;
    private static final int VIEW_TYPE_QUADRATURE = 10;
    private static final int VIEW_TYPE_CHECKBOX_ASSESSMENT = 13;//带有评估框
    /**
     * View type for rows whose type string is human_body.
     */
    private static final int HUMAN_BODY = 14;//人体结构

    /**
     * Backing list. Rows mutate its beans in place, and callers read the result back through
     * getAllData.
     */
    private List<AddModuleReqModel.ListBean> mList;
    /**
     * Used for inflating inner rows, resources, toasts and the dialogs, so it has to be a context
     * that can host a dialog.
     */
    private Context context;

    /**
     * When CheckUtil.isListEmpty reports the given list empty, a fresh ArrayList is used instead.
     * Otherwise the caller's list is kept by reference, so the caller sees every add, remove and
     * edit.
     */
    public AddModuleAdapter(Context context, List<AddModuleReqModel.ListBean> list) {
        this.context = context;
        this.mList = CheckUtil.isListEmpty(list) ? new ArrayList<>() : list;
        // Built here so that categoryAdapter and categoryDialog exist before any add_data row can
        // be clicked.
        initCategoryDialog();
    }

    /***
     * 获取所有数据
     */
    public List<AddModuleReqModel.ListBean> getAllData() {
        // Returns the live list, not a copy. Its beans carry every title, check flag and option
        // edit made through the rows.
        return mList;
    }

    /**
     * 根据位置，获取数据
     * data[position]
     */
    public AddModuleReqModel.ListBean getDataByPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return mList.get(position);
    }

    /**
     * 添加数据
     */
    public void addData(AddModuleReqModel.ListBean bean) {
        mList.add(bean);
        // A full rebind refreshes every row, including the positions captured by its listeners.
        notifyDataSetChanged();
    }

    /**
     * 添加全部数据
     */
    public void addAllData(List<AddModuleReqModel.ListBean> list) {
        // Appends in order after the existing rows, then rebinds everything.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removing shifts later rows up by one. The full rebind that follows gives each listener its
     * new position, since the listeners capture the position at bind time.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 清空所有数据
     */
    public void clearData() {
        // Empties the shared list itself, so a caller holding the same list reference sees it
        // emptied too.
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 返回context
     *
     * @return context
     */
    public Context getContext() {
        // Exposed so the inner CommonAdapters and the dialog code can reach resources through the
        // outer adapter.
        return context;
    }

    /**
     * Rebinds an EditText without stacking watchers. The watcher from the previous bind is kept in
     * the view's tag and removed before setText, so restoring the text cannot write into the bean
     * of whatever row the view showed before. The new watcher is added only after setText, so the
     * restore itself is never written back. The tag is reserved for this purpose: any other setTag
     * on these EditTexts would stop the old watcher from being found.
     */
    private void bindEdit(EditText edit, String text, TextWatcher watcher) {
        // On the first bind of a view the tag is null, instanceof is false, and nothing is
        // removed.
        if (edit.getTag() instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }
        edit.setText(text);
        edit.addTextChangedListener(watcher);
        // Stores the watcher so the next bindEdit on the same view can detach it.
        edit.setTag(watcher);
    }


    /**
     * Inflates one layout per view type. text, explain and black_text share item_add_module_text
     * and TextViewHolder. array and quadrature share item_add_module_array. radio and
     * checkbox_assessment share item_add_module_radio. RecyclerView pools holders by view type, so
     * styling set on one of these types, such as the bold face for black_text, stays with holders
     * of that type.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_IS_LINE:
                return new LineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_is_line, parent, false));
            case VIEW_TYPE_TEXT:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_text, parent, false));//问题
            case VIEW_TYPE_EXPLAIN:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_text, parent, false));//说明
            case VIEW_TYPE_BLACK_TEXT:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_text, parent, false));//标题
            case VIEW_TYPE_IS_UPLOAD:
                return new UploadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_image, parent, false));
            case VIEW_TYPE_IS_TIMER:
                return new TimerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_timer, parent, false));//计时器
            case VIEW_TYPE_BOOL:
                return new BoolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_bool, parent, false));//判断
            case VIEW_TYPE_CHECKBOX:
                return new CheckBoxHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_check_box, parent, false));//多选
            case VIEW_TYPE_RADIO:
                return new RadioHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_radio, parent, false));//单选
            case VIEW_TYPE_ARRAY:
                return new ArrayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_array, parent, false));//求和
            case VIEW_TYPE_QUADRATURE:
                return new QuadratureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_array, parent, false));//求积
            case VIEW_TYPE_ADD_DATA:
                return new AddDataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_add_data, parent, false));//数据输入框
            case VIEW_TYPE_CHECKBOX_ASSESSMENT:
                return new CheckboxAssessmentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_radio, parent, false));//多选框带评估框
            case HUMAN_BODY:
                return new HumanBodyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_module_human_body, parent, false));//人体部位
            default:
                break;
        }
        // Any view type not listed above gets a separator row.
        return new LineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_is_line, parent, false));
    }

    /**
     * Attaches the listeners that copy edits back into mList. Question rows get a fresh inner
     * adapter on each bind, seeded from the row's saved values, or with one empty row if none.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Dispatches on the same mapping that created the holder, so each cast below matches the
        // holder built in onCreateViewHolder.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_IS_LINE:
                final LineViewHolder mLineViewHolder = (LineViewHolder) holder;
                // The listener is cleared first so that setChecked cannot fire a listener from an
                // earlier bind and write the restored state into the wrong bean. "1" shows as
                // checked; any other value, null included, shows as unchecked.
                mLineViewHolder.mCheckBox.setOnCheckedChangeListener(null);
                mLineViewHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mLineViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checked stores "1" and unchecked stores "2". The position is the one
                        // captured at this bind, and it stays current because every list change in
                        // this adapter triggers a full rebind.
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                break;
            case VIEW_TYPE_TEXT:
                final TextViewHolder mTextViewHolder = (TextViewHolder) holder;
                // Question rows use the default font color and prompt for a title.
                mTextViewHolder.mContent.setHint("请输入标题");
                mTextViewHolder.mContent.setTextColor(getContext().getResources().getColor(R.color.font_color));
                mTextViewHolder.mCheckBox.setOnCheckedChangeListener(null);
                mTextViewHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mTextViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                // The row's title lives in the bean's title field; bindEdit restores it and keeps
                // it in sync as the user types.
                bindEdit(mTextViewHolder.mContent, mList.get(position).getTitle(), new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        mList.get(position).setTitle(s.toString());
                    }
                });
                // The checkbox label tells the three text-like types apart, since they share one
                // layout.
                mTextViewHolder.mCheckBox.setText("添加问题或说明框");
                break;
            case VIEW_TYPE_EXPLAIN://说明(灰色10号字体)
                final TextViewHolder mExplainViewHolder = (TextViewHolder) holder;
                mExplainViewHolder.mContent.setHint("请输入标题");
                mExplainViewHolder.mCheckBox.setOnCheckedChangeListener(null);
                mExplainViewHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mExplainViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                // Explanation rows are shown in the grey font color.
                mExplainViewHolder.mContent.setTextColor(getContext().getResources().getColor(R.color.font_grey_color));
                bindEdit(mExplainViewHolder.mContent, mList.get(position).getTitle(), new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        mList.get(position).setTitle(s.toString());
                    }
                });
                mExplainViewHolder.mCheckBox.setText("添加文字说明（灰色10号字体）");
                break;
            case VIEW_TYPE_BLACK_TEXT://标题(黑色加粗12号字体)
                final TextViewHolder mBlackTextViewHolder = (TextViewHolder) holder;
                mBlackTextViewHolder.mCheckBox.setOnCheckedChangeListener(null);
                mBlackTextViewHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mBlackTextViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                mBlackTextViewHolder.mContent.setTextColor(getContext().getResources().getColor(R.color.black));
                // Bold is set on every bind of this view type. Holders of the other text types
                // come from separate pool slots and are not affected.
                mBlackTextViewHolder.mContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bindEdit(mBlackTextViewHolder.mContent, mList.get(position).getTitle(), new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        mList.get(position).setTitle(s.toString());
                    }
                });
                mBlackTextViewHolder.mCheckBox.setText("添加标题（黑色12号加粗字体）");
                break;
            case VIEW_TYPE_IS_UPLOAD:
                // Upload rows store only the check flag.
                final UploadHolder mUploadHolder = (UploadHolder) holder;
                mUploadHolder.mCheckBox.setOnCheckedChangeListener(null);
                mUploadHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mUploadHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                break;
            case VIEW_TYPE_IS_TIMER:
                // Timer rows also store only the check flag here.
                final TimerHolder mTimerHolder = (TimerHolder) holder;
                mTimerHolder.mCheckBox.setOnCheckedChangeListener(null);
                mTimerHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mTimerHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                break;
            case VIEW_TYPE_BOOL:
                BoolHolder mBoolHolder = (BoolHolder) holder;
                mBoolHolder.mCheckBox.setOnCheckedChangeListener(null);
                mBoolHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mBoolHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                // A new inner adapter is built for this row on each bind; it is seeded with the
                // beans already in the model.
                final CommonAdapter mAdapter = new CommonAdapter<AddModuleReqModel.ListBean.ValueBean>(getContext(), R.layout.item_add_module_bool_sub) {
                    @Override
                    protected void convert(ViewHolder mHolder, final AddModuleReqModel.ListBean.ValueBean item, int position) {
                        // Each option's text field writes straight into its ValueBean title.
                        EditText mName = mHolder.getView(R.id.edit_name);
                        mName.setText(item.getTitle());
                        mName.addTextChangedListener(new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                item.setTitle(s.toString());
                            }
                        });
                    }
                };
                // Each bind seeds the row from the model's value list, or with one empty option
                // when it is empty, and the model's value list is made to match.
                mAdapter.clearData();
                if (CheckUtil.isListEmpty(mList.get(position).getValue())) {
                    mAdapter.addData(new AddModuleReqModel.ListBean.ValueBean());
                } else {
                    mAdapter.addAllData(mList.get(position).getValue());
                }
                // The model list is refilled from the inner adapter, so both hold the same bean
                // objects. An edit to an option's title then shows up in the model without another
                // copy, and the count watcher can resync with the same clear-and-addAll.
                mList.get(position).getValue().clear();
                mList.get(position).getValue().addAll(mAdapter.getAllData());
                // The inner adapter is built fresh on each bind and replaces whatever adapter a
                // recycled holder carried before.
                mBoolHolder.mRecyclerView.setAdapter(mAdapter);
                mBoolHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Count field: typing N grows or shrinks the option list to N rows and keeps
                // existing options in order. For example, with 2 options, typing 5 appends 3 blank
                // beans at indices 2 to 4, and typing 1 then removes only index 1.
                mBoolHolder.mNum.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        // Empty text empties the inner list.
                        if (CheckUtil.isEmpty(str)) {
                            mAdapter.addData(new AddModuleReqModel.ListBean.ValueBean());
                            mAdapter.clearData();
                            return;
                        }
                        // The count is read as a decimal integer.
                        int mSize = Integer.parseInt(str);
                        if (mSize > mAdapter.getDatas().size()) {
                            // Grows upward from the current size, so existing options keep their
                            // text.
                            for (int i = mAdapter.getDatas().size(); i < mSize; i++) {
                                mAdapter.addData(new AddModuleReqModel.ListBean.ValueBean());
                            }
                        } else {
                            // Shrinks from the end down, so the lower indices stay valid while
                            // removing. A count of 0 removes every row.
                            for (int i = mAdapter.getDatas().size() - 1; i >= mSize; i--) {
                                mAdapter.removeData(i);
                            }
                        }
                        // Resyncs the model so it holds exactly the inner adapter's beans after
                        // the resize.
                        mList.get(position).getValue().clear();
                        mList.get(position).getValue().addAll(mAdapter.getAllData());
                    }
                });
                break;
            case VIEW_TYPE_CHECKBOX://多选题
                // Multiple-choice rows: each sub-question has a title, its own answer count, and a
                // nested list of answers that each carry a check flag.
                final CheckBoxHolder mCheckBoxHolder = (CheckBoxHolder) holder;
                mCheckBoxHolder.mCheckBox.setOnCheckedChangeListener(null);
                mCheckBoxHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mCheckBoxHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                final CommonAdapter mAdapter1 = new CommonAdapter<AddModuleReqModel.ListBean.ValueBean>(getContext(), R.layout.item_add_module_radio_sub) {
                    protected void convert(ViewHolder mHolder, final AddModuleReqModel.ListBean.ValueBean item, int position) {
                        // The sub-question title is written into its ValueBean as the user types.
                        EditText mTitle = mHolder.getView(R.id.edit_name);
                        mTitle.addTextChangedListener(new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                item.setTitle(s.toString());
                            }
                        });
                        EditText mNum = mHolder.getView(R.id.edit_num);
                        RecyclerView mRecyclerView = mHolder.getView(R.id.recycler_view);
                        // Third-level adapter of ContentBean answers, built per sub-question row
                        // each time the sub-question is bound.
                        final CommonAdapter adapter = new CommonAdapter<WorkWarehouseDetailModel.ListBean.ContentBean>(AddModuleAdapter.this.getContext(), R.layout.item_add_module_check_sub_sub) {
                            @Override
                            protected void convert(ViewHolder mHolder, final WorkWarehouseDetailModel.ListBean.ContentBean item, int position) {
                                CheckBox mCheckBox = mHolder.getView(R.id.checkbox);
                                EditText mName = mHolder.getView(R.id.edit_name);
                                mName.setText(item.getTitle());
                                // An answer whose is_check is "1" shows as ticked. Toggling stores
                                // "1" or "2".
                                mCheckBox.setChecked("1".equals(item.getIs_check()));
                                mName.addTextChangedListener(new TextWatcherAdapter() {
                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        item.setTitle(s.toString());
                                    }
                                });
                                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        item.setIs_check(isChecked ? "1" : "2");
                                    }
                                });
                            }
                        };
                        mRecyclerView.setAdapter(adapter);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(AddModuleAdapter.this.getContext()));
                        // Saved answers are loaded only when present. Otherwise the nested list
                        // starts empty until a count is typed.
                        if (!CheckUtil.isListEmpty(item.getContent())) {
                            adapter.addAllData(item.getContent());
                        }
                        // Resizes the nested answer list the same way as the outer count field,
                        // for example from 0 to 3 blank answers when the user types 3.
                        mNum.addTextChangedListener(new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                String str = s.toString();
                                if (CheckUtil.isEmpty(str)) {
                                    adapter.addData(new WorkWarehouseDetailModel.ListBean.ContentBean());
                                    adapter.clearData();
                                } else {
                                    int mSize = Integer.parseInt(str);
                                    if (mSize > adapter.getDatas().size()) {
                                        for (int i = adapter.getDatas().size(); i < mSize; i++) {
                                            adapter.addData(new WorkWarehouseDetailModel.ListBean.ContentBean());
                                        }
                                    } else {
                                        for (int i = adapter.getDatas().size() - 1; i >= mSize; i--) {
                                            adapter.removeData(i);
                                        }
                                    }
                                }
                                // The sub-question's content list is cleared and refilled, so it
                                // has to be non-null by the time the count changes.
                                item.getContent().clear();
                                item.getContent().addAll(adapter.getAllData());
                            }
                        });
                    }
                };
                // An empty multiple-choice question starts with one empty sub-question, and the
                // model's value list is replaced to match.
                if (CheckUtil.isListEmpty(mList.get(position).getValue())) {
                    // An empty value list is seeded with one blank sub-question, so the user sees
                    // at least one row to fill in.
                    mAdapter1.addData(new AddModuleReqModel.ListBean.ValueBean());
                } else {
                    mAdapter1.addAllData(mList.get(position).getValue());
                }
                // Model and inner adapter now share the same sub-question beans.
                mList.get(position).getValue().clear();
                mList.get(position).getValue().addAll(mAdapter1.getAllData());
                mCheckBoxHolder.mRecyclerView.setAdapter(mAdapter1);
                mCheckBoxHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Resizes the list of sub-questions, not of answers. Each sub-question's answers
                // follow its own nested count field.
                mCheckBoxHolder.mNum.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        if (CheckUtil.isEmpty(str)) {
                            mAdapter1.addData(new AddModuleReqModel.ListBean.ValueBean());
                            mAdapter1.clearData();
                        } else {
                            int mSize = Integer.parseInt(str);
                            if (mSize > mAdapter1.getDatas().size()) {
                                for (int i = mAdapter1.getDatas().size(); i < mSize; i++) {
                                    mAdapter1.addData(new AddModuleReqModel.ListBean.ValueBean());
                                }
                            } else {
                                for (int i = mAdapter1.getDatas().size() - 1; i >= mSize; i--) {
                                    mAdapter1.removeData(i);
                                }
                            }
                        }
                        mList.get(position).getValue().clear();
                        mList.get(position).getValue().addAll(mAdapter1.getAllData());
                    }
                });
                break;
            case VIEW_TYPE_RADIO://单选
                // Single-choice rows have the same two-level structure as multiple-choice rows.
                final RadioHolder mRadioHolder = (RadioHolder) holder;
                mRadioHolder.mCheckBox.setOnCheckedChangeListener(null);
                mRadioHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mRadioHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                // Sub-questions of a single-choice row. Their nested answers bind only a title,
                // with a hint asking for the answer text.
                final CommonAdapter mAdapter3 = new CommonAdapter<AddModuleReqModel.ListBean.ValueBean>(getContext(), R.layout.item_add_module_radio_sub) {
                    @Override
                    protected void convert(ViewHolder mHolder, final AddModuleReqModel.ListBean.ValueBean data, int position) {
                        EditText mTitle = mHolder.getView(R.id.edit_name);
                        EditText mNum = mHolder.getView(R.id.edit_num);
                        RecyclerView mRecyclerView = mHolder.getView(R.id.recycler_view);
                        final CommonAdapter mRadioAdapter = new CommonAdapter<WorkWarehouseDetailModel.ListBean.ContentBean>(AddModuleAdapter.this.getContext(), R.layout.item_add_module_check_sub_sub) {
                            @Override
                            protected void convert(ViewHolder mHolder, final WorkWarehouseDetailModel.ListBean.ContentBean item, int position) {
                                EditText mEdit = mHolder.getView(R.id.edit_name);
                                // The hint is set on every bind, because the nested layout is
                                // shared with the multiple-choice answers.
                                mEdit.setHint("请输入单选题的答案");
                                mEdit.setText(item.getTitle());
                                mEdit.addTextChangedListener(new TextWatcherAdapter() {
                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        item.setTitle(s.toString());
                                    }
                                });
                            }
                        };
                        mRecyclerView.setAdapter(mRadioAdapter);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(AddModuleAdapter.this.getContext()));
                        // Restores saved answers into the nested list before the count watcher is
                        // attached.
                        if (!CheckUtil.isListEmpty(data.getContent())) {
                            mRadioAdapter.addAllData(data.getContent());
                        }
                        // Keeps the sub-question's content list the same length as its typed
                        // count, appending or trimming blank ContentBeans.
                        mNum.addTextChangedListener(new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                String str = s.toString();
                                if (CheckUtil.isEmpty(str)) {
                                    mRadioAdapter.addData(new WorkWarehouseDetailModel.ListBean.ContentBean());
                                    mRadioAdapter.clearData();
                                } else {
                                    int mSize = Integer.parseInt(str);
                                    if (mSize > mRadioAdapter.getDatas().size()) {
                                        for (int i = mRadioAdapter.getDatas().size(); i < mSize; i++) {
                                            mRadioAdapter.addData(new WorkWarehouseDetailModel.ListBean.ContentBean());
                                        }
                                    } else {
                                        for (int i = mRadioAdapter.getDatas().size() - 1; i >= mSize; i--) {
                                            mRadioAdapter.removeData(i);
                                        }
                                    }
                                }
                                // Same clear-and-refill as the multiple-choice case, so the
                                // sub-question's content list must be non-null.
                                data.getContent().clear();
                                data.getContent().addAll(mRadioAdapter.getAllData());
                            }
                        });
                        // Sub-question titles are written into the ValueBean as the user types.
                        mTitle.addTextChangedListener(new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                data.setTitle(s.toString());
                            }
                        });
                    }
                };
                // An empty single-choice question also starts with one empty sub-question.
                if (CheckUtil.isListEmpty(mList.get(position).getValue())) {
                    // An empty value list starts with one blank sub-question.
                    mAdapter3.addData(new AddModuleReqModel.ListBean.ValueBean());
                } else {
                    mAdapter3.addAllData(mList.get(position).getValue());
                }
                mList.get(position).getValue().clear();
                mList.get(position).getValue().addAll(mAdapter3.getAllData());
                mRadioHolder.mRecyclerView.setAdapter(mAdapter3);
                mRadioHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // The outer count sets how many sub-questions the single-choice row has.
                mRadioHolder.mNum.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        if (CheckUtil.isEmpty(str)) {
                            mAdapter3.addData(new AddModuleReqModel.ListBean.ValueBean());
                            mAdapter3.clearData();
                        } else {
                            int mSize = Integer.parseInt(str);
                            if (mSize > mAdapter3.getDatas().size()) {
                                for (int i = mAdapter3.getDatas().size(); i < mSize; i++) {
                                    mAdapter3.addData(new AddModuleReqModel.ListBean.ValueBean());
                                }
                            } else {
                                for (int i = mAdapter3.getDatas().size() - 1; i >= mSize; i--) {
                                    mAdapter3.removeData(i);
                                }
                            }
                        }
                        mList.get(position).getValue().clear();
                        mList.get(position).getValue().addAll(mAdapter3.getAllData());
                    }
                });
                break;
            case VIEW_TYPE_ARRAY://求和
                // Sum-table rows: a table title, plus a list of cells that each hold a title and a
                // value.
                final ArrayHolder mArrayHolder = (ArrayHolder) holder;
                mArrayHolder.mCheckBox.setOnCheckedChangeListener(null);
                mArrayHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mArrayHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                // The label marks the shared array layout as a sum table.
                mArrayHolder.mCheckBox.setText("添加求和表格");
                final CommonAdapter mAdapter4 = new CommonAdapter<AddModuleReqModel.ListBean.ValueBean>(getContext(), R.layout.item_add_module_array_sub) {
                    @Override
                    protected void convert(ViewHolder mHolder, final AddModuleReqModel.ListBean.ValueBean data, int position) {
                        EditText mTitle = mHolder.getView(R.id.edit_name);
                        EditText mNum = mHolder.getView(R.id.edit_num);
                        // Watchers from an earlier bind are removed before title and value are
                        // restored, so restoring them fires no watcher.
                        // Sum-table cells hide their checkbox; the quadrature cells below do the
                        // same.
                        mHolder.setVisible(R.id.checkbox, false);
                        // A cell's number goes into the bean's value field and its label into the
                        // title field.
                        bindEdit(mNum, data.getValue(), new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                data.setValue(s.toString());
                            }
                        });
                        bindEdit(mTitle, data.getTitle(), new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                data.setTitle(s.toString());
                            }
                        });
                    }
                };
                // The table title uses bindEdit as well, so a recycled row drops the previous
                // row's watcher before showing this row's title.
                bindEdit(mArrayHolder.mTitle, mList.get(position).getTitle(), new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        mList.get(position).setTitle(s.toString());
                    }
                });
                // An empty sum table starts with one empty cell, and the model's value list is
                // replaced to match.
                if (CheckUtil.isListEmpty(mList.get(position).getValue())) {
                    // An empty table is seeded with one blank cell before the model is resynced.
                    mAdapter4.addData(new AddModuleReqModel.ListBean.ValueBean());
                } else {
                    mAdapter4.addAllData(mList.get(position).getValue());
                }
                mList.get(position).getValue().clear();
                mList.get(position).getValue().addAll(mAdapter4.getAllData());
                mArrayHolder.mRecyclerView.setAdapter(mAdapter4);
                mArrayHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Typing N makes the table exactly N cells long. For example, going from 3 to 1
                // removes the cells at indices 2 and 1, in that order.
                mArrayHolder.mNum.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        if (CheckUtil.isEmpty(str)) {
                            mAdapter4.addData(new AddModuleReqModel.ListBean.ValueBean());
                            mAdapter4.clearData();
                        } else {
                            int mSize = Integer.parseInt(str);
                            if (mSize > mAdapter4.getDatas().size()) {
                                for (int i = mAdapter4.getDatas().size(); i < mSize; i++) {
                                    mAdapter4.addData(new AddModuleReqModel.ListBean.ValueBean());
                                }
                            } else {
                                for (int i = mAdapter4.getDatas().size() - 1; i >= mSize; i--) {
                                    mAdapter4.removeData(i);
                                }
                            }
                        }
                        mList.get(position).getValue().clear();
                        mList.get(position).getValue().addAll(mAdapter4.getAllData());
                    }
                });
                break;
            case VIEW_TYPE_QUADRATURE://求积表格
                // Quadrature rows reuse the sum-table layout and cell logic; only the checkbox
                // label differs.
                final QuadratureHolder mQuadratureHolder = (QuadratureHolder) holder;
                mQuadratureHolder.mCheckBox.setOnCheckedChangeListener(null);
                mQuadratureHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mQuadratureHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                // The label is what tells a quadrature table apart from a sum table on screen.
                mQuadratureHolder.mCheckBox.setText("添加求积表格");
                bindEdit(mQuadratureHolder.mTitle, mList.get(position).getTitle(), new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        mList.get(position).setTitle(s.toString());
                    }
                });
                // Cells use the same sub-layout as the sum table and also store title and value
                // per bean.
                final CommonAdapter mAdapter5 = new CommonAdapter<AddModuleReqModel.ListBean.ValueBean>(getContext(), R.layout.item_add_module_array_sub) {
                    @Override
                    protected void convert(ViewHolder mHolder, final AddModuleReqModel.ListBean.ValueBean data, final int position) {
                        EditText mTitle = mHolder.getView(R.id.edit_name);
                        EditText mNum = mHolder.getView(R.id.edit_num);
                        mHolder.setVisible(R.id.checkbox, false);
                        // Watchers from an earlier bind are removed before title and value are
                        // restored, so restoring them fires no watcher.
                        bindEdit(mNum, data.getValue(), new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                data.setValue(s.toString());
                            }
                        });
                        bindEdit(mTitle, data.getTitle(), new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                data.setTitle(s.toString());
                            }
                        });
                    }
                };
                // An empty quadrature table starts with one empty cell, and the model's value list
                // is replaced to match.
                if (CheckUtil.isListEmpty(mList.get(position).getValue())) {
                    // An empty quadrature table is seeded with one blank cell.
                    mAdapter5.addData(new AddModuleReqModel.ListBean.ValueBean());
                } else {
                    mAdapter5.addAllData(mList.get(position).getValue());
                }
                mList.get(position).getValue().clear();
                mList.get(position).getValue().addAll(mAdapter5.getAllData());
                mQuadratureHolder.mRecyclerView.setAdapter(mAdapter5);
                mQuadratureHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Resizes the cell list to the typed count, in the same way as the sum table.
                mQuadratureHolder.mNum.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        if (CheckUtil.isEmpty(str)) {
                            mAdapter5.addData(new AddModuleReqModel.ListBean.ValueBean());
                            mAdapter5.clearData();
                        } else {
                            int mSize = Integer.parseInt(str);
                            if (mSize > mAdapter5.getDatas().size()) {
                                for (int i = mAdapter5.getDatas().size(); i < mSize; i++) {
                                    mAdapter5.addData(new AddModuleReqModel.ListBean.ValueBean());
                                }
                            } else {
                                for (int i = mAdapter5.getDatas().size() - 1; i >= mSize; i--) {
                                    mAdapter5.removeData(i);
                                }
                            }
                        }
                        mList.get(position).getValue().clear();
                        mList.get(position).getValue().addAll(mAdapter5.getAllData());
                    }
                });
                break;
            case VIEW_TYPE_ADD_DATA://数据输入框
                // Data rows: the user picks a category name from the shared dialog instead of
                // typing it.
                final AddDataHolder mAddDataHolder = (AddDataHolder) holder;
                mAddDataHolder.mCheckBox.setOnCheckedChangeListener(null);
                mAddDataHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mAddDataHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                // The chosen category name is stored as the row's title and shown in edit_kg.
                mAddDataHolder.mEditKg.setText(mList.get(position).getTitle());
                // Tapping records this row in selectPos, which the dialog's confirm button later
                // reads. If categories are already loaded the dialog opens at once; otherwise
                // requestData fetches them with type healthy and opens the dialog on success.
                mAddDataHolder.mEditKg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPos = position;
                        // A non-empty categoryAdapter is the only test for whether categories were
                        // fetched before.
                        if (categoryAdapter.getDatas().size() > 0) {
                            categoryDialog.show();
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", "healthy");
                            requestData(map);
                        }
                    }
                });
                break;
            case VIEW_TYPE_CHECKBOX_ASSESSMENT://多选框
                // Assessment rows behave like multiple-choice rows but use the radio layout and
                // their own sub-layout.
                final CheckboxAssessmentHolder mCheckboxAssessmentHolder = (CheckboxAssessmentHolder) holder;
                mCheckboxAssessmentHolder.mCheckBox.setOnCheckedChangeListener(null);
                mCheckboxAssessmentHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mCheckboxAssessmentHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                // The label text is the only on-screen difference from the shared radio layout.
                mCheckboxAssessmentHolder.mCheckBox.setText("添加带有评估框选项（此框内容会在运动测试评估页面显示）");
                // Each sub-question holds a title, a nested answer count and the answers
                // themselves.
                final CommonAdapter mAdapter6 = new CommonAdapter<AddModuleReqModel.ListBean.ValueBean>(getContext(), R.layout.item_add_module_checkbox_assessment_sub) {
                    protected void convert(ViewHolder mHolder, final AddModuleReqModel.ListBean.ValueBean item, int position) {
                        EditText mTitle = mHolder.getView(R.id.edit_name);
                        EditText mNum = mHolder.getView(R.id.edit_num);
                        RecyclerView mRecyclerView = mHolder.getView(R.id.recycler_view);
                        // Nested answers carry a title and a check flag, exactly as in the
                        // multiple-choice case.
                        final CommonAdapter adapter = new CommonAdapter<WorkWarehouseDetailModel.ListBean.ContentBean>(AddModuleAdapter.this.getContext(), R.layout.item_add_module_check_sub_sub) {
                            @Override
                            protected void convert(ViewHolder mHolder, final WorkWarehouseDetailModel.ListBean.ContentBean item, int position) {
                                CheckBox mCheckBox = mHolder.getView(R.id.checkbox);
                                EditText mName = mHolder.getView(R.id.edit_name);
                                mName.setText(item.getTitle());
                                // A saved is_check of "1" restores the answer as ticked.
                                mCheckBox.setChecked("1".equals(item.getIs_check()));
                                mName.addTextChangedListener(new TextWatcherAdapter() {
                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        item.setTitle(s.toString());
                                    }
                                });
                                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        item.setIs_check(isChecked ? "1" : "2");
                                    }
                                });
                            }
                        };
                        mRecyclerView.setAdapter(adapter);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(AddModuleAdapter.this.getContext()));
                        // Saved answers are loaded only when present.
                        if (!CheckUtil.isListEmpty(item.getContent())) {
                            adapter.addAllData(item.getContent());
                        }
                        // The sub-question title is written into its ValueBean.
                        mTitle.addTextChangedListener(new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                item.setTitle(s.toString());
                            }
                        });
                        // Resizes the nested answers to the typed count, then copies them into the
                        // sub-question's content list.
                        mNum.addTextChangedListener(new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                String str = s.toString();
                                if (CheckUtil.isEmpty(str)) {
                                    adapter.addData(new WorkWarehouseDetailModel.ListBean.ContentBean());
                                    adapter.clearData();
                                } else {
                                    int mSize = Integer.parseInt(str);
                                    if (mSize > adapter.getDatas().size()) {
                                        for (int i = adapter.getDatas().size(); i < mSize; i++) {
                                            adapter.addData(new WorkWarehouseDetailModel.ListBean.ContentBean());
                                        }
                                    } else {
                                        for (int i = adapter.getDatas().size() - 1; i >= mSize; i--) {
                                            adapter.removeData(i);
                                        }
                                    }
                                }
                                // The content list must be non-null here, because it is cleared
                                // and refilled in place.
                                item.getContent().clear();
                                item.getContent().addAll(adapter.getAllData());
                            }
                        });
                    }
                };
                // An empty assessment question starts with one empty sub-question, and the
                // model's value list is replaced to match.
                if (CheckUtil.isListEmpty(mList.get(position).getValue())) {
                    // An empty value list starts with one blank sub-question.
                    mAdapter6.addData(new AddModuleReqModel.ListBean.ValueBean());
                } else {
                    mAdapter6.addAllData(mList.get(position).getValue());
                }
                mList.get(position).getValue().clear();
                mList.get(position).getValue().addAll(mAdapter6.getAllData());
                mCheckboxAssessmentHolder.mRecyclerView.setAdapter(mAdapter6);
                mCheckboxAssessmentHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // The outer count sets how many assessment sub-questions the row has.
                mCheckboxAssessmentHolder.mNum.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        if (CheckUtil.isEmpty(str)) {
                            mAdapter6.addData(new AddModuleReqModel.ListBean.ValueBean());
                            mAdapter6.clearData();
                        } else {
                            int mSize = Integer.parseInt(str);
                            if (mSize > mAdapter6.getDatas().size()) {
                                for (int i = mAdapter6.getDatas().size(); i < mSize; i++) {
                                    mAdapter6.addData(new AddModuleReqModel.ListBean.ValueBean());
                                }
                            } else {
                                for (int i = mAdapter6.getDatas().size() - 1; i >= mSize; i--) {
                                    mAdapter6.removeData(i);
                                }
                            }
                        }
                        mList.get(position).getValue().clear();
                        mList.get(position).getValue().addAll(mAdapter6.getAllData());
                    }
                });
                break;
            case HUMAN_BODY://添加人体部位
                // Body-part rows store only the check flag here.
                final HumanBodyHolder mHumanBodyHolder = (HumanBodyHolder) holder;
                // The old listener is removed and state restored from the model before the new
                // listener is attached, so the restore writes no "1" or "2" back.
                mHumanBodyHolder.mCheckBox.setOnCheckedChangeListener(null);
                mHumanBodyHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mHumanBodyHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                break;
            default:
                // A separator row for any view type without its own case, mirroring the fallback
                // in onCreateViewHolder.
                LineViewHolder mHolder = (LineViewHolder) holder;
                mHolder.mCheckBox.setOnCheckedChangeListener(null);
                mHolder.mCheckBox.setChecked("1".equals(mList.get(position).getCheck()));
                mHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mList.get(position).setCheck(isChecked ? "1" : "2");
                    }
                });
                break;
        }
    }

    /**
     * Maps the bean's type string to a view type. Any string not listed, checkbox_assessment
     * included, falls through to VIEW_TYPE_CHECKBOX_ASSESSMENT. A null type makes the string
     * switch throw NullPointerException, so every bean needs a type.
     */
    @Override
    public int getItemViewType(int position) {
        String type = mList.get(position).getType();
        switch (type) {
            case "is_line":
                return VIEW_TYPE_IS_LINE;
            case "text":
                return VIEW_TYPE_TEXT;//问题
            case "explain":
                return VIEW_TYPE_EXPLAIN;//说明
            case "black_text":
                return VIEW_TYPE_BLACK_TEXT;
            case "is_upload":
                return VIEW_TYPE_IS_UPLOAD;
            case "is_timer":
                return VIEW_TYPE_IS_TIMER;
            case "bool":
                return VIEW_TYPE_BOOL;
            case "checkbox":
                return VIEW_TYPE_CHECKBOX;
            case "radio":
                return VIEW_TYPE_RADIO;
            case "array":
                return VIEW_TYPE_ARRAY;
            case "quadrature":
                return VIEW_TYPE_QUADRATURE;
            case "add_data":
                return VIEW_TYPE_ADD_DATA;
            case "human_body":
                return HUMAN_BODY;//添加人体结构
            default:
                // The catch-all is what routes checkbox_assessment beans to their holder.
                return VIEW_TYPE_CHECKBOX_ASSESSMENT;

        }
    }

    @Override
    public int getItemCount() {
        // One row per bean in mList.
        return mList.size();
    }

    /**
     * Separator row holding only the check flag's checkbox.
     */
    class LineViewHolder extends BaseViewHolder {
        CheckBox mCheckBox;

        public LineViewHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Holder for assessment rows: the row checkbox, the sub-question count field and the
     * sub-question list.
     */
    class CheckboxAssessmentHolder extends BaseViewHolder {//多选框

        CheckBox mCheckBox;
        EditText mNum;
        RecyclerView mRecyclerView;

        public CheckboxAssessmentHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mNum = itemView.findViewById(R.id.edit_num);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Holder with the same three views as the choice-row holders.
     */
    class AddActionHolder extends BaseViewHolder {

        CheckBox mCheckBox;
        EditText mNum;
        RecyclerView mRecyclerView;

        public AddActionHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mNum = itemView.findViewById(R.id.edit_num);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * edit_kg shows the chosen category name, and tapping it opens the picker.
     */
    class AddDataHolder extends BaseViewHolder {

        EditText mEditKg;
        CheckBox mCheckBox;

        public AddDataHolder(View itemView) {
            super(itemView);
            mEditKg = itemView.findViewById(R.id.edit_kg);
            mCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * edit_title holds the table title, edit_num the cell count, and the RecyclerView the cells.
     */
    class QuadratureHolder extends BaseViewHolder {
        CheckBox mCheckBox;
        EditText mNum;
        EditText mTitle;
        RecyclerView mRecyclerView;

        public QuadratureHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mNum = itemView.findViewById(R.id.edit_num);
            mTitle = itemView.findViewById(R.id.edit_title);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Same views as the quadrature holder, because both inflate item_add_module_array.
     */
    class ArrayHolder extends BaseViewHolder {
        CheckBox mCheckBox;
        EditText mNum;
        EditText mTitle;
        RecyclerView mRecyclerView;

        public ArrayHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mNum = itemView.findViewById(R.id.edit_num);
            mTitle = itemView.findViewById(R.id.edit_title);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Single-choice holder: the row checkbox, the sub-question count and the sub-question list.
     */
    class RadioHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;
        CheckBox mCheckBox;
        EditText mNum;

        public RadioHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mNum = itemView.findViewById(R.id.edit_num);
        }
    }

    /**
     * Multiple-choice holder, with the same three views as the single-choice holder.
     */
    class CheckBoxHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;
        CheckBox mCheckBox;
        EditText mNum;

        public CheckBoxHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mNum = itemView.findViewById(R.id.edit_num);
        }
    }

    /**
     * Yes/no holder: the row checkbox, the option count and the option list.
     */
    class BoolHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;
        CheckBox mCheckBox;
        EditText mNum;

        public BoolHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mNum = itemView.findViewById(R.id.edit_num);
        }
    }

    /**
     * Timer holder; only its checkbox is bound in onBindViewHolder.
     */
    class TimerHolder extends BaseViewHolder {
        EditText mName;
        CheckBox mCheckBox;

        public TimerHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.edit_name);
            mCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Upload holder with just the row checkbox.
     */
    class UploadHolder extends BaseViewHolder {
        CheckBox mCheckBox;

        public UploadHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Shared by the text, explain and black_text types; the bind code sets color, hint and font
     * per type.
     */
    class TextViewHolder extends BaseViewHolder {
        EditText mContent;
        CheckBox mCheckBox;

        public TextViewHolder(View itemView) {
            super(itemView);
            mContent = itemView.findViewById(R.id.edit_content);
            mCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Common base, so that onCreateViewHolder can return any row holder from one switch.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One list adapter shared by every add_data row. Whether it holds any data decides if a click
     * fetches or just opens the dialog.
     */
    CommonAdapter<CategoryListModel.ListBean> categoryAdapter;
    /**
     * The one picker dialog. It is created once and shown again for each add_data row.
     */
    BaseDialog categoryDialog;
    /**
     * Index of the add_data row whose field was tapped last. The confirm button writes the chosen
     * name into that row, so it must be set before the dialog is shown.
     */
    private int selectPos = 0;

    /**
     * Wires the picker's cancel button, search box, single-select list and confirm button. The
     * click handler on add_data rows reads categoryAdapter and categoryDialog directly, so this
     * has to run before any row can be clicked.
     */
    void initCategoryDialog() {
        // Bottom sheet built from dialog_qualification_certificate; the views below are looked up
        // inside it.
        categoryDialog = new BaseDialog(getContext()) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_qualification_certificate;
            }
        };
        categoryDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryDialog.dismiss();
            }
        });
        // Search box: any editor action reruns the category query.
        final EditText mContent = categoryDialog.findViewById(R.id.edit_content);
        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every query sends type healthy, and adds keyword only when the box has text.
                // Clearing the box and pressing the action therefore reloads the unfiltered list.
                String str = mContent.getText().toString();
                Map<String, Object> map = new HashMap<>();
                map.put("type", "healthy");
                if (CheckUtil.isNotEmpty(str)){
                    map.put("keyword", str);
                }
                LogUtil.getInstance().e(String.valueOf(map));
                requestData(map);
                // Returning false lets the keyboard's default handling of the action continue.
                return false;
            }
        });
        // Single-select list. A selected item shows the theme background with white text; the
        // others show white with the normal font color.
        categoryAdapter = new CommonAdapter<CategoryListModel.ListBean>(getContext(), R.layout.item_education) {
            protected void convert(ViewHolder mHolder, final CategoryListModel.ListBean item, int position) {
                TextView view = mHolder.getView(R.id.txt_name);
                view.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                view.setTextColor(AddModuleAdapter.this.getContext().getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an already-selected name does nothing, so a selection can be
                        // changed but never cleared from the list.
                        if (!item.isCheck()) {
                            //先把之前的全部赋值为false
                            for (CategoryListModel.ListBean bean : categoryAdapter.getAllData()) {
                                bean.setCheck(false);
                            }
                            //将当前的赋值为true
                            item.setCheck(true);
                            // A full refresh is needed because the previously selected item's
                            // background must change too.
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        RecyclerView recyclerView = categoryDialog.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(categoryAdapter);
        // Confirm reads the checked item's name. With single-select at most one item matches, and
        // the loop would keep the last one if more did.
        categoryDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "";
                for (CategoryListModel.ListBean item : categoryAdapter.getAllData()) {
                    if (item.isCheck()) {
                        title = item.getName();
                    }
                }
                // With nothing selected, a toast asks for a choice and the dialog stays open.
                if (CheckUtil.isEmpty(title)) {
                    ToastUitl.showShort(getContext(), "请选择人体结构");
                    return;
                }
                categoryDialog.dismiss();
                LogUtil.getInstance().e(title);
                // Writes the name into the row recorded by selectPos and redraws only that row;
                // its bind reads the title back into edit_kg.
                getAllData().get(selectPos).setTitle(title);
                notifyItemChanged(selectPos);
            }
        });
        // Anchors the dialog to the bottom of the screen.
        categoryDialog.setGravity(Gravity.BOTTOM);
    }

    /**
     * Shows the loading dialog, then asks CommonHelper.getCategoryList for categories. Both
     * callbacks go through Run.onUiAsync, which the dialog and adapter calls inside rely on, and
     * both dismiss the loading dialog. Success replaces the list and opens the picker; failure
     * shows the returned message as a toast.
     */
    void requestData(Map<String, Object> data) {
        showLoadingDialog();
        CommonHelper.getCategoryList(data, new DataSource.Callback<CategoryListModel>() {
            @Override
            public void onDataNotAvailable(final String strRes) {
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        dismissLoadingDialog();
                        ToastUitl.showShort(getContext(), strRes);
                    }
                });

            }

            @Override
            public void onDataLoaded(final CategoryListModel categoryListModel) {
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        dismissLoadingDialog();
                        // Clearing first means a keyword search replaces the earlier results
                        // instead of appending to them. Selection flags go away with the old
                        // beans, so the user must pick again.
                        categoryAdapter.clearData();
                        categoryAdapter.addAllData(categoryListModel.getList());
                        // The dialog opens after every successful load, including a search run
                        // from inside the open dialog.
                        categoryDialog.show();
                    }
                });
            }
        });
    }

    /**
     * Loading indicator shared by all requestData calls from this adapter.
     */
    public LoadingDialogInter mLoadingDialogInter = new LoadingDialogInterImpl();

    /**
     * Called just before a category request starts.
     */
    public void showLoadingDialog() {
        mLoadingDialogInter.showLoadingDialog(getContext());
    }

    /**
     * Called from both request callbacks, so the indicator closes on success and on failure alike.
     */
    public void dismissLoadingDialog() {
        mLoadingDialogInter.dismissLoadingDialog();
    }

    /**
     * Holder for body-part rows: the row checkbox and a txt_select view.
     */
    class HumanBodyHolder extends BaseViewHolder {//人体部位
        CheckBox mCheckBox;
        TextView mSelect;

        public HumanBodyHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mSelect = itemView.findViewById(R.id.txt_select);
        }
    }
}
