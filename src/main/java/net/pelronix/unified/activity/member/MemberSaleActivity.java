/*
 * Shows and edits the sale records of one member: a header with portrait, name, sex, description
 * and customer source, and a list of sale rows, each with three text fields, a customer category
 * and links to the member's report and recharge screens. Each time the screen resumes it asks the
 * presenter for the member's sale data, and getUserSaleSuccess rebuilds the rows, marking as
 * editable those whose coach name equals the logged-in user name. Two bottom dialogs built in
 * initWidget pick the source and a row's category. Their options load on first use through
 * getCategoryList, and the cateType field tells getCategoryListSuccess which dialog the reply
 * belongs to. Saving sends the member id, the chosen source and the rows as JSON, then closes the
 * screen on success.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.work.PreSalesEvaluationActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.model.MemberModel;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserSaleModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.member.MemberSaleContract;
import net.qiujuer.italker.factory.presenter.member.MemberSalePresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * Acts as the View of MemberSaleContract: the presenter from initPresenter reports back through
 * getUserSaleSuccess, userSaleSuccess and getCategoryListSuccess.
 */
public class MemberSaleActivity extends PresenteActivity<MemberSaleContract.Presenter> implements MemberSaleContract.View {

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_info)
    TextView mInfo;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.txt_add)
    TextView mAdd;
    @BindView(R.id.txt_save)
    TextView mSave;

    /**
     * Holds the sale rows; the row watchers and the category dialog change these objects in place,
     * and onSaveClick serialises the same list.
     */
    CommonAdapter<UserSaleModel.UserSaleSubBean> mAdapter;

    /**
     * Source dialog built by initOccupation; it is shown directly once occupationAdapter has
     * options, otherwise only after the category list arrives.
     */
    BaseDialog baseDialog;
    CommonAdapter<CategoryListModel.ListBean> occupationAdapter;

    /**
     * Category options shared by every row; the chosen one is written into the row at
     * selectTypePos.
     */
    CommonAdapter<CategoryListModel.ListBean> typeAdapter;

    BaseDialog typeBaseDialog;
    /**
     * Extra keys written by both show methods and read back in initArgs.
     */
    private static final String ID = "ID";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_HEAD = "USER_HEAD";
    private static final String USER_SEX = "USER_SEX";
    private static final String MODE = "MODE";
    private String id, userName, userHead, userSex;
    /**
     * "1" hides the add and save buttons, giving a read-only view; a missing or empty MODE extra
     * keeps "0".
     */
    private String mode = "0";


    /**
     * Puts no MODE extra, so the screen opens in the editable default.
     */
    public static void show(Context context, String id, String userName, String userHead, String userSex) {
        Intent intent = new Intent(context, MemberSaleActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        context.startActivity(intent);
    }

    /**
     * With mode "1" the screen opens read-only; an empty mode leaves the default in place because
     * initArgs ignores it.
     */
    public static void show(Context context, String id, String userName, String userHead, String userSex, String mode) {
        Intent intent = new Intent(context, MemberSaleActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        intent.putExtra(MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The values come from getIntent(), and the bundle only gates the reads; with a null
        // bundle the four strings stay null and mode stays "0".
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
            userName = getIntent().getStringExtra(USER_NAME);
            userHead = getIntent().getStringExtra(USER_HEAD);
            userSex = getIntent().getStringExtra(USER_SEX);
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(MODE))) {
                mode = getIntent().getStringExtra(MODE);
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.huiyuanxiaoshou);

        // Compared by value, so any mode other than "1" shows both buttons.
        if (mode.equals("1")) {
            mSave.setVisibility(View.GONE);
            mAdd.setVisibility(View.GONE);
        } else {
            mSave.setVisibility(View.VISIBLE);
            mAdd.setVisibility(View.VISIBLE);
        }

        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Fills the header from the extras only when a head URL was passed; getUserSaleSuccess
        // later sets the same views from the server reply. A sex extra of "1" shows male, any
        // other value female.
        if (CheckUtil.isNotEmpty(userHead)) {
            mPortrait.setup(Glide.with(this), userHead);
            mSex.setText("1".equals(userSex) ? "男" : "女");
            mName.setText(userName);
        }


        // Both dialogs and their adapters must exist before any click, since onSelectDateClick and
        // the row category click read occupationAdapter, typeAdapter and the dialogs without null
        // checks.
        initOccupation();
        initType();

        mAdapter = new CommonAdapter<UserSaleModel.UserSaleSubBean>(this, R.layout.item_member_sale) {
            @Override
            protected void convert(final ViewHolder mHolder, final UserSaleModel.UserSaleSubBean item, final int position) {
                mHolder.setText(R.id.txt_type, CheckUtil.isEmpty(item.getUser_cate_name()) ? "客户类别" : item.getUser_cate_name());
                // A row with no coach name was added locally, so it shows a placeholder name and
                // the current time instead of a saved creator and creation time.
                if (CheckUtil.isEmpty(item.getCoach_name())) {
                    mHolder.setText(R.id.txt_name, String.format("销售人员：%s    %s", "姓名", DateUtil.timeStampDateMinute(new Date())));
                } else {
                    mHolder.setText(R.id.txt_name, String.format("销售人员：%s    %s", item.getCoach_name(), item.getCreate_time()));
                }
                final EditText editText = (EditText) mHolder.getView(R.id.txt_transaction_reasons);
                final EditText editText2 = (EditText) mHolder.getView(R.id.txt_solution_path);
                final EditText editText3 = (EditText) mHolder.getView(R.id.txt_explain);

                LogUtil.getInstance().e(String.valueOf(item.isMine()));
                // Only the logged-in user's rows can be typed into; rows of other coaches are
                // shown but locked.
                if (item.isMine()) {
                    editText.setEnabled(true);
                    editText2.setEnabled(true);
                    editText3.setEnabled(true);
                } else {
                    editText.setEnabled(false);
                    editText2.setEnabled(false);
                    editText3.setEnabled(false);

                }
                // A rebound field keeps the watchers of its earlier rows: each writes into the row it shows now.
                editText.setTag(item); editText2.setTag(item); editText3.setTag(item);
                // The tags are set first so that the watchers already on these fields, firing on
                // setText, write each value back into this item rather than into the row the view
                // showed before.
                editText.setText(item.getExplain());
                editText2.setText(item.getSolve());
                editText3.setText(item.getSupplement());

                // Each edit is copied into the row object, so mAdapter's data holds the typed text
                // when onSaveClick serialises it; the target is read through the tag, not the
                // captured item.
                editText.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        ((UserSaleModel.UserSaleSubBean) editText.getTag()).setExplain(editable.toString());
                    }
                });
                editText2.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        ((UserSaleModel.UserSaleSubBean) editText2.getTag()).setSolve(editable.toString());

                    }
                });
                editText3.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        ((UserSaleModel.UserSaleSubBean) editText3.getTag()).setSupplement(editable.toString());

                    }
                });


                mHolder.getView(R.id.txt_evaluation_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A user id of 0 means the row has no linked member, and the click does
                        // nothing.
                        if (item.getUser_id() != 0) {
                            TestEvaluationReportActivity.show(MemberSaleActivity.this, String.valueOf(item.getUser_id()));
                        }

                    }
                });
                mHolder.getView(R.id.txt_recharge).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (item.getUser_id() != 0) {
                            RechargeConsumptionActivity.show(MemberSaleActivity.this, String.valueOf(item.getUser_id()));
                        }

                    }
                });
                mHolder.getView(R.id.im_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // rows without a coach name were just added here and are not saved yet
                        if (CheckUtil.isEmpty(item.getCoach_name()) || item.getCoach_name().equals(Account.getUserName())) {
                            // Removal only changes the adapter's list; the server sees the change
                            // only through the row list sent on the next save.
                            mAdapter.removeData(position);
                        } else {
                            ToastUitl.showShort(MemberSaleActivity.this, "不能删除");

                        }

                    }
                });
                mHolder.getView(R.id.txt_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only editable rows open the picker. selectTypePos records the row for
                        // the later confirm or free-text input; if no options are loaded yet,
                        // cateType 2 routes the reply to typeAdapter and getCategoryListSuccess
                        // opens the dialog.
                        if (item.isMine()) {
                            selectTypePos = position;
                            if (typeAdapter.getDatas().size() > 0) {
                                typeBaseDialog.show();
                            } else {
                                cateType = 2;
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", "CustomerCate");
                                mPresenter.getCategoryList(map);
                            }
                        }

                    }
                });

            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // getUserSaleSuccess clears and rebuilds the list from this reply, so the request runs on
        // each resume, including the return from screens opened here.
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("user_id", id);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getUserSale(map);
    }

    /**
     * Builds a new read-only dialog on each click, listing eight fixed sale steps in white text.
     */
    @OnClick(R.id.txt_sale)
    void onSaleAgreeClick() {

        final BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_member_explain;
            }
        };
        RecyclerView mRecycler = baseDialog.findViewById(R.id.recycler_view);
        final CommonAdapter<MemberModel> adapter = new CommonAdapter<MemberModel>(this, R.layout.item_member_explain) {
            @Override
            protected void convert(ViewHolder mHolder, MemberModel item, int position) {

                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, getResources().getColor(R.color.white));

            }
        };
        adapter.addData(new MemberModel("1.初次见面，调查问卷基础问卷"));
        adapter.addData(new MemberModel("2.身体测试"));
        adapter.addData(new MemberModel("3.体态测试"));
        adapter.addData(new MemberModel("4.体适能测试"));
        adapter.addData(new MemberModel("5.销售前评估，制定运动处方"));
        adapter.addData(new MemberModel("6.制定运动处方"));
        adapter.addData(new MemberModel("7.进行销售预演，演示拒绝客户拒绝的理由"));
        adapter.addData(new MemberModel("8.进行销售"));

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);

        baseDialog.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.show();
    }

    @OnClick(R.id.txt_pre)
    void onSalePreClick() {
        // Passes the same member extras this screen received.
        PreSalesEvaluationActivity.show(this, id, userName, userHead, userSex);
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        // The first click loads the source options and later clicks reuse them; an empty reply
        // leaves the list empty, so the next click loads again.
        if (occupationAdapter.getDatas().size() > 0) {
            baseDialog.show();
        } else {
            cateType = 1;
            Map<String, Object> map = new HashMap<>();
            map.put("type", "ExploitativeCate");
            mPresenter.getCategoryList(map);
        }

    }

    @OnClick(R.id.txt_add)
    void onAddClick() {
        // Appends a blank row at the end of the list.
        mAdapter.addData(new UserSaleModel.UserSaleSubBean(true));
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // Checks the member id and then the source; if either is empty a toast is shown and
        // nothing is sent.
        if (CheckUtil.isEmpty(id)) {
            ToastUitl.showShort(this, "请选择会员");
            return;
        }
        // mDate holds the chosen source name from the source dialog, not a date.
        String date = mDate.getText().toString();
        if (CheckUtil.isEmpty(date)) {
            ToastUitl.showShort(this, "请选择客户来源");
            return;
        }
        ConfigureMemberInformationReqModel reqModel = new ConfigureMemberInformationReqModel();
        reqModel.setId(id);
        reqModel.setSource(CheckUtil.isEmpty(date) ? "" : date);
        reqModel.setSubs(mAdapter.getAllData());

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("source", CheckUtil.isEmpty(date) ? "" : date);
        // The rows go as one JSON string made by Gson, carrying the watcher edits and category
        // picks stored in the row objects.
        map.put("user_sale_sub", new Gson().toJson(mAdapter.getDatas()));

        LogUtil.getInstance().e(String.valueOf(map));
        mPresenter.userSale(map);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_member_sale;
    }

    @Override
    protected MemberSaleContract.Presenter initPresenter() {
        return new MemberSalePresenter(this);
    }

    @Override
    public void getUserSaleSuccess(UserSaleModel model) {
        dismissLoadingDialog();

        // A blank source from the server does not overwrite the current text in mDate.
        if (CheckUtil.isNotEmpty(model.getSource()))
            mDate.setText(model.getSource());
        mDesc.setText(model.getDesc());
        LogUtil.getInstance().e(new Gson().toJson(model));
        // The server's head path goes through Constant.imgUrl, while the intent's head value is
        // passed to setup as it is.
        mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getUser_head()));
        mName.setText(model.getUser_name());
        mInfo.setText(CheckUtil.isEmpty(model.getCheckbox_assessment()) ? "" : model.getCheckbox_assessment());
        // The gender here is numeric, 1 showing male and any other value female, unlike the string
        // test on the extra.
        mSex.setText(model.getGender() == 1 ? "男" : "女");

        // Clears old rows first; with no rows in the reply one blank row is added so the form
        // starts with an entry.
        mAdapter.clearData();
        if (CheckUtil.isListEmpty(model.getUser_sale_sub())) {
            mAdapter.addData(new UserSaleModel.UserSaleSubBean(true));
        } else {
            for (int i = 0; i < model.getUser_sale_sub().size(); i++) {
                // Uses the same test as the delete button: a row is the user's own when its coach
                // name equals Account.getUserName().
                if (model.getUser_sale_sub().get(i).getCoach_name().equals(Account.getUserName())) {
                    model.getUser_sale_sub().get(i).setMine(true);
                } else {
                    model.getUser_sale_sub().get(i).setMine(false);
                }
            }
            mAdapter.addAllData(model.getUser_sale_sub());
        }
    }

    @Override
    public void userSaleSuccess(BaseModel model) {
        // Closes the screen after a successful save; the toast reports that the record was added.
        dismissLoadingDialog();
        ToastUitl.showShort(this, "添加成功");
        finish();
    }

    /**
     * Set just before each getCategoryList call and read when the reply arrives: 1 means source
     * options, 2 means category options. Only the last value set is kept.
     */
    private int cateType = 1;
    /**
     * Index into mAdapter of the row whose category was tapped last.
     */
    int selectTypePos = 0;

    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        dismissLoadingDialog();
        // Any cateType other than 1 goes to the category dialog.
        if (cateType == 1) {
            occupationAdapter.clearData();
            occupationAdapter.addAllData(model.getList());
            if (baseDialog != null) baseDialog.show();
        } else {
            typeAdapter.clearData();
            typeAdapter.addAllData(model.getList());
            typeBaseDialog.show();
        }
    }

    /**
     * Builds the source dialog: a three-column grid of single-choice options, with cancel and
     * confirm buttons.
     */
    void initOccupation() {
        baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.findViewById(R.id.txt_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        // INVISIBLE keeps the space of txt_info in the layout, unlike GONE in the category dialog.
        baseDialog.findViewById(R.id.txt_info).setVisibility(View.INVISIBLE);
        occupationAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, final CategoryListModel.ListBean item, final int position) {
                TextView txtName = (TextView) mHolder.getView(R.id.txt_name);
                txtName.setBackgroundResource(item.isCheck()?R.drawable.sel_btn_bg_theme_8:R.drawable.sel_btn_bg_white_8);
                txtName.setTextColor(getResources().getColor(item.isCheck()?R.color.white:R.color.font_color));

                mHolder.setText(R.id.txt_name, item.getName());

                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Single choice: with A checked, tapping B unchecks all, checks B and
                        // redraws the whole grid; tapping the checked B again unchecks it, leaving
                        // nothing chosen.
                        if (!item.isCheck()) {
                            for (CategoryListModel.ListBean listBean : occupationAdapter.getDatas()) {
                                listBean.setCheck(false);
                            }
                            item.setCheck(true);
                            occupationAdapter.notifyDataSetChanged();
                        } else {
                            item.setCheck(false);
                            occupationAdapter.notifyItemChanged(position);
                        }
                    }
                });

            }
        };
        RecyclerView mRecycler = baseDialog.findViewById(R.id.recycler_view);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.setAdapter(occupationAdapter);
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = "";
                // Keeps the name of the last checked option; the single-choice toggle leaves at
                // most one.
                for (CategoryListModel.ListBean listBean : occupationAdapter.getDatas()) {
                    if (listBean.isCheck()) {
                        name = listBean.getName();
                    }
                }
                // With nothing checked a toast is shown and the dialog stays open.
                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(MemberSaleActivity.this, "请选择来源方式");
                    return;
                } else {
                    mDate.setText(name);
                }

                baseDialog.dismiss();
            }
        });
        baseDialog.setGravity(Gravity.BOTTOM);

    }

    /**
     * Builds the category dialog on the same layout as the source dialog; its confirm writes to
     * the row at selectTypePos.
     */
    void initType() {
        typeBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };
        typeBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeBaseDialog.dismiss();
            }
        });
        typeBaseDialog.findViewById(R.id.txt_info).setVisibility(View.GONE);
        typeAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, final CategoryListModel.ListBean item, final int position) {
                TextView txtName = (TextView) mHolder.getView(R.id.txt_name);
                txtName.setBackgroundResource(item.isCheck()?R.drawable.sel_btn_bg_theme_8:R.drawable.sel_btn_bg_white_8);
                txtName.setTextColor(getResources().getColor(item.isCheck()?R.color.white:R.color.font_color));

                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The option "其他" (other) does not toggle; it closes the grid and opens a
                        // text dialog whose input becomes the row's category with id 0.
                        if ("其他".equals(item.getPickerViewText())) {
                            typeBaseDialog.dismiss();
                            final BaseDialog baseDialog = new BaseDialog(MemberSaleActivity.this) {
                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_other;
                                }
                            };
                            final EditText mContent = baseDialog.findViewById(R.id.edit_content);
                            baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CheckUtil.isEmpty(mContent.getText().toString())) {
                                        ToastUitl.showShort(MemberSaleActivity.this, "请输入内容");
                                        return;
                                    }
                                    baseDialog.dismiss();
                                    // Writes into the row at selectTypePos and redraws only that
                                    // row.
                                    mAdapter.getDataByPosition(selectTypePos).setUser_cate_name(mContent.getText().toString());
                                    mAdapter.getDataByPosition(selectTypePos).setUser_cate_id(0);
                                    mAdapter.notifyItemChanged(selectTypePos);
                                }
                            });
                            baseDialog.show();
                        } else {
                            if (!item.isCheck()) {
                                for (CategoryListModel.ListBean listBean : typeAdapter.getDatas()) {
                                    listBean.setCheck(false);
                                }
                                item.setCheck(true);
                                typeAdapter.notifyDataSetChanged();
                            } else {
                                item.setCheck(false);
                                typeAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });

            }
        };
        RecyclerView recyclerView = typeBaseDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(typeAdapter);

        typeBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = "";
                // This local id shadows the member id field; it carries only the chosen category
                // id, and stays 0 if no option is checked.
                int id = 0;
                for (CategoryListModel.ListBean listBean : typeAdapter.getDatas()) {
                    if (listBean.isCheck()) {
                        name = listBean.getName();
                        id = listBean.getId();
                    }
                }
                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(MemberSaleActivity.this, "请选择客户类型");
                    return;
                } else {
                    // Stores both the name and the id of the chosen category on the row, then
                    // redraws only that row.
                    mAdapter.getDataByPosition(selectTypePos).setUser_cate_name(name);
                    mAdapter.getDataByPosition(selectTypePos).setUser_cate_id(id);
                    mAdapter.notifyItemChanged(selectTypePos);
                }
                typeBaseDialog.dismiss();
            }
        });
        typeBaseDialog.setGravity(Gravity.BOTTOM);

    }

}
