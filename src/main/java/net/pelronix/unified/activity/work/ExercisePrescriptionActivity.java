/*
 * Shows a list of prescription data for a member and lets the user change the member, pick a
 * cycle, and add or preview images and videos inside list items. initWidget builds the adapter and
 * calls requestData, which sends pid, user_id and cycle_id to the presenter. getToolSuccess then
 * refills the list and the coach line. Title clicks set type, and a dialog option combines it into
 * cycleId before reloading with pid "28". An image tile click stores the tapped item list and its
 * adapter in mPhotoList and mImageAdapter, and onActivityResult updates them after the picker
 * returns and the upload succeeds, so a tile click must come before that result.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.adapter.DisplayAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.BottomMenu;
import net.pelronix.unified.util.GlideEngine;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.ExercisePrescriptionContract;
import net.qiujuer.italker.factory.presenter.work.ExercisePrescriptionPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class ExercisePrescriptionActivity extends PresenteActivity<ExercisePrescriptionContract.Presenter> implements ExercisePrescriptionContract.View {

    /**
     * Intent extra keys shared by both show overloads and initArgs; each value only survives the
     * trip if the same key is used on both sides.
     */
    private static final String ID = "ID";
    private static final String USER_ID = "USER_ID";
    private static final String USER_SEX = "USER_SEX";
    private static final String USER_HEAD = "USER_HEAD";
    private static final String USER_NAME = "";

    /**
     * Opens the screen with only a list id, so userId stays empty: initWidget skips the member
     * header and requests go out with an empty user_id.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ExercisePrescriptionActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a given member; initArgs keeps these member extras only when userId is
     * non-empty.
     */
    public static void show(Context context, String id, String userId, String userHead, String userName, String sex) {
        Intent intent = new Intent(context, ExercisePrescriptionActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, sex);
        context.startActivity(intent);
    }

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;

    @BindView(R.id.txt_name)
    TextView mName;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.lay_coach)
    LinearLayout mLayCoach;

    @BindView(R.id.txt_coach_txt)
    TextView mCoachTxt;

    @BindView(R.id.im_portrait_coach)
    PortraitView mPortraitCoach;

    /**
     * Outer list adapter; its image click callback hands the tapped inner media adapter and its
     * items to this activity.
     */
    DisplayAdapter mAdapter;

    private String id;

    /**
     * Empty string rather than null so it can go straight into the request map and be tested with
     * CheckUtil.isNotEmpty; empty means no member has been chosen yet.
     */
    private String userId = "";

    private String userName;

    private String userSex;

    private String userHead;

    /**
     * Stays empty until a cycle is picked in showDialog; it is sent with every request and is not
     * reset when the member changes.
     */
    private String cycleId = "";

    /**
     * Records which title, 1 to 4, opened the cycle dialog; the dialog options read it to choose
     * the cycle id.
     */
    private int type = 1;


    /**
     * Inner adapter and item list from the most recent image click; onActivityResult writes
     * uploaded media into them, so they are null until a tile has been tapped.
     */
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;

    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Extras are read from the activity intent, not from bundle; bundle only decides whether
        // they are read at all. Member fields are taken only when a non-empty user id was passed,
        // so the id-only overload leaves them at their defaults.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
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
    protected int getContentLayoutId() {
        return R.layout.activity_exercise_prescription;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yundongchufang);
        // The member header is filled only when a member came in with the intent; otherwise it
        // keeps its layout defaults until one is picked.
        if (CheckUtil.isNotEmpty(userId)) {
            mPortrait.setup(Glide.with(this), Constant.imgUrl(userHead));
            mName.setText(userName);
        }
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> datas, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String pid) {
                mPhotoList = datas;
                mImageAdapter = adapter;
                // "123" marks the add-media tile
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                    // Only the add tile is present, so the user first chooses the media kind
                    // through BottomMenu. The window is dimmed to half alpha while the menu shows,
                    // and the dismiss listener restores full alpha.
                    if (mPhotoList.size() == 0) {
                        BottomMenu bottomMenu = new BottomMenu(ExercisePrescriptionActivity.this);
                        bottomMenu.showPopupWindow(mRecycler);
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 0.5f;
                        getWindow().setAttributes(lp);
                        bottomMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1f;
                                getWindow().setAttributes(lp);
                            }
                        });
                    } else {

                        // The media kind follows the first existing item: if its value contains
                        // ".mp4" the picker opens for videos, otherwise for images. The cap is 6
                        // minus the adapter's current size, and that size includes the add tile:
                        // two images plus the tile give size 3, which allows 3 more.
                        if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                            PictureSelector.create(ExercisePrescriptionActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            PictureSelector.create(ExercisePrescriptionActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }
                } else {
                    //不是点的添加，直接预览
                    if (mImageAdapter.getDataByPosition(pos).getValue().indexOf(".mp4") > -1) {
                        // Videos open in an external player through ACTION_VIEW with a video MIME
                        // type; the catch keeps the screen running when no app can handle the
                        // intent.
                        Uri uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue()));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        //data +类型。
                        intent.setDataAndType(uri, "video/*");
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Images open in the larger viewer with a copy of the list, the tapped
                        // position and the parent id.
                        ShowLargerActivity.show(ExercisePrescriptionActivity.this, new ArrayList<>(datas), pos, pid);
                    }

                }
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // Initial load; it goes through mPresenter, so the presenter must already exist when
        // initWidget runs.
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("user_id", userId);
        map.put("cycle_id", cycleId);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getTool(map);
    }

    @OnClick({R.id.im_portrait, R.id.txt_name})
    void onPortraitClick() {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    @OnClick(R.id.txt_edit)
    void onEditClick() {
        // Forwards the member only when one is set, so the edit screen is opened through the same
        // kind of overload as this screen.
        if (CheckUtil.isNotEmpty(userId)) {
            EditExercisePrescriptionActivity.show(this, id, userId, userHead, userName, userSex);
        } else {
            EditExercisePrescriptionActivity.show(this, id);
        }
    }

    @OnClick(R.id.txt_five_title)
    void onFiveTitleClick() {
        if (CheckUtil.isNotEmpty(userId)) {
            // Opens the plan editor with the fixed id "28" and passes the member along when one is
            // set.
            EditSportsPlanActivity.show(this, "28", userId, userHead, userName, userSex);
        } else {
            EditSportsPlanActivity.show(this, "28");
        }
    }
    @OnClick(R.id.txt_exercise_prescription)
    void onExercisePrescriptionClick() {
    }
    @OnClick(R.id.txt_one_title)
    void onOneTitleClick() {
        // Each title click only records its row in type and then opens the same dialog.
        type = 1;
        showDialog();
    }

    @OnClick(R.id.txt_two_title)
    void onTwoTitleClick() {
        type = 2;
        showDialog();
    }

    @OnClick(R.id.txt_three_title)
    void onThreeTitleClick() {
        type = 3;
        showDialog();
    }

    @OnClick(R.id.txt_four_title)
    void onFourTitleClick() {
        type = 4;
        showDialog();
    }

    /**
     * Sends the same request as requestData but with an explicit pid and leaves id untouched, so a
     * later requestData goes back to using id.
     */
    private void newRequestData(String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", s);
        map.put("user_id", userId);
        map.put("cycle_id", cycleId);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getTool(map);

    }


    /**
     * Builds a new cycle dialog on each call. Each of the four options dismisses it and then picks
     * cycleId from a table indexed by type and option: type 2 with the second option gives "49",
     * and type 4 with the first gives "56". A type outside 1 to 4 leaves cycleId unchanged. Every
     * option then reloads with pid "28".
     */
    void showDialog() {
        BaseDialog mDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_cycle;
            }
        };
        mDialog.findViewById(R.id.txt_one_cycle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (type == 1) {
                    cycleId = "44";
                } else if (type == 2) {
                    cycleId = "48";
                } else if (type == 3) {
                    cycleId = "52";
                } else if (type == 4) {
                    cycleId = "56";
                }
                newRequestData("28");
            }
        });

        mDialog.findViewById(R.id.txt_two_cycle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (type == 1) {
                    cycleId = "45";
                } else if (type == 2) {
                    cycleId = "49";
                } else if (type == 3) {
                    cycleId = "53";
                } else if (type == 4) {
                    cycleId = "57";
                }
                newRequestData("28");
            }
        });
        mDialog.findViewById(R.id.txt_three_cycle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (type == 1) {
                    cycleId = "46";
                } else if (type == 2) {
                    cycleId = "50";
                } else if (type == 3) {
                    cycleId = "54";
                } else if (type == 4) {
                    cycleId = "58";
                }
                newRequestData("28");
            }
        });
        mDialog.findViewById(R.id.txt_four_cycle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (type == 1) {
                    cycleId = "47";
                } else if (type == 2) {
                    cycleId = "51";
                } else if (type == 3) {
                    cycleId = "55";
                } else if (type == 4) {
                    cycleId = "59";
                }
                newRequestData("28");
            }
        });
        mDialog.show();
    }

    @Override
    protected ExercisePrescriptionContract.Presenter initPresenter() {
        return new ExercisePrescriptionPresenter(this);
    }

    /**
     * Closes the loading dialog and shows the coach line, with the name and the formatted create
     * time, only when a coach name is present; otherwise the line is hidden.
     */
    @Override
    public void getToolSuccess(GetToolModel toolModel) {
        dismissLoadingDialog();
        mAdapter.setUpdate(false);
        LogUtil.getInstance().e(new Gson().toJson(toolModel));
        if (CheckUtil.isNotEmpty(toolModel.getCoach_name())) {
            mLayCoach.setVisibility(View.VISIBLE);
            mCoachTxt.setText(String.format("%s于%s提供", toolModel.getCoach_name(), DateUtil.timeStampDate(toolModel.getCreate_time())));
            mPortraitCoach.setup(Glide.with(this), Constant.imgUrl(toolModel.getCoach_head()));
        } else {
            mLayCoach.setVisibility(View.GONE);
        }
        // Clearing before adding means a reload after a member or cycle change never keeps rows
        // from the previous response; an empty or missing sub list leaves the list empty.
        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(toolModel.getSub())) {
            LogUtil.getInstance().e(new Gson().toJson(toolModel.getSub()));
            mAdapter.addAllData(toolModel.getSub());
        }
    }

    @Override
    public void exercisePrescriptionSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker or member selection leaves every
        // field as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    showLoading();
                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                    // After a successful upload, the trailing add tile is replaced by an item with
                    // the new url, and the adapter's items are copied back into mPhotoList. The
                    // add tile is appended again while the adapter holds fewer than 5 items: three
                    // images give size 3, so the tile returns, while five images leave no tile.
                    UploadImageHelp.uploadImageList(mSelectList, new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(ExercisePrescriptionActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel model) {
                            hideDialogLoading();
                            LogUtil.getInstance().e("成功" + model.getUrl());
                            // Assumes the last adapter item is the add tile that the image click
                            // opened the picker from.
                            mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(model.getUrl()));
                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            if (mImageAdapter.getDatas().size() < 5) {
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                            }
                        }
                    });

                }
            } else if (requestCode == 10000) {
                // result_type 2 means a member bean was returned; any other value is ignored.
                if (data != null && data.getIntExtra("result_type", 0) == 2) {
                    UserListModel.ListBean mBean = data.getParcelableExtra("bean");
                    userName = mBean.getUser_name();
                    userHead = mBean.getUser_head();
                    userSex = mBean.getSex();
                    userId = mBean.getId();
                    mPortrait.setup(Glide.with(this), Constant.imgUrl(mBean.getUser_head()));
                    mName.setText(mBean.getUser_name());
                    // Switching member also switches the list id to "25" before reloading, while
                    // cycleId keeps its last value.
                    id = "25";
                    requestData();
                }
            } else if (requestCode == 8000) {
                requestData();
            }
        }
    }
}
