/*
 * Shows a three-level work library: a horizontal row of top categories, a vertical list of
 * subcategories under the selected one, and a list of items under the selected subcategory, with
 * four tabs that choose which library pid (actionId) is requested. The launch type picks the
 * starting tab and what the title bar's right button does: start a class, open prescription
 * editing, or return the checked items as a result. Requests go through the presenter, and its
 * success callbacks refill the adapters from the level that changed downward. Delete and rename
 * dialogs also go through the presenter, and their callbacks reload. On the course and
 * prescription tabs (actionId 60 or 62), item checks are single-choice and tracked by position in
 * map and checkedPosition; on the other tabs each item's own check flag is toggled freely.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.app.ActivityLifecycleManage;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SecondWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.ThreeWorkWarehouseListModel;
import net.qiujuer.italker.factory.presenter.work.SportsLibraryContract;
import net.qiujuer.italker.factory.presenter.work.SportsLibraryPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class SportsLibraryActivity extends PresenteActivity<SportsLibraryContract.Presenter>
        implements SportsLibraryContract.View {

    /**
     * Intent extra keys shared by the show overloads and initArgs.
     */
    private static final String TYPE = "TYPE";
    private static final String MODE = "MODE";
    private static final String FID = "FID";
    private static final String USER_ID = "USER_ID";
    private static final String USER_NAME = "";
    private static final String USER_HEAD = "USER_HEAD";
    private static final String USER_SEX = "USER_SEX";

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_view_two)
    RecyclerView mRecyclerTwo;
    @BindView(R.id.recycler_view_three)
    RecyclerView mRecyclerThree;
    @BindView(R.id.txt_sports)
    TextView mSports;
    @BindView(R.id.txt_course_library)
    TextView mCourseLibrary;
    @BindView(R.id.txt_sports_medicine)
    TextView mSportsMedicine;
    @BindView(R.id.txt_motion_prescription)
    TextView mMotionPrescription;

    /**
     * One adapter per level: top categories, level-three items and level-two subcategories; the
     * success callbacks replace their data and the row click handlers read it back.
     */
    CommonAdapter<SportsLibraryModel.ListBean> mAdapterOne;
    CommonAdapter<SportsLibraryModel.List3Bean> mAdapterThree;
    CommonAdapter<SportsLibraryModel.List2Bean> mAdapterTwo;

    private String mode;
    private int type;

    /**
     * True only while convert sets the checkbox state for a row being bound, so the checkbox
     * listener skips notifyDataSetChanged; RecyclerView rejects that call while it is computing a
     * layout.
     */
    private boolean onBind;
    /**
     * Maps a checked level-three position to true in the single-choice tabs; a new check clears it
     * first, so it holds at most one key. Positions refer to the current list, so every reload
     * clears it.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Position of the checked level-three row in the single-choice tabs, or -1 when none is
     * checked; the type 4 confirm button refuses to continue at -1.
     */
    private int checkedPosition = -1;

    /**
     * Library pid sent by requestData and also the switch for tab behaviour: 29, 60, 61 and 62 go
     * with tabs 1 to 4 in the click handlers.
     */
    int actionId = 29;
    private String userId = "";
    private String fid = "";
    private String userName;
    private String userHead;
    /**
     * Id of the selected level-two row, kept so a rename can reload level three under the same
     * parent.
     */
    private String twoPid = "";
    private String keyword = "";
    private String userSex;
    /**
     * Sent as the delete request's type by showDelete, so each delete button must set it before
     * opening the dialog: "1" for level one and two rows, "2" for level three rows.
     */
    private String deleteType = "2";

    private int oneIndex = 0;
    private int twoIndex = 0;
    private int threeIndex = 0;

    /**
     * Starts the screen with only a launch type; mode and fid stay unset.
     */
    public static void show(Context context, int type) {
        Intent intent = new Intent(context, SportsLibraryActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Adds a mode, which a course-tab item click later normalizes to "1" or "2".
     */
    public static void show(Context context, int type, String mode) {
        Intent intent = new Intent(context, SportsLibraryActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(MODE, mode);
        context.startActivity(intent);
    }

    /**
     * Full launch for the prescription flow: fid and the user fields travel on to
     * EditExercisePrescriptionActivity when a prescription is confirmed.
     */
    public static void show(Context context, int type, String mode, String id, String userId, String userHead, String userName, String userSex) {
        Intent intent = new Intent(context, SportsLibraryActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(MODE, mode);
        intent.putExtra(FID, id);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Values come from getIntent(), read only when the bundle is present.
        if (bundle != null) {
            type = getIntent().getIntExtra(TYPE, 0);
            mode = getIntent().getStringExtra(MODE);
            fid = getIntent().getStringExtra(FID);
            // User fields are copied only when a user id was passed; otherwise userId stays "" and
            // the prescription confirm takes the shorter EditExercisePrescriptionActivity.show
            // overload.
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(USER_ID))) {
                userId = getIntent().getStringExtra(USER_ID);
                userName = getIntent().getStringExtra(USER_NAME);
                userHead = getIntent().getStringExtra(USER_HEAD);
                userSex = getIntent().getStringExtra(USER_SEX);
            }

        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.gongzuoku);
        // Level-one rows: tapping a name makes it the single highlighted category and loads its
        // subcategories.
        mAdapterOne = new CommonAdapter<SportsLibraryModel.ListBean>(this, R.layout.item_sports_library_one) {
            @Override
            protected void convert(ViewHolder mHolder, final SportsLibraryModel.ListBean item, final int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                TextView mName = mHolder.getView(R.id.txt_name);
                LinearLayout mLay = mHolder.getView(R.id.lay_name);
                mLay.setBackgroundResource(item.isCheck() ? R.color.theme_color : R.color.custom_text_bg_color);
                mName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag before setting the tapped one keeps exactly one top
                        // row highlighted.
                        for (SportsLibraryModel.ListBean data : mAdapterOne.getDatas()) {
                            data.setCheck(false);
                        }
                        item.setCheck(true);
                        mAdapterOne.notifyDataSetChanged();
                        Map<String, Object> map = new HashMap<>();
                        map.put("pid", item.getId());
                        LogUtil.getInstance().e(map.toString());
                        // The reply lands in getListTwoSuccess, which rebuilds both level two and
                        // level three.
                        mPresenter.getListTwo(map);
                        oneIndex = position;
                    }
                });
                // Deleting a top category asks for confirmation; only id and deleteType reach the
                // request.
                mHolder.getView(R.id.im_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteType = "1";
                        oneIndex = position;
                        showDelete(String.valueOf(item.getId()), "1",position);
                    }
                });
            }
        };
        // Categories scroll sideways in one row.
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRecycler.setAdapter(mAdapterOne);

        // Level-two rows: highlight, text colour and minus icon follow the check flag, and tapping
        // a row loads its items.
        mAdapterTwo = new CommonAdapter<SportsLibraryModel.List2Bean>(this, R.layout.item_sports_library_two) {
            @Override
            protected void convert(ViewHolder mHolder, final SportsLibraryModel.List2Bean item, final int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                TextView mName = mHolder.getView(R.id.txt_name);
                LinearLayout mLay = mHolder.getView(R.id.lay_name);
                ImageView delete = mHolder.getView(R.id.im_reduce);

                mLay.setBackgroundResource(item.isCheck() ? R.color.theme_color : R.color.white);
                delete.setBackgroundResource(item.isCheck() ? R.mipmap.wode_jian : R.mipmap.jiluxiaoshouweihu_jian);
                mName.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (SportsLibraryModel.List2Bean data : mAdapterTwo.getDatas()) {
                            data.setCheck(false);
                        }
                        item.setCheck(true);
                        mAdapterTwo.notifyDataSetChanged();
                        // Remembered so updateWorkwarehouseNameSuccess can reload the same level
                        // three.
                        twoPid = String.valueOf(item.getId());
                        Map<String, Object> map = new HashMap<>();
                        map.put("pid", item.getId());
                        LogUtil.getInstance().e(map.toString());
                        LogUtil.getInstance().e(twoPid);

                        mPresenter.getListThree(map);
                    }
                });
                // Level-two deletes use the same type "1" as level one.
                mHolder.getView(R.id.im_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteType = "1";
                        showDelete(String.valueOf(item.getId()), "2",position);
                    }
                });
            }
        };
        mRecyclerTwo.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerTwo.setAdapter(mAdapterTwo);

        // Level-three rows: checkbox selection, a name tap that opens a screen chosen by the
        // active tab, and rename and delete buttons.
        mAdapterThree = new CommonAdapter<SportsLibraryModel.List3Bean>(this, R.layout.item_sports_library_three) {
            @Override
            protected void convert(ViewHolder mHolder, final SportsLibraryModel.List3Bean item, final int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                CheckBox mBox = mHolder.getView(R.id.checkbox);
                mBox.setVisibility(View.VISIBLE);
                // The listener is attached before the bind-time setChecked below, so that call
                // reaches this row's listener rather than one left on a recycled view. Example in
                // tab 60: row 1 checked, then row 3 checked gives map {3=true} and checkedPosition
                // 3, and the notify rebinds row 1, whose box is unchecked because map no longer
                // holds 1.
                mBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (actionId == 62 || actionId == 60) {
                            if (isChecked) {
                                //选中，添加到Map中
                                map.clear();
                                map.put(position, true);
                                checkedPosition = position;
                            } else {
                                map.remove(position);
                                // Unchecking the last entry returns to "nothing chosen" so confirm
                                // shows its prompt again.
                                if (map.size() == 0) {
                                    checkedPosition = -1;
                                }

                            }
                            if (!onBind) {
                                notifyDataSetChanged();
                            }

                        } else {
                            // Multi-choice tabs keep the choice on the item itself, and the
                            // confirm buttons read it from there.
                            item.setCheck(isChecked);
                        }

                    }
                });
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.getInstance().e("'actionId'" + actionId);
                        // Destination by tab: 29 discussion, 60 course editing, 61 sports
                        // medicine, and anything else, in practice 62, the prescription demo.
                        if (actionId == 29) {
                            SportsLibraryDiscussionActivity.show(SportsLibraryActivity.this,
                                    String.valueOf(item.getWork_warehouse_id()));
                        } else if (actionId == 60) {
                            // Any mode other than "2", including null, becomes "1"; for example a
                            // launch through show(context, 2) passes "1".
                            mode = "2".equals(mode) ? "2" : "1";
                            LogUtil.getInstance().e(item.getName());
                            AddCourseLibraryActivity.show(SportsLibraryActivity.this,
                                    String.valueOf(item.getWork_warehouse_id()), item.getName(), mode);
                        } else if (actionId == 61) {
                            SportsMedicineActivity.show(SportsLibraryActivity.this, String.valueOf(item.getWork_warehouse_id()));
                        } else {
                            ExercisePrescriptionDemoActivity.show(SportsLibraryActivity.this, String.valueOf(item.getWork_warehouse_id()));
                        }
                    }
                });
                mHolder.getView(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the rename dialog prefilled with the current name.
                        showEdit(String.valueOf(item.getWork_warehouse_id()), item.getName());
                    }
                });
                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteType = "2";
                        threeIndex = position;
                        // deleteType "2" marks a level-three delete; the list reloads in full
                        // after success.
                        showDelete(String.valueOf(item.getWork_warehouse_id()), "3",position);
                    }
                });
                // In single-choice tabs the box and the item flag both come from map by position,
                // overwriting any flag set by a callback, so the confirm loops that read isCheck
                // see the same one row.
                if (actionId == 62 || actionId == 60) {
                    onBind = true;
                    if (map != null && map.containsKey(position)) {
                        item.setCheck(true);
                        mBox.setChecked(true);
                    } else {
                        item.setCheck(false);
                        mBox.setChecked(false);
                    }
                    onBind = false;
                } else {
                    // Other tabs redraw the stored flag; the listener then writes back the same
                    // value.
                    mBox.setChecked(item.isCheck());
                }

            }
        };
        mRecyclerThree.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerThree.setAdapter(mAdapterThree);
        // StateRefresh must run first because it sets actionId, which requestData sends as pid.
        StateRefresh();
        requestData();
    }

    /**
     * Turns the launch type into a starting tab (actionId plus highlight) and wires the title
     * bar's right button. Types other than 1, 2, 3, 4, 100 and 200 keep actionId 29 and leave all
     * four tabs in theme style. The button listener is set once here; tab clicks only show or hide
     * it.
     */
    private void StateRefresh() {
        if (type == 3) {
            actionId = 61;
            setTextColorAndBackgroundColor(3);
        } else if (type == 2) {
            actionId = 60;
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText("点击上课");
            setTextColorAndBackgroundColor(2);
            mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects checked items and starts a class with the first one, then closes
                    // this screen.
                    List<SportsLibraryModel.List3Bean> list = new ArrayList<>();
                    if (CheckUtil.isListNotEmpty(mAdapterThree.getAllData())) {
                        for (SportsLibraryModel.List3Bean item : mAdapterThree.getAllData()) {
                            if (item.isCheck()) {
                                list.add(item);
                            }
                        }
                    }
                    if (CheckUtil.isListEmpty(list)) {
                        ToastUitl.showShort(SportsLibraryActivity.this, "你还没有选择课程");
                        return;
                    }
                    InClassActivity.show(SportsLibraryActivity.this, String.valueOf(list.get(0).getWork_warehouse_id()), list.get(0).getName());
                    finish();

                }
            });
        } else if (type == 4) {
            actionId = 62;
            setTextColorAndBackgroundColor(4);
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText("确定");
            mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A prescription must be checked first; the loop then opens the editor for the
                    // checked item, passing user details only when a user id came in at launch.
                    if (checkedPosition == -1) {
                        ToastUitl.showShort(SportsLibraryActivity.this, "请选择运动处方");
                        return;
                    }
                    for (SportsLibraryModel.List3Bean item : mAdapterThree.getAllData()) {
                        if (item.isCheck()) {
                            if (CheckUtil.isNotEmpty(userId)) {
                                EditExercisePrescriptionActivity.show(SportsLibraryActivity.this, fid, userId,
                                        userHead, userName, userSex, item.getName(), String.valueOf(item.getWork_warehouse_id()),
                                        item.isCheck());
                            } else {
                                EditExercisePrescriptionActivity.show(SportsLibraryActivity.this,
                                        fid, item.getName(), String.valueOf(item.getWork_warehouse_id()), item.isCheck());

                            }
                            // Asks ActivityLifecycleManage to finish
                            // EditExercisePrescriptionActivity, then closes this screen.
                            ActivityLifecycleManage.getInstance().finishActivity(
                                    EditExercisePrescriptionActivity.class);
                            finish();

                        }
                    }
                }
            });

        } else if (type == 200) {
            // Opens on the course tab in single-choice mode but, instead of starting a class,
            // returns the checked items to the caller.
            actionId = 60;
            setTextColorAndBackgroundColor(2);
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText("确定");
            mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<SportsLibraryModel.List3Bean> list = new ArrayList<>();
                    if (CheckUtil.isListNotEmpty(mAdapterThree.getAllData())) {
                        for (SportsLibraryModel.List3Bean item : mAdapterThree.getAllData()) {
                            if (item.isCheck()) {
                                list.add(item);
                            }
                        }
                    }
                    if (CheckUtil.isListEmpty(list)) {
                        ToastUitl.showShort(SportsLibraryActivity.this, "你还没有选择课程");
                        return;
                    }
                    LogUtil.getInstance().e("1" + list.size());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Caller receives the checked items under "list" with result_type 2 and
                    // RESULT_OK.
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
                    bundle.putInt("result_type", 2);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else if (type == 100) {
            // Same result-returning confirm as type 200, but on actionId 29 with multi-choice
            // checks and no tab highlight set here.
            actionId = 29;
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText("确定");
            mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<SportsLibraryModel.List3Bean> list = new ArrayList<>();
                    if (CheckUtil.isListNotEmpty(mAdapterThree.getAllData())) {
                        for (SportsLibraryModel.List3Bean item : mAdapterThree.getAllData()) {
                            if (item.isCheck()) {
                                list.add(item);
                            }
                        }
                    }
                    if (CheckUtil.isListEmpty(list)) {
                        ToastUitl.showShort(SportsLibraryActivity.this, "你还没有选择课程");
                        return;
                    }
                    LogUtil.getInstance().e("1" + list.size());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
                    bundle.putInt("result_type", 2);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else if (type == 1) {
            actionId = 29;
            setTextColorAndBackgroundColor(1);
        }
    }

    /**
     * Confirmation dialog for deletes: confirm sends work_warehouse_id and the current deleteType,
     * and deleteSportsLibrarySuccess then reloads everything from the first rows.
     */
    void showDelete(final String id, final String type,final int index) {
        BaseDialog mDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        mDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("work_warehouse_id", id);
                map.put("type", deleteType);
                LogUtil.getInstance().e(map.toString());
                mPresenter.deleteSportsLibrary(map);
            }
        });
        mDialog.show();
    }

    /**
     * Rename dialog: empty input shows a prompt and keeps the dialog open; otherwise the new name
     * goes out as tool_name and success reloads level three under twoPid.
     */
    void showEdit(final String id, final String name) {
        BaseDialog mEditDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_edit_sport_name;
            }
        };

        EditText mEditText = (EditText) mEditDialog.findViewById(R.id.edit_content);
        mEditText.setText(name);
        mEditDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mEditText.getText().toString();
                if (CheckUtil.isEmpty(s)) {
                    ToastUitl.showShort(SportsLibraryActivity.this, "请输入动作名称");
                    return;
                }
                mEditDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("work_warehouse_id", id);
                map.put("tool_name", s);
                LogUtil.getInstance().e(map.toString());
                mPresenter.updateWorkwarehouseName(map);

            }
        });
        mEditDialog.show();
    }

    /**
     * Full reload for the current tab, answered by getSportsLibrarySuccess, which resets all three
     * lists.
     */
    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pid", actionId);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getSportsLibrary(map);
    }

    @OnClick(R.id.tv_add_pro_sup)
    void onAddWorkClick() {
        // Adding a work passes the current tab's pid as a string.
        ProductionLibraryActivity.show(this, String.valueOf(actionId));
    }

    @OnClick(R.id.tv_add_pro)
    void onSearchClick() {
        SportsLibrarySearchActivity.show(this);
    }

    /**
     * Tab number 1 to 4 gets the white background with font colour and the rest get theme
     * background with white text; a number outside 1 to 4 leaves all four in theme style.
     */
    void setTextColorAndBackgroundColor(int type) {
        mSports.setTextColor(getResources().getColor(type == 1 ? R.color.font_color : R.color.white));
        mSports.setBackgroundResource(type == 1 ? R.drawable.sel_btn_bg_white_8 : R.drawable.sel_btn_bg_theme_8);

        mCourseLibrary.setTextColor(getResources().getColor(type == 2 ? R.color.font_color : R.color.white));
        mCourseLibrary.setBackgroundResource(type == 2 ? R.drawable.sel_btn_bg_white_8 : R.drawable.sel_btn_bg_theme_8);

        mSportsMedicine.setTextColor(getResources().getColor(type == 3 ? R.color.font_color : R.color.white));
        mSportsMedicine.setBackgroundResource(type == 3 ? R.drawable.sel_btn_bg_white_8 : R.drawable.sel_btn_bg_theme_8);

        mMotionPrescription.setTextColor(getResources().getColor(type == 4 ? R.color.font_color : R.color.white));
        mMotionPrescription.setBackgroundResource(type == 4 ? R.drawable.sel_btn_bg_white_8 : R.drawable.sel_btn_bg_theme_8);
    }

    @OnClick(R.id.txt_sports)
    void onSportsClick() {
        actionId = 29;
        setTextColorAndBackgroundColor(1);
        // The right button shows here only for type 100, whose confirm handler is the one wired in
        // StateRefresh.
        mRightText.setVisibility(type == 100 ? View.VISIBLE : View.GONE);
        requestData();
    }

    @OnClick(R.id.txt_course_library)
    void onCourseLibraryClick() {
        actionId = 60;
        setTextColorAndBackgroundColor(2);
        // Type 200 also lands on this tab, so its confirm button shows again after switching back
        // here.
        mRightText.setVisibility(type == 2 || type == 200 ? View.VISIBLE : View.GONE);
        requestData();
    }

    @OnClick(R.id.txt_sports_medicine)
    void onSportsMedicineClick() {
        actionId = 61;
        setTextColorAndBackgroundColor(3);
        // Type 3 never gets a right button handler in StateRefresh, so this only shows the
        // button's last set state.
        mRightText.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        requestData();
    }

    @OnClick(R.id.txt_motion_prescription)
    void onMotionPrescriptionClick() {
        actionId = 62;
        setTextColorAndBackgroundColor(4);
        // Only type 4 has the prescription confirm wired.
        mRightText.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        requestData();
    }

    @Override
    protected SportsLibraryContract.Presenter initPresenter() {
        return new SportsLibraryPresenter(this);
    }

    /**
     * Rebuilds all three levels from one reply: the first category and first subcategory are
     * marked selected, twoPid follows the first subcategory, and no item is pre-checked.
     */
    @Override
    public void getSportsLibrarySuccess(SportsLibraryModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(model));
        mAdapterOne.clearData();
        mAdapterTwo.clearData();
        mAdapterThree.clearData();
        // Clearing map and checkedPosition drops a selection whose position pointed into the old
        // list.
        map.clear();
        checkedPosition = -1;
        if (CheckUtil.isListNotEmpty(model.getList())) {
            model.getList().get(0).setCheck(true);
            mAdapterOne.addAllData(model.getList());
        }
        if (CheckUtil.isListNotEmpty(model.getList2())) {
            model.getList2().get(0).setCheck(true);
            twoPid = String.valueOf(model.getList2().get(0).getId());
            mAdapterTwo.addAllData(model.getList2());
        }
        if (CheckUtil.isListNotEmpty(model.getList3())) {
            mAdapterThree.addAllData(model.getList3());
        }
    }

    /**
     * Reply to a category tap: subcategories and their items replace levels two and three, with
     * the first of each marked. In tabs 60 and 62, binding resets the item flag from the empty
     * map, so the first item shows checked only on the other tabs.
     */
    @Override
    public void getListTwoSuccess(SecondWorkWarehouseListModel model) {
        dismissLoadingDialog();
        mAdapterTwo.clearData();
        mAdapterThree.clearData();
        map.clear();
        checkedPosition = -1;

        if (CheckUtil.isListNotEmpty(model.getList())) {
            model.getList().get(0).setCheck(true);
            twoPid = String.valueOf(model.getList().get(0).getId());
            mAdapterTwo.addAllData(model.getList());
        }
        if (CheckUtil.isListNotEmpty(model.getSub())) {
            model.getSub().get(0).setCheck(true);
            mAdapterThree.addAllData(model.getSub());
        }
    }


    /**
     * Reply to a subcategory tap or a rename: only the item list is replaced, with no pre-checked
     * row.
     */
    @Override
    public void getListThreeSuccess(ThreeWorkWarehouseListModel model) {
        dismissLoadingDialog();
        mAdapterThree.clearData();
        map.clear();
        checkedPosition = -1;
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mAdapterThree.addAllData(model.getList());
        }
    }

    /**
     * Full reload after a delete, so the selection returns to the first category and subcategory.
     */
    @Override
    public void deleteSportsLibrarySuccess(BaseModel model) {
        dismissLoadingDialog();
        requestData();
    }

    /**
     * Reloads items under twoPid; if no subcategory was ever selected, pid is sent as "".
     */
    @Override
    public void updateWorkwarehouseNameSuccess(BaseModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(twoPid + "twoPid");
        Map<String, Object> map = new HashMap<>();
        map.put("pid", twoPid);
        LogUtil.getInstance().e(map.toString());

        mPresenter.getListThree(map);
    }


    /**
     * Layout providing the three lists, the four tab views and the add and search buttons bound
     * above.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sports_library;
    }

}
