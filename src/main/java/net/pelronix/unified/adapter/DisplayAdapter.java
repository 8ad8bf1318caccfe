/*
 * Renders an editable form whose rows are the entries of a WorkWarehouseDetailModel list, picking
 * one of fifteen view types from each entry's type string and writing user edits straight back
 * into those entries. getItemViewType maps the type string to a constant, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it and attaches listeners that capture
 * the bound position. Because of that capture, any change to the list must be followed by a rebind
 * of the rows it shifts. Tapping a row's reduce icon records delPos and calls delMode, whose
 * server reply removes the row by id. Timer rows share the isStart and totalTime fields, and
 * human-body rows share one dialog that is built in the constructor, steered by selectPos and
 * filled by requestData.
 */
package net.pelronix.unified.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.work.SportsLibraryDiscussionActivity;
import net.pelronix.unified.util.StringUtil;
import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.dialog.LoadingDialogInter;
import net.qiujuer.italker.common.dialog.LoadingDialogInterImpl;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.RoundImageView;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.CommonHelper;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.utils.HtmlUtil;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.ItemTouchStatus;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 说明：
 * 一个子类 ViewHolder 需要处理2个布局，
 * 第一个是布局本身，
 * 第二个是子Item
 */
public class DisplayAdapter extends RecyclerView.Adapter<DisplayAdapter.BaseViewHolder> implements ItemTouchStatus {
    /**
     * View-type constants returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder. RecyclerView keeps a separate recycle pool for each value, so a holder
     * styled for one type is only ever reused for that same type.
     */
    private static final int VIEW_TYPE_IS_LINE = 0;//正常item写实
    private static final int VIEW_TYPE_TEXT = 1;
    private static final int VIEW_TYPE_EXPLAIN = 2;
    private static final int VIEW_TYPE_BLACK_TEXT = 3;
    private static final int VIEW_TYPE_IS_UPLOAD = 4;
    private static final int VIEW_TYPE_IS_TIMER = 5;
    private static final int VIEW_TYPE_BOOL = 6;   //布尔类型

    private static final int VIEW_TYPE_CHECKBOX = 7;
    private static final int VIEW_TYPE_RADIO = 8;
    private static final int VIEW_TYPE_ARRAY = 9;

    private static final int VIEW_TYPE_QUADRATURE = 10;
    private static final int VIEW_TYPE_ADD_DATA = 11;
    private static final int VIEW_TYPE_ADD_ACTION = 12;
    private static final int VIEW_TYPE_CHECKBOX_ASSESSMENT = 13;
    private static final int HUMAN_BODY = 14;
    /**
     * When true, each bind shows the row's reduce icon, and quadrature fields that already hold a
     * value stay focusable.
     */
    private boolean update = false;


    /**
     * The live row list. It may be the caller's own list (see the constructor), and the listeners
     * attached in onBindViewHolder write straight into its entries.
     */
    private List<WorkWarehouseDetailModel.ListBean> mList;

    public boolean isUpdate() {
        return update;
    }

    /**
     * Nothing is notified here, so rows already on screen keep their old reduce-icon visibility
     * and focus rules until they are rebound.
     */
    public void setUpdate(boolean update) {
        this.update = update;
    }

    /**
     * Returns the live list itself, so changes the caller makes through it skip the notify calls
     * below and need their own.
     */
    public List<WorkWarehouseDetailModel.ListBean> getAllData() {
        return mList;
    }

    /**
     * Used by the assessment watcher. Like List.get, it throws IndexOutOfBoundsException for a bad
     * index, which is why that watcher checks the size first.
     */
    public WorkWarehouseDetailModel.ListBean getDataByPosition(int position) {
        return mList.get(position);
    }

    /**
     * The four data methods here each end with notifyDataSetChanged rather than a ranged notify.
     * Rebinding the rows also refreshes the positions captured by the listeners of rows that
     * shifted.
     */
    public void addData(WorkWarehouseDetailModel.ListBean t) {
        mList.add(t);

        notifyDataSetChanged();
    }

    public void addAllData(List<WorkWarehouseDetailModel.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * delMode's reply also removes rows through this method. The entries after the removed index
     * move down by one, and the full rebind picks that up.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }


    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Used for resources, Glide, dialogs and the input-method service. The constructor stores it
     * before calling initBodyPartDialog, which reaches it through getContext().
     */
    Context context;

    public Context getContext() {
        return context;
    }

    private DeteClick deteClick;
    /**
     * Set through setImageClick. While it is null, taps on image or video cells in upload rows do
     * nothing.
     */
    private ImageClick imageClick;

    /**
     * A null or empty list is replaced by a new ArrayList; any other list is kept by reference.
     * Adapter edits therefore change the caller's list and the other way round. initBodyPartDialog
     * runs here, while selectPos is still 0.
     */
    public DisplayAdapter(Context context, List<WorkWarehouseDetailModel.ListBean> list) {
        this.context = context;
        this.mList = CheckUtil.isListEmpty(list) ? new ArrayList<>() : list;
        initBodyPartDialog();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TEXT, EXPLAIN and BLACK_TEXT share item_display_text and TextViewHolder, and ARRAY and
        // QUADRATURE share item_display_qiuhe. onBindViewHolder tells these apart by view type and
        // styles each one differently.
        switch (viewType) {
            case VIEW_TYPE_IS_LINE:

                return new LineViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_is_line, parent, false));


            case VIEW_TYPE_TEXT:

                return new TextViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_text, parent, false));


            case VIEW_TYPE_EXPLAIN:

                return new TextViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_text, parent, false));

            case VIEW_TYPE_BLACK_TEXT:

                return new TextViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_text, parent, false));

            case VIEW_TYPE_IS_UPLOAD:

                return new UploadHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_image, parent, false));

            case VIEW_TYPE_IS_TIMER:

                return new TimerHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_timer, parent, false));

            case VIEW_TYPE_BOOL:

                return new BoolHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_bool_sub, parent, false));

            case VIEW_TYPE_CHECKBOX:

                return new CheckBoxHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_radio_sub, parent, false));

            case VIEW_TYPE_RADIO:

                return new RadioHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_radio, parent, false));

            case VIEW_TYPE_ARRAY:

                return new ArrayHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_qiuhe, parent, false));


            case VIEW_TYPE_QUADRATURE:

                return new QuadratureHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_qiuhe, parent, false));


            case VIEW_TYPE_ADD_DATA:

                return new AddDataHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_add_data, parent, false));


            case VIEW_TYPE_ADD_ACTION:

                return new AddActionHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_action_sub, parent, false));


            case VIEW_TYPE_CHECKBOX_ASSESSMENT:

                return new CheckboxAssessmentHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_checkbox_assessment, parent, false));

            case HUMAN_BODY:

                return new HumanBodyHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_display_human_body, parent, false));

            default:
                return new LineViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_is_line, parent, false));
        }


    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // When they fire, the listeners below read mList.get(position) with the position captured
        // at bind time. They therefore act on whatever entry sits at that index at that moment,
        // and the rebinds after list changes keep index and entry aligned.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_IS_LINE:
                LineViewHolder lineViewHolder = (LineViewHolder) holder;
                // Divider rows carry no data, and the layout's checkbox is hidden on every bind.
                lineViewHolder.checkbox.setVisibility(View.GONE);
                break;


            case VIEW_TYPE_TEXT:

                TextViewHolder textViewHolder = (TextViewHolder) holder;
                // The color is set on every bind. EXPLAIN and BLACK_TEXT holders live in their own
                // pools, so their grey, 10sp or bold styling never reaches TEXT rows.
                textViewHolder.mName.setTextColor(getContext().getResources().getColor(R.color.font_color));
                textViewHolder.mName.setText(mList.get(position).getTitle());
                //加入前先将之前的删除掉
                if (textViewHolder.mContent.getTag() instanceof TextWatcherAdapter) {
                    // The tag holds the watcher attached by this recycled view's previous bind. If
                    // it were left in place, typing here would also write into the row the view
                    // showed before.
                    textViewHolder.mContent.removeTextChangedListener((TextWatcherAdapter) textViewHolder.mContent.getTag());
                }
                //初始数据
                if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                    // Shows entry 0 of the value list after HtmlUtil.escapeCharsToString, or an
                    // empty field when the list is null or empty. The text is set before the new
                    // watcher is attached, so this display is not written back.
                    textViewHolder.mContent.setText(HtmlUtil.escapeCharsToString(mList.get(position).getValue().get(0).getValue()));
                } else {
                    textViewHolder.mContent.setText("");
                }

                //创建监听对象
                TextWatcherAdapter watcher = new TextWatcherAdapter() {

                    @Override
                    public void afterTextChanged(Editable editable) {

                        // The size check skips the write if the list has shrunk below this index
                        // since the bind, which avoids IndexOutOfBoundsException. Typed text is
                        // stored exactly as typed: into entry 0 when one exists, otherwise into a
                        // new one-entry list.
                        if (mList.size() > position) {
                            if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                                mList.get(position).getValue().get(0).setValue(editable.toString());
                            } else {
                                List<WorkWarehouseDetailModel.ListBean.ValueBean> valueBeans = new ArrayList<>();
                                valueBeans.add(new WorkWarehouseDetailModel.ListBean.ValueBean(editable.toString()));
                                mList.get(position).setValue(valueBeans);
                            }

                        }
                    }
                };
                textViewHolder.mContent.addTextChangedListener(watcher);
                // The watcher is kept in the tag so the next bind of this view can find it and
                // remove it.
                textViewHolder.mContent.setTag(watcher);
                //删除键
                textViewHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                textViewHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // delPos is recorded before the request so delMode knows the row's type.
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });


                break;
            case VIEW_TYPE_EXPLAIN:
                TextViewHolder textViewHolder1 = (TextViewHolder) holder;
                textViewHolder1.mName.setTextColor(getContext().getResources().getColor(R.color.font_grey_color));
                textViewHolder1.mName.setText(mList.get(position).getTitle());
                // EXPLAIN rows show only their title, in grey at 10sp, and hide the edit field.
                textViewHolder1.mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                textViewHolder1.mContent.setVisibility(View.GONE);
                textViewHolder1.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                textViewHolder1.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                break;
            case VIEW_TYPE_BLACK_TEXT:
                TextViewHolder textViewHolder2 = (TextViewHolder) holder;
                textViewHolder2.mName.setTextColor(getContext().getResources().getColor(R.color.black));
                // The value is loaded into the content field even though the field is hidden two
                // steps later. BLACK_TEXT rows end up showing only their bold black title.
                if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                    textViewHolder2.mContent.setText(mList.get(position).getValue().get(0).getValue());
                } else {
                    textViewHolder2.mContent.setText("");
                }
                textViewHolder2.mContent.setVisibility(View.GONE);
                textViewHolder2.mName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textViewHolder2.mName.setText(mList.get(position).getTitle());
                textViewHolder2.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                textViewHolder2.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                break;
            case VIEW_TYPE_IS_UPLOAD:
                UploadHolder uploadHolder = (UploadHolder) holder;
                //需要有多少张图片，多少个加号、或者显示多少条数据
                CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> imageAdapter = new CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean>(getContext(), R.layout.item_image) {

                    @Override
                    protected void convert(ViewHolder mHolder, WorkWarehouseDetailModel.ListBean.ValueBean item, int pos) {
                        RoundImageView imageView = mHolder.getView(R.id.image);
                        ImageView mdelete = mHolder.getView(R.id.txt_delete);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // Three square cells fit across: the screen width, minus
                        // DisplayUtil.dip2px(context, 52), divided by three. On a 1080 px screen
                        // where that call returns 156, each side is (1080 - 156) / 3 = 308 px.
                        layoutParams.width = (ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(getContext(), 52)) / 3;
                        layoutParams.height = layoutParams.width;
                        imageView.setLayoutParams(layoutParams);
                        // The value is passed through Constant.imgUrl and loaded with Glide. If
                        // the load fails, R.mipmap.zhaopianship is shown in its place.
                        Glide.with(getContext()).load(Constant.imgUrl(item.getValue())).error(R.mipmap.zhaopianship).into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (imageClick != null) {
                                    // Gives the listener the cell index, the row's whole value
                                    // list, the grid adapter and the row id.
                                    imageClick.imageClick(pos, mList.get(position).getValue(),getAdapter(), mList.get(position).getId());
                                }
                            }
                        });

                        // A cell whose value is exactly "123" hides its delete icon. A value
                        // containing ".mp4" shows the startVideo overlay, and taps on that overlay
                        // are reported the same way as taps on the image.
                        mdelete.setVisibility(item.getValue().equals("123") ? View.GONE : View.VISIBLE);
                        mHolder.setVisible(R.id.startVideo,item.getValue().contains(".mp4"));
                        mdelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Drops the entry at this cell index from the row's value list,
                                // then rebinds the whole outer adapter, which rebuilds this grid
                                // from scratch.
                                mList.get(position).getValue().remove(pos);
                                DisplayAdapter.this.notifyDataSetChanged();
                            }
                        });
                        mHolder.getView(R.id.startVideo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (imageClick != null) {
                                    imageClick.imageClick(pos, mList.get(position).getValue(),getAdapter(), mList.get(position).getId());
                                }

                            }
                        });

                    }
                };
                if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {

                    imageAdapter.clearData();
                    imageAdapter.addAllData(mList.get(position).getValue());
                    // A non-empty list gets one extra "123" entry while it holds fewer than five:
                    // 3 values show 4 cells, and 5 values show 5. A null or empty list shows just
                    // the single "123" cell.
                    if (imageAdapter.getDatas().size() < 5) {
                        imageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                    }
                } else {
                    imageAdapter.clearData();
                    imageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                }

                // The layout manager and adapter are replaced on every bind, so the grid reflects
                // the value list as it stands at this bind.
                uploadHolder.mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                uploadHolder.mRecycler.setAdapter(imageAdapter);
                uploadHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                uploadHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                break;
            case VIEW_TYPE_IS_TIMER:

                TimerHolder timerHolder = (TimerHolder) holder;
                timerHolder.mName.setText(mList.get(position).getTitle());
                // Each tap builds a new dialog and resets isStart and totalTime. Those fields
                // belong to the adapter, not to the row, so all timer rows share them.
                timerHolder.mClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isStart = true;
                        totalTime = 0;
                        BaseDialog timerDialog = new BaseDialog(getContext()) {
                            @Override
                            public int getLayoutResId() {
                                return R.layout.dialog_timer;
                            }
                        };
                        Chronometer mTime = timerDialog.findViewById(R.id.txt_time);
                        TextView mCancel = timerDialog.findViewById(R.id.txt_cancel);
                        mCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The single button toggles between pause and resume. Pausing
                                // saves the elapsed whole seconds in totalTime and stops the
                                // clock. Resuming sets the base to now minus totalTime, so
                                // counting carries on from there: paused at 75 s, the base becomes
                                // now minus 75000 ms and the display resumes at 01:15.
                                if (isStart) {
                                    totalTime = StringUtil.getChronometerSeconds(mTime);
                                    isStart = false;
                                    mTime.stop();
                                    mCancel.setText("继续计时");
                                } else {
                                    mCancel.setText("暂停计时");
                                    isStart = true;
                                    mTime.setBase(SystemClock.elapsedRealtime() - totalTime * 1000);
                                    mTime.start();

                                }
                            }
                        });

                        int elapsedSeconds = (int) ((SystemClock.elapsedRealtime() - mTime.getBase()) / 1000);
                        LogUtil.getInstance().e(String.valueOf(elapsedSeconds));
                        // The format "%s" shows just the chronometer's own MM:SS text. Setting the
                        // base to the current elapsedRealtime starts the count at zero.
                        mTime.setFormat("%s");
                        mTime.setBase(SystemClock.elapsedRealtime());
                        mTime.start();


                        timerDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Confirm reads the elapsed whole seconds, replaces the row's
                                // value list with that number as text, and shows it in mClickTime.
                                // Setting that text also fires the watcher attached below, which
                                // writes the same string into entry 0.
                                int time = StringUtil.getChronometerSeconds(mTime);

                                LogUtil.getInstance().e(String.valueOf(time));

                                List<WorkWarehouseDetailModel.ListBean.ValueBean> valueBeans = new ArrayList<>();
                                valueBeans.add(new WorkWarehouseDetailModel.ListBean.ValueBean(String.valueOf(time)));
                                mList.get(position).setValue(valueBeans);
                                timerHolder.mClickTime.setText(String.valueOf(time));
                                timerDialog.dismiss();
                            }
                        });
                        timerDialog.show();
                    }
                });

                // The previous bind's watcher is removed and the field filled before this bind's
                // watcher is attached, so showing the stored time does not write it back.
                if (timerHolder.mClickTime.getTag() instanceof TextWatcherAdapter) {
                    timerHolder.mClickTime.removeTextChangedListener((TextWatcherAdapter) timerHolder.mClickTime.getTag());
                }
                if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                    timerHolder.mClickTime.setText(mList.get(position).getValue().get(0).getValue());
                } else {
                    timerHolder.mClickTime.setText("");
                }
                TextWatcherAdapter timerWatcher = new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {

                        // Stores typed or confirmed text into entry 0, or into a new one-entry
                        // list when the row has no value entry yet.
                        if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                            mList.get(position).getValue().get(0).setValue(editable.toString());
                        } else {
                            List<WorkWarehouseDetailModel.ListBean.ValueBean> valueBeans = new ArrayList<>();
                            valueBeans.add(new WorkWarehouseDetailModel.ListBean.ValueBean(editable.toString()));
                            mList.get(position).setValue(valueBeans);
                        }
                    }
                };
                timerHolder.mClickTime.addTextChangedListener(timerWatcher);
                timerHolder.mClickTime.setTag(timerWatcher);

                timerHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                timerHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_TYPE_BOOL:
                BoolHolder boolHolder = (BoolHolder) holder;
                boolHolder.mName.setText(mList.get(position).getTitle());
                // The listener is cleared before the checked state is restored. Otherwise
                // setChecked would fire the listener left by this view's previous bind, which
                // writes into another row.
                boolHolder.rb1.setOnCheckedChangeListener(null);
                // State is restored only when the row has at least two content entries. Entry 0
                // drives rb1 and entry 1 drives rb2, and each button is checked when its is_check
                // is "1".
                if (CheckUtil.isListNotEmpty(mList.get(position).getContent()) && mList.get(position).getContent().size() >= 2) {
                    boolHolder.rb1.setChecked("1".equals(mList.get(position).getContent().get(0).getIs_check()));
                    boolHolder.rb2.setChecked("1".equals(mList.get(position).getContent().get(1).getIs_check()));
                }

                // Only rb1 has a listener. Its new state goes to entry 0 and the opposite state to
                // entry 1, so checking rb1 stores "1","0" and unchecking it stores "0","1". With
                // fewer than two entries, the content list is replaced by two new ContentBean
                // objects built from those same strings.
                boolHolder.rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean bo) {
                        if (CheckUtil.isListNotEmpty(mList.get(position).getContent()) && mList.get(position).getContent().size() >= 2) {
                            mList.get(position).getContent().get(0).setIs_check(bo ? "1" : "0");
                            mList.get(position).getContent().get(1).setIs_check(bo ? "0" : "1");
                        } else {
                            List<WorkWarehouseDetailModel.ListBean.ContentBean> contentBeans = new ArrayList<>();
                            contentBeans.add(new WorkWarehouseDetailModel.ListBean.ContentBean(bo ? "1" : "0"));
                            contentBeans.add(new WorkWarehouseDetailModel.ListBean.ContentBean(bo ? "0" : "1"));
                            mList.get(position).setContent(contentBeans);
                        }
                    }
                });
                boolHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                boolHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_TYPE_CHECKBOX:
                CheckBoxHolder checkBoxHolder = (CheckBoxHolder) holder;
                checkBoxHolder.mName.setText(mList.get(position).getTitle());
                // Builds a new adapter on every bind. The inner convert's position parameter
                // shadows the outer one, and each checkbox writes "1" or "0" into its own entry
                // object rather than going through mList.
                CommonAdapter<WorkWarehouseDetailModel.ListBean.ContentBean> adapter = new CommonAdapter<WorkWarehouseDetailModel.ListBean.ContentBean>(getContext(), R.layout.item_dispkay_check_sub_sub) {
                    @Override
                    protected void convert(ViewHolder mHolder, WorkWarehouseDetailModel.ListBean.ContentBean item, int position) {
                        CheckBox checkBox = mHolder.getView(R.id.checkbox);
                        checkBox.setText(item.getTitle());
                        checkBox.setChecked("1".equals(item.getIs_check()));

                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean bo) {
                                item.setIs_check(bo ? "1" : "0");
                            }
                        });
                    }
                };
                // With a null or empty content list, the fresh adapter stays empty and no options
                // are shown.
                if (CheckUtil.isListNotEmpty(mList.get(position).getContent())) {
                    adapter.addAllData(mList.get(position).getContent());
                } else {
                    adapter.clearData();
                }

                checkBoxHolder.mRecycler.setAdapter(adapter);
                checkBoxHolder.mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                checkBoxHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                checkBoxHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_TYPE_RADIO:
                RadioHolder radioHolder = (RadioHolder) holder;
                radioHolder.mName.setText(mList.get(position).getTitle());

                // The group is rebuilt only when the row has options. Each content entry gets one
                // AppCompatRadioButton, tinted with theme_color and checked when its is_check is
                // "1".
                if (CheckUtil.isListNotEmpty(mList.get(position).getContent())) {
                    radioHolder.mRadioGroup.removeAllViews();

                    for (int i = 0; i < mList.get(position).getContent().size(); i++) {
                        AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());

                        radioButton.setSupportButtonTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.theme_color)));
                        radioButton.setText(mList.get(position).getContent().get(i).getTitle());
                        radioButton.setTextColor(getContext().getResources().getColor(R.color.font_color));
                        radioButton.setChecked("1".equals(mList.get(position).getContent().get(i).getIs_check()));
                        int finalI = i;
                        // Each button writes only its own entry. Once a button is in the
                        // RadioGroup, picking another one makes the group uncheck it, which fires
                        // this listener with false. A tap therefore leaves the new entry at "1"
                        // and the one it replaced at "0".
                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    mList.get(position).getContent().get(finalI).setIs_check("1");
                                } else {
                                    mList.get(position).getContent().get(finalI).setIs_check("0");
                                }
                            }
                        });
                        radioHolder.mRadioGroup.addView(radioButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    }

                }
                radioHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });

                radioHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);

                break;
            case VIEW_TYPE_ARRAY:
                ArrayHolder arrayHolder = (ArrayHolder) holder;
                arrayHolder.mName.setText(mList.get(position).getTitle());
                // Sum rows: each value entry gets a label from its title and an EditText holding
                // its value.
                CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> arrayAdapter = new CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean>(getContext(), R.layout.item_add_module_array_sub_sub) {
                    @Override
                    protected void convert(ViewHolder mHolder, WorkWarehouseDetailModel.ListBean.ValueBean item, int pos) {
                        mHolder.setText(R.id.txt_name, item.getTitle());
                        EditText mStore = mHolder.getView(R.id.txt_store);
                        mStore.setText(item.getValue());
                        mStore.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        //高度差大于200则认为输入法已打开
                                        Rect r = new Rect();
                                        mStore.getWindowVisibleDisplayFrame(r);
                                        if (mStore.getRootView().getHeight() - r.bottom > 200) {
                                            mStore.setFocusable(true);
                                        }
                                    }
                                });
                        mStore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mStore.setFocusable(true);
                                mStore.setFocusableInTouchMode(true);
                                mStore.requestFocus();
                                mStore.findFocus();
                            }
                        });
                        mStore.addTextChangedListener(new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable editable) {
                                super.afterTextChanged(editable);

                                // Each change writes the text into entry pos, recomputes the sum
                                // with calculationNumber, stores it as total_num and updates the
                                // total label.
                                mList.get(position).getValue().get(pos).setValue(editable.toString());
                                //计算总分数
                                float number = calculationNumber(mList.get(position).getValue());
                                mList.get(position).setTotal_num(number);
                                //设置总分
                                arrayHolder.mTotal.setText("求和总分数：" + number);
                            }
                        });

                    }
                };
                if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                    arrayAdapter.addAllData(mList.get(position).getValue());
                } else {
                    arrayAdapter.clearData();
                }
                arrayHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                arrayHolder.mRecyclerView.setAdapter(arrayAdapter);

                // The total is recomputed and stored on every bind, not only on edits. As a
                // result, an entry's total_num matches its values once its row has been shown.
                // Values "3", "4" and "-" give 7.0, shown as 求和总分数：7.0.
                float sum = calculationNumber(mList.get(position).getValue());
                mList.get(position).setTotal_num(sum);
                //设置求和分数
                arrayHolder.mTotal.setText("求和总分数：" + sum);
                arrayHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                arrayHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_TYPE_QUADRATURE:
                QuadratureHolder quadratureHolder = (QuadratureHolder) holder;
                quadratureHolder.mName.setText(mList.get(position).getTitle());
                quadratureHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> quadratureAdapter = new CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean>(getContext(), R.layout.item_add_module_array_sub_sub) {
                    @Override
                    protected void convert(ViewHolder mHolder, WorkWarehouseDetailModel.ListBean.ValueBean item, int pos) {
                        mHolder.setText(R.id.txt_name, item.getTitle());
                        EditText mStore = mHolder.getView(R.id.txt_store);
                        mStore.setText(item.getValue());
                        // Outside update mode, a field whose entry already has a non-empty value
                        // is made non-focusable, so prefilled factors cannot be typed over. In
                        // update mode they stay focusable.
                        if (CheckUtil.isNotEmpty(mList.get(position).getValue().get(pos).getValue()) && !update) {
                            LogUtil.getInstance().e("dfagag" + mList.get(position).getValue().get(pos).getValue());
                            mStore.setFocusable(false);
                        }
                        mStore.addTextChangedListener(new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable editable) {
                                super.afterTextChanged(editable);

                                // Same write-back as the sum rows, but the total is the product
                                // from calculationNumberPrice.
                                mList.get(position).getValue().get(pos).setValue(editable.toString());
                                //计算总分数
                                float number = calculationNumberPrice(mList.get(position).getValue());
                                mList.get(position).setTotal_num(number);
                                //设置总分
                                quadratureHolder.mTotal.setText("求积总分数：" + number);
                            }
                        });

                    }
                };
                if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                    quadratureAdapter.addAllData(mList.get(position).getValue());
                } else {
                    quadratureAdapter.clearData();
                }
                quadratureHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                quadratureHolder.mRecyclerView.setAdapter(quadratureAdapter);

                // Factors "2" and "3" give 6.0. A single empty or "-" factor turns the product
                // into 0.0, shown as 求积总分数：0.0.
                float num = calculationNumberPrice(mList.get(position).getValue());
                mList.get(position).setTotal_num(num);
                //设置求积分数
                quadratureHolder.mTotal.setText("求积总分数：" + num);


                quadratureHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_TYPE_ADD_DATA:
                AddDataHolder addDataHolder = (AddDataHolder) holder;
                addDataHolder.mName.setText(mList.get(position).getTitle());
                addDataHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                addDataHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                //加入前先将之前的删除掉
                if (addDataHolder.mEditKg.getTag() instanceof TextWatcherAdapter) {
                    addDataHolder.mEditKg.removeTextChangedListener((TextWatcherAdapter) addDataHolder.mEditKg.getTag());
                }
                if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                    addDataHolder.mEditKg.setText(mList.get(position).getValue().get(0).getValue());
                } else {
                    addDataHolder.mEditKg.setText("");
                }
                // Unlike the TEXT watcher, every change replaces the row's value list with a new
                // one-entry list holding the text, so any other entries are dropped. The size
                // check skips rows removed since the bind.
                TextWatcherAdapter addDataWatcher = new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (mList.size() > position) {
                            List<WorkWarehouseDetailModel.ListBean.ValueBean> valueBeans = new ArrayList<>();
                            valueBeans.add(new WorkWarehouseDetailModel.ListBean.ValueBean(editable.toString()));
                            mList.get(position).setValue(valueBeans);
                        }
                    }
                };
                addDataHolder.mEditKg.addTextChangedListener(addDataWatcher);
                addDataHolder.mEditKg.setTag(addDataWatcher);
                break;
            case VIEW_TYPE_ADD_ACTION:
                AddActionHolder addActionHolder = (AddActionHolder) holder;
                addActionHolder.mName.setText(mList.get(position).getTitle());
                addActionHolder.mName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's work_warehouse_id is logged, then passed with the context to
                        // SportsLibraryDiscussionActivity.show.
                        LogUtil.getInstance().e("workId = " + mList.get(position).getWork_warehouse_id());
                        SportsLibraryDiscussionActivity.show(getContext(), mList.get(position).getWork_warehouse_id());
                    }
                });

                addActionHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                //动作说明、设置时间
                addActionHolder.mAdapter = new CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean>(getContext(), R.layout.item_in_class) {
                    @Override
                    protected void convert(ViewHolder mHolder, WorkWarehouseDetailModel.ListBean.ValueBean item, int position) {
                        // Each value entry shows its tool name, and the field with id txt_time
                        // shows and edits the entry's desc. The watcher sits in a tag keyed by
                        // R.id.txt_time, so a recycled cell removes its previous item's watcher
                        // before the text is set. Otherwise setting desc here would write into
                        // that other item.
                        mHolder.setText(R.id.txt_name, item.getTool_name());
                        EditText txtTime = mHolder.getView(R.id.txt_time);
                        if (txtTime.getTag(R.id.txt_time) instanceof TextWatcherAdapter) {
                            txtTime.removeTextChangedListener((TextWatcherAdapter) txtTime.getTag(R.id.txt_time));
                        }
                        mHolder.setText(R.id.txt_time, item.getDesc());
                        TextWatcherAdapter descWatcher = new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable editable) {
                                item.setDesc(editable.toString());
                            }
                        };
                        txtTime.addTextChangedListener(descWatcher);
                        txtTime.setTag(R.id.txt_time, descWatcher);
                    }
                };
                // With a null or empty value list, the fresh adapter stays empty.
                if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                    addActionHolder.mAdapter.addAllData(mList.get(position).getValue());
                }
                addActionHolder.mRecyclerView.setAdapter(addActionHolder.mAdapter);

                addActionHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                addActionHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_TYPE_CHECKBOX_ASSESSMENT:
                CheckboxAssessmentHolder checkboxAssessmentHolder = (CheckboxAssessmentHolder) holder;
                checkboxAssessmentHolder.mName.setText(mList.get(position).getTitle());
                checkboxAssessmentHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                checkboxAssessmentHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                // Same watcher swap as the TEXT row, but this watcher only edits an existing entry
                // 0. With a null or empty value list, typed text is not stored.
                if (checkboxAssessmentHolder.mContent.getTag() instanceof TextWatcherAdapter) {
                    checkboxAssessmentHolder.mContent.removeTextChangedListener((TextWatcherAdapter) checkboxAssessmentHolder.mContent.getTag());
                }
                if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                    checkboxAssessmentHolder.mContent.setText(mList.get(position).getValue().get(0).getValue());
                } else {
                    checkboxAssessmentHolder.mContent.setText("");
                }
                TextWatcherAdapter assessmentWatcher = new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (mList.size() > position && CheckUtil.isListNotEmpty(getDataByPosition(position).getValue())) {
                            getDataByPosition(position).getValue().get(0).setValue(editable.toString());
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                };
                checkboxAssessmentHolder.mContent.addTextChangedListener(assessmentWatcher);
                checkboxAssessmentHolder.mContent.setTag(assessmentWatcher);

                // Options are checkboxes. Ticking one appends its title and a newline to the free
                // text in entry 0, and unticking one removes it again, so the text field lists the
                // ticked titles one per line and can still be edited by hand.
                checkboxAssessmentHolder.mAdapter = new CommonAdapter<WorkWarehouseDetailModel.ListBean.ContentBean>(getContext(), R.layout.item_dispkay_check_sub_sub) {
                    @Override
                    protected void convert(ViewHolder mHolder, WorkWarehouseDetailModel.ListBean.ContentBean item, int pos) {
                        CheckBox checkBox = mHolder.getView(R.id.checkbox);
                        checkBox.setText(item.getTitle());
                        checkBox.setChecked("1".equals(item.getIs_check()));

                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean bo) {
                                // The stored is_check is flipped rather than copied from bo, so
                                // the model toggles once per change event.
                                if (!"1".equals(item.getIs_check())) {
                                    item.setIs_check("1");
                                } else {
                                    item.setIs_check("0");
                                }

                                if ("1".equals(item.getIs_check())) {
                                    if (CheckUtil.isListNotEmpty(mList.get(position).getValue())) {
                                        // Checking appends: a value of "Knee\n" plus the title
                                        // "Hip" becomes "Knee\nHip\n". With no value entry, a new
                                        // one-entry list is created holding the title and a
                                        // newline.
                                        mList.get(position).getValue().get(0).setValue(mList.get(position).getValue().get(0).getValue() + item.getTitle() + "\n");
                                    } else {
                                        List<WorkWarehouseDetailModel.ListBean.ValueBean> valueBeans = new ArrayList<>();
                                        valueBeans.add(new WorkWarehouseDetailModel.ListBean.ValueBean(item.getTitle() + "\n"));
                                        mList.get(position).setValue(valueBeans);
                                    }
                                } else {
                                    // Unchecking removes the title only if the text contains it.
                                    // If the text after its last occurrence starts with a newline,
                                    // the title and that newline are removed together;
                                    // String.replace then strips every occurrence of that string.
                                    // From "Knee\nHip\n", unchecking Knee finds "\nHip\n" after
                                    // it, removes "Knee\n" and leaves "Hip\n".
                                    if ((mList.get(position).getValue().get(0).getValue().indexOf(item.getTitle())) >= 0) {

                                        String toRemove = item.getTitle();

                                        String  val =mList.get(position).getValue().get(0).getValue();

                                        int starIndex = val.lastIndexOf(toRemove)+toRemove.length();
                                        int endIndex = val.length();
                                        String subsequence = val.substring(starIndex, endIndex);

                                        boolean isEquals = subsequence.startsWith("\n");
                                        toRemove = isEquals ? (toRemove + "\n") : toRemove;

                                        mList.get(position).getValue().get(0).setValue(mList.get(position).getValue().get(0).getValue().replace(toRemove, ""));
                                    }

                                }
                                // Writing the result into the field fires assessmentWatcher, which
                                // stores the same text back into entry 0.
                                checkboxAssessmentHolder.mContent.setText(mList.get(position).getValue().get(0).getValue());

                            }
                        });

                    }
                };

                if (CheckUtil.isListNotEmpty(mList.get(position).getContent())) {
                    checkboxAssessmentHolder.mAdapter.addAllData(mList.get(position).getContent());
                }

                checkboxAssessmentHolder.mRecyclerView.setAdapter(checkboxAssessmentHolder.mAdapter);
                checkboxAssessmentHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case HUMAN_BODY:
                HumanBodyHolder humanBodyHolder = (HumanBodyHolder) holder;
                humanBodyHolder.mReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delPos = position;
                        delMode(mList.get(position).getId());
                    }
                });
                humanBodyHolder.mReduce.setVisibility(isUpdate() ? View.VISIBLE : View.GONE);
                humanBodyHolder.mSelect.setText(mList.get(position).getTitle());
                // Stores this row in selectPos for the shared dialog's handlers. If body parts
                // were already loaded, the dialog is shown at once; otherwise they are requested,
                // and requestData shows the dialog when the list arrives.
                humanBodyHolder.mSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPos = position;
                        if (bodyPartAdapter.getDatas().size() > 0) {
                            bodyPartDialog.show();
                        } else {
                            Map<String, Object> data = new HashMap<>();
                            data.put("type", "human_body");
                            requestData(data, "human_body");
                        }

                    }
                });
                break;
            default:
                LineViewHolder lineViewHolder1 = (LineViewHolder) holder;
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the entry's type string to a view type. Any type not listed falls through to
        // VIEW_TYPE_CHECKBOX_ASSESSMENT, and a null type makes the String switch throw
        // NullPointerException.
        String type = mList.get(position).getType();
        switch (type) {
            case "is_line":
                return VIEW_TYPE_IS_LINE;
            case "text":
                return VIEW_TYPE_TEXT;
            case "explain":
                return VIEW_TYPE_EXPLAIN;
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
            case "add_action":
                return VIEW_TYPE_ADD_ACTION;
            case "human_body":
                return HUMAN_BODY;
            default:
                return VIEW_TYPE_CHECKBOX_ASSESSMENT;
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ItemTouchStatus callback. Swapping the two entries and notifying a move keeps data and views
     * aligned for one step of a drag. Both rows are rebound so their listeners take their new
     * positions; the payload lets the animator keep the dragged row's own view.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        notifyItemChanged(fromPosition, "moved");
        notifyItemChanged(toPosition, "moved");
        return true;
    }

    /**
     * ItemTouchStatus callback. Drops the entry and animates only that row out; the rows below
     * are rebound so their listeners take their new positions.
     */
    @Override
    public boolean onItemRemove(int position) {
        mList.remove(position);

        notifyItemRemoved(position);
        // Example: removing position 2 from six entries leaves five, and rebinds positions 2 to 4,
        // a count of 5 - 2 = 3.
        notifyItemRangeChanged(position, mList.size() - position);
        return true;
    }

    /**
     * 删除模组
     */
    int delPos = 0;

    /**
     * Asks the server to delete the module with this id; delPos, the row tapped, tells which route.
     * The reply removes the row with this id, wherever it stands by then. Both outcomes are posted
     * to the UI thread because they touch the adapter or show a toast.
     */
    void delMode(String id) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        DataSource.Callback<BaseModel> callback = new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataNotAvailable(final String strRes) {
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        // On failure, the server's message is shown and the row stays in the list.
                        ToastUitl.showShort(getContext(), strRes);
                    }
                });

            }

            @Override
            public void onDataLoaded(BaseModel r) {
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        // Only the first row with a matching id is removed. When no row matches,
                        // the success toast still appears.
                        for (int i = 0; i < mList.size(); i++) {
                            if (id.equals(mList.get(i).getId())) {
                                removeData(i);
                                break;
                            }
                        }
                        ToastUitl.showShort(getContext(), "删除成功");
                    }
                });

            }
        };
        // An action added on the screen (an add_action row) is deleted as one (index/delAddAction),
        // not as a module.
        if ("add_action".equals(mList.get(delPos).getType())) WorkHelper.deleteAddAction(data, callback);
        else WorkHelper.delMode(data, callback);
    }

    /**
     * 计算总分数
     */
    float calculationNumber(List<WorkWarehouseDetailModel.ListBean.ValueBean> values) {
        // Sums the values, skipping entries that CheckUtil.isNotEmpty rejects and those equal to
        // "-"; a null or empty list gives 0. Values "2", "-" and "3.5" sum to 5.5. Any other value
        // must parse as a float, or Float.parseFloat throws NumberFormatException, which is not
        // caught here.
        float number = 0;
        if (CheckUtil.isListNotEmpty(values)) {
            for (WorkWarehouseDetailModel.ListBean.ValueBean value : values) {
                if (CheckUtil.isNotEmpty(value.getValue()) && !"-".equals(value.getValue())) {
                    number += Float.parseFloat(value.getValue());

                }
            }

        }

        return number;
    }

    /**
     * 求积分数
     */
    float calculationNumberPrice(List<WorkWarehouseDetailModel.ListBean.ValueBean> values) {
        // Multiplies the values. An entry that CheckUtil.isNotEmpty rejects, or one equal to "-",
        // multiplies by 0, so a single blank factor makes the whole product 0. Factors "2", "3"
        // and "1.5" give 9.0, and "2" with "-" gives 0.0.
        float number = 1;
        if (CheckUtil.isListNotEmpty(values)) {
            LogUtil.getInstance().e("数量" + values.size());
            for (WorkWarehouseDetailModel.ListBean.ValueBean value : values) {
                if (CheckUtil.isNotEmpty(value.getValue()) && !"-".equals(value.getValue())) {
                    number *= (Float.parseFloat(value.getValue()));
                } else {
                    number *= 0;
                }
            }
        } else {
            LogUtil.getInstance().e("空数据");
        }

        // The start value 1 survives only when nothing was multiplied, as with a null or empty
        // list, or when the factors multiply to exactly 1, such as a single "1". Both cases are
        // reported as 0.
        return number == 1 ? 0 : number;
    }

    public void setImageClick(ImageClick imageClick) {
        this.imageClick = imageClick;
    }

    public void setDeteClick(DeteClick deteClick) {
        this.deteClick = deteClick;
    }

    public interface DeteClick {
        void deteClick(int pos, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> imageAdapter);
    }

    /**
     * Receives taps on image and video cells in upload rows. See the call in onBindViewHolder for
     * what each argument holds.
     */
    public interface ImageClick {
        void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> data, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String id);
    }

    /**
     * Holder for the default, assessment-type rows. mContent is the free-text field built up from
     * the options ticked in mRecyclerView, and mAdapter is replaced on every bind.
     */
    class CheckboxAssessmentHolder extends BaseViewHolder {
        TextView mName;
        EditText mContent;
        RecyclerView mRecyclerView;
        CommonAdapter<WorkWarehouseDetailModel.ListBean.ContentBean> mAdapter;
        ImageView mReduce;

        public CheckboxAssessmentHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mContent = itemView.findViewById(R.id.edit_content);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mReduce = itemView.findViewById(R.id.im_reduce);
        }
    }

    /**
     * mAdapter holds the action-list adapter built for the current bind; each bind replaces it.
     */
    class AddActionHolder extends BaseViewHolder {
        TextView mName;
        RecyclerView mRecyclerView;
        CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mAdapter;
        ImageView mReduce;

        public AddActionHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mReduce = itemView.findViewById(R.id.im_reduce);
        }
    }

    /**
     * mEditKg is the row's single input, and its watcher is kept in the view's tag between binds.
     */
    class AddDataHolder extends BaseViewHolder {
        TextView mName;
        ImageView mReduce;
        EditText mEditKg;

        public AddDataHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mReduce = itemView.findViewById(R.id.im_reduce);
            mEditKg = itemView.findViewById(R.id.edit_kg);
        }
    }

    /**
     * Same views and layout as ArrayHolder; here mTotal shows the product.
     */
    class QuadratureHolder extends BaseViewHolder {
        TextView mName;
        RecyclerView mRecyclerView;
        TextView mTotal;
        ImageView mReduce;

        public QuadratureHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mReduce = itemView.findViewById(R.id.im_reduce);
            mTotal = itemView.findViewById(R.id.txt_total);
        }
    }

    /**
     * mTotal shows the sum and is updated from inside the inner fields' watchers as well as on
     * bind.
     */
    class ArrayHolder extends BaseViewHolder {
        TextView mName;
        RecyclerView mRecyclerView;
        TextView mTotal;
        ImageView mReduce;

        public ArrayHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mReduce = itemView.findViewById(R.id.im_reduce);
            mTotal = itemView.findViewById(R.id.txt_total);
        }
    }

    /**
     * mRadioGroup is filled at bind time with one button per option.
     */
    class RadioHolder extends BaseViewHolder {
        TextView mName;
        RadioGroup mRadioGroup;
        ImageView mReduce;

        public RadioHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mRadioGroup = itemView.findViewById(R.id.radioGroup);
            mReduce = itemView.findViewById(R.id.im_reduce);
        }
    }

    /**
     * mRecycler lists one checkbox per content entry.
     */
    class CheckBoxHolder extends BaseViewHolder {
        TextView mName;
        RecyclerView mRecycler;
        ImageView mReduce;

        public CheckBoxHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mRecycler = itemView.findViewById(R.id.recycler_view);
            mReduce = itemView.findViewById(R.id.im_reduce);
        }
    }

    /**
     * rb1 and rb2 mirror content entries 0 and 1; only rb1 carries a listener.
     */
    class BoolHolder extends BaseViewHolder {
        TextView mName;
        RadioButton rb1;
        RadioButton rb2;
        ImageView mReduce;

        public BoolHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            rb1 = itemView.findViewById(R.id.rb1);
            rb2 = itemView.findViewById(R.id.rb2);
            mReduce = itemView.findViewById(R.id.im_reduce);
        }
    }

    /**
     * mClick opens the timer dialog. mClickTime holds the confirmed seconds and can also be typed
     * into.
     */
    class TimerHolder extends BaseViewHolder {
        TextView mName;
        ImageView mReduce;
        TextView mClick;
        EditText mClickTime;

        public TimerHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.txt_name);
            mReduce = itemView.findViewById(R.id.im_reduce);
            mClick = itemView.findViewById(R.id.txt_click);
            mClickTime = itemView.findViewById(R.id.edit_click_time);
        }
    }

    /**
     * mRecycler holds the three-column grid of image and video cells.
     */
    class UploadHolder extends BaseViewHolder {
        RecyclerView mRecycler;
        ImageView mReduce;

        public UploadHolder(View itemView) {
            super(itemView);
            mRecycler = itemView.findViewById(R.id.recycler_view);
            mReduce = itemView.findViewById(R.id.im_reduce);
        }
    }

    /**
     * The EditText setup does not depend on the row, so it is done once per holder, in the
     * constructor.
     */
    class TextViewHolder extends BaseViewHolder {
        LinearLayout mline;
        TextView mName;
        EditText mContent;
        ImageView mReduce;

        public TextViewHolder(View itemView) {
            super(itemView);
            mline = itemView.findViewById(R.id.iv_welcome);
            mName = itemView.findViewById(R.id.txt_name);
            mContent = itemView.findViewById(R.id.edit_content);
            // Turning off horizontal scrolling and lifting the line limit lets the field wrap and
            // grow for long text.
            mContent.setHorizontallyScrolling(false);
            mContent.setMaxLines(Integer.MAX_VALUE);

            mContent.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //判断窗口可见区域大小
                            Rect r = new Rect();
                            mContent.getWindowVisibleDisplayFrame(r);
                            int screenHeight = mContent.getRootView().getHeight();
                            int heightDifference = screenHeight - r.bottom;
                            // 高度差大于200则认为输入法已打开
                            if (heightDifference > 200) {
                                mContent.setFocusable(true);


                            } else {
                                // When the keyboard is judged closed, focus is cleared, so the
                                // cursor leaves the field once the keyboard goes away. This runs
                                // on every global layout pass of the window.
                                mContent.clearFocus();
                            }
                        }
                    });
            mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContent.setFocusable(true);
                    mContent.setFocusableInTouchMode(true);
                    mContent.requestFocus();
                    mContent.findFocus();
                    // SHOW_FORCED asks the input method to open even when it would not otherwise.
                    InputMethodManager imm =
                            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mContent, InputMethodManager.SHOW_FORCED);
                }

            });
            // Any editor action clears focus. Returning false lets the default handling of that
            // action still run.
            mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    mContent.clearFocus();
                    return false;
                }
            });
            mReduce = itemView.findViewById(R.id.im_reduce);
        }
    }

    class LineViewHolder extends BaseViewHolder {
        CheckBox checkbox;

        public LineViewHolder(View itemView) {
            super(itemView);
            // The checkbox is hidden on each bind of a divider row.
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Common supertype so one adapter can hold every holder class; onBindViewHolder casts it back
     * according to the view type.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Timer dialog state shared by all timer rows: whether the chronometer is running, and the
     * seconds counted when it was last paused.
     */
    boolean isStart = true;
    int totalTime = 0;

    class HumanBodyHolder extends BaseViewHolder {
        ImageView mReduce;
        TextView mName;
        TextView mSelect;

        public HumanBodyHolder(View itemView) {
            super(itemView);
            mReduce = itemView.findViewById(R.id.im_reduce);
            mName = itemView.findViewById(R.id.txt_name);
            mSelect = itemView.findViewById(R.id.txt_select);
        }
    }


    int pos = -1;
    /**
     * Index of the human-body row the shared dialog acts for. It is set on each tap of a row's
     * select text and read by the dialog's list, tag and confirm handlers.
     */
    int selectPos = 0;
    /**
     * Built once by initBodyPartDialog and reused by every human-body row.
     */
    BaseDialog bodyPartDialog;
    /**
     * Holds the last list loaded by requestData. Whether it is empty decides if a tap shows the
     * dialog directly or loads first.
     */
    CommonAdapter<CategoryListModel.ListBean> bodyPartAdapter;

    /**
     * Builds the shared body-part dialog once. It holds a search field, the part list
     * (bodyPartAdapter), a wrapping tag list of the parts chosen for the selected row, and a
     * confirm button that turns those choices into the row's title.
     */
    void initBodyPartDialog() {
        bodyPartDialog = new BaseDialog(getContext()) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_qualification_certificate_flag;
            }
        };
        bodyPartDialog.findViewById(R.id.txt_cancel).setOnClickListener(v -> bodyPartDialog.dismiss());
        EditText mContent = bodyPartDialog.findViewById(R.id.edit_content);
        // Any editor action on the search field reloads the list for type human_body, adding a
        // keyword only when text was entered. Returning false keeps the default handling of the
        // action.
        mContent.setOnEditorActionListener((v, actionId, event) -> {
            String content = mContent.getText().toString();
            Map<String, Object> data = new HashMap<>();

            data.put("type", "human_body");
            if (CheckUtil.isNotEmpty(content)) {
                data.put("keyword", content);
            }

            requestData(data, "human_body");
            return false;
        });
        CommonAdapter<CategoryListModel.ListBean> tagDialogAdapter = new CommonAdapter<CategoryListModel.ListBean>(getContext(), R.layout.item_tag) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());

                mHolder.getView(R.id.im_close).setOnClickListener(v -> {
                    DisplayAdapter.this.getAllData().get(selectPos).getSelectList().remove(position);
                    getAllData().remove(position);
                    notifyDataSetChanged();

                });

            }
        };
        // The tag list is filled here only once, from row 0's selectList, because selectPos is 0
        // during construction. After that, it is refilled only when a part is added.
        if (CheckUtil.isListNotEmpty(getAllData()) && CheckUtil.isListNotEmpty(getAllData().get(selectPos).getSelectList()))
            tagDialogAdapter.addAllData(getAllData().get(selectPos).getSelectList());
        bodyPartAdapter = new CommonAdapter<CategoryListModel.ListBean>(getContext(), R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {
                TextView txt_name = mHolder.getView(R.id.txt_name);

                // Every part is drawn with the same white background and font color. Chosen parts
                // appear in the tag list rather than being highlighted here.
                txt_name.setBackgroundResource(R.drawable.sel_btn_bg_white_8);
                txt_name.setTextColor(getContext().getResources().getColor(R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.getView(R.id.txt_name).setOnClickListener(v -> {
                    // The 其他 entry closes this dialog and opens a free-text one. Its confirmed
                    // text becomes the row's title directly, and an empty entry shows a toast and
                    // keeps that dialog open.
                    if ("其他".equals(item.getPickerViewText())) {
                        bodyPartDialog.dismiss();
                        BaseDialog mOtherBaseDialog = new BaseDialog(mContext) {

                            @Override
                            public int getLayoutResId() {
                                return R.layout.dialog_other;
                            }
                        };
                        EditText mContent = mOtherBaseDialog.findViewById(R.id.edit_content);

                        mOtherBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(v12 -> {

                            if (CheckUtil.isEmpty(mContent.getText().toString())) {
                                ToastUitl.showShort(mContext, "请输入内容");
                                return;
                            }
                            mOtherBaseDialog.dismiss();
                            DisplayAdapter.this.getAllData().get(selectPos).setTitle(mContent.getText().toString());
                            DisplayAdapter.this.notifyItemChanged(selectPos);
                        });
                        mOtherBaseDialog.show();
                    } else {
                        // Any other part is added to the row's selectList unless a part with the
                        // same id is already there, and then the tag list is refilled from
                        // selectList. A duplicate shows a toast instead.
                        List<CategoryListModel.ListBean> selectedBodyParts = DisplayAdapter.this.getAllData().get(selectPos).getSelectList();
                        if (CheckUtil.isListNotEmpty(selectedBodyParts)) {
                            boolean isEquals = false;
                            for (CategoryListModel.ListBean bean :
                                    selectedBodyParts) {
                                if (bean.getId() == item.getId()) {
                                    isEquals = true;
                                }
                            }
                            if (!isEquals) {
                                DisplayAdapter.this.getAllData().get(selectPos).getSelectList().add(item);
                                tagDialogAdapter.getDatas().clear();
                                tagDialogAdapter.addAllData(DisplayAdapter.this.getAllData().get(selectPos).getSelectList());
                            } else {
                                ToastUitl.showShort(context, "不能重复添加");
                            }

                        } else {
                            DisplayAdapter.this.getAllData().get(selectPos).getSelectList().add(item);
                            tagDialogAdapter.getDatas().clear();
                            tagDialogAdapter.addAllData(DisplayAdapter.this.getAllData().get(selectPos).getSelectList());
                        }
                    }
                });
            }
        };
        RecyclerView mRecyclerView = bodyPartDialog.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(bodyPartAdapter);


        RecyclerView mRecyclerViewTag = bodyPartDialog.findViewById(R.id.recycler_view_tag);
        // Tags flow in rows and wrap, and vertical scrolling is turned off so the tag list does
        // not scroll on its own inside the dialog.
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerViewTag.setLayoutManager(mFlexboxLayoutManager);
        mRecyclerViewTag.setAdapter(tagDialogAdapter);


        bodyPartDialog.findViewById(R.id.txt_affirm).setOnClickListener(v -> {

            String name = "";

            // Joins the chosen names with commas and then drops the trailing one: Knee and Hip
            // give "Knee,Hip,", stored as "Knee,Hip". With nothing chosen, a toast is shown and
            // the dialog stays open.
            if (CheckUtil.isListNotEmpty(getAllData().get(selectPos).getSelectList())) {

                for (CategoryListModel.ListBean bean :
                        getAllData().get(selectPos).getSelectList()) {
                    name += (bean.getName() + ",");
                }
            }

            if (CheckUtil.isEmpty(name)) {
                ToastUitl.showShort(getContext(), "请选择人体结构");
                return;
            }
            bodyPartDialog.dismiss();
            getAllData().get(selectPos).setTitle(name.substring(0, name.length() - 1));
            // Only this row is rebound, so its select text shows the new title.
            notifyItemChanged(selectPos);

        });

        bodyPartDialog.setGravity(Gravity.BOTTOM);
    }

    /**
     * Loads category items for the given filter map. On success, it replaces the dialog's part
     * list, records the type and shows the dialog. The loading dialog is dismissed on both
     * outcomes, on the UI thread.
     */
    void requestData(Map<String, Object> data, String type) {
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
            public void onDataLoaded(final CategoryListModel r) {
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        dismissLoadingDialog();
                        bodyPartAdapter.clearData();
                        bodyPartAdapter.addAllData(r.getList());
                        lastRequestedType = type;
                        bodyPartDialog.show();
                    }
                });

            }
        });
    }

    private String lastRequestedType = "";
    /**
     * Shows and hides the progress dialog around requestData. The field is public and not final,
     * so a caller can replace it.
     */
    public LoadingDialogInter mLoadingDialogInter = new LoadingDialogInterImpl();

    public void showLoadingDialog() {
        mLoadingDialogInter.showLoadingDialog(getContext());
    }

    public void dismissLoadingDialog() {
        mLoadingDialogInter.dismissLoadingDialog();
    }

}
