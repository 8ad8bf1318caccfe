/*
 * Screen for adding or changing an exercise prescription: a DisplayAdapter list filled by
 * getToolSuccess, a date picker that sets dateTime, and image and video tiles that can be viewed
 * or added. A tap on a tile reaches the ImageClick callback, which records that tile's list and
 * adapter in mPhotoList and mImageAdapter. A tile whose value is "123" starts adding media, and
 * any other tile is opened for viewing. Media picked in PictureSelector come back to
 * onActivityResult and are uploaded, and each returned URL is put into that same adapter and list,
 * so those fields must have been set by a tap before an upload result arrives.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.adapter.DisplayAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.BottomMenu;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.PickerViewUtil;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.SportListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.EditExercisePrescriptionContract;
import net.qiujuer.italker.factory.presenter.work.EditExercisePrescriptionPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class AddModifyExercisePrescriptionActivity extends PresenteActivity<EditExercisePrescriptionContract.Presenter> implements EditExercisePrescriptionContract.View {
    @BindView(R.id.im_questionnaire_portrait)
    ImageView mQuestionnaireportrait;
    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;
    @BindView(R.id.txt_sport_name)
    TextView mSportName;
    @BindView(R.id.edit_content)
    EditText mContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    /**
     * Created with null data in initWidget; rows arrive only through getToolSuccess.
     */
    DisplayAdapter mAdapter;
    /**
     * Set by the last tile tap and null until then; it holds the media entries without the "123"
     * tile, because onActivityResult copies the adapter's data before adding that tile back.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    private String userId = "";
    /**
     * Date string in yyyy-MM-dd form; it holds today's date until the picker replaces it.
     */
    private String dateTime = "";
    /**
     * Inner adapter of the tapped row, so a later upload result updates the same row that was
     * tapped.
     */
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;

    public static void show(Context context) {
        Intent intent = new Intent(context, AddModifyExercisePrescriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_modify_exercise_prescription;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yundongchufang);
        mQuestionnaireName.setText("常规课·减脂·胸部");
        mQuestionnaireportrait.setImageResource(R.mipmap.shenticeshi_yaling);
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> list, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String tagetId) {
                mPhotoList = list;
                mImageAdapter = adapter;
                // Tiles are told apart by value: "123" marks the add tile, which onActivityResult
                // removes and re-appends at the end.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                    // With no media yet, BottomMenu is shown instead of a gallery, and the window
                    // is dimmed to alpha 0.5 until its dismiss listener restores 1.
                    if (mPhotoList.size() == 0) {
                        final BottomMenu bottomMenu = new BottomMenu(AddModifyExercisePrescriptionActivity.this);
                        bottomMenu.showPopupWindow(mRecycler);
                        //设置窗口背景色
                        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                        layoutParams.alpha = 0.5f;
                        AddModifyExercisePrescriptionActivity.this.getWindow().setAttributes(layoutParams);
                        //添加pop窗口关闭事件
                        bottomMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {
                                //设置窗口背景色
                                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                                layoutParams.alpha = 1f;
                                AddModifyExercisePrescriptionActivity.this.getWindow().setAttributes(layoutParams);

                            }
                        });
                    } else {
                        // Once media exist, the first entry decides the gallery type: a ".mp4" in
                        // its value opens videos only and anything else opens images only, so
                        // later picks match the first item.
                        if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                            // At most 6 minus the adapter's current count may be picked; for
                            // example, two media plus the add tile give a count of 3, so up to 3
                            // more can be chosen.
                            PictureSelector.create(AddModifyExercisePrescriptionActivity.this).openGallery(
                                    PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    // 多选
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            PictureSelector.create(AddModifyExercisePrescriptionActivity.this).openGallery(
                                    PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    // 多选
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }
                } else {
                    if (mImageAdapter.getDataByPosition(pos).getValue().indexOf(".mp4") > -1) {
                        Uri uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue()));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //进入放大
                        ShowLargerActivity.show(AddModifyExercisePrescriptionActivity.this, new ArrayList<>(list), pos, tagetId);
                    }
                }
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(AddModifyExercisePrescriptionActivity.this));
        mRecycler.setAdapter(mAdapter);
        // Today's date is the default, so dateTime holds a value even if the picker is never
        // opened.
        dateTime = DateUtil.date2Strtime(new Date(), "yyyy-MM-dd");
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
    }

    void onSportNameClick() {
    }

    @OnClick(R.id.txt_time)
    void onTimeClick() {
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date replaces dateTime in the same yyyy-MM-dd form; the picker's view
                // argument is not used.
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");

            }

        }).show();
    }

    @Override
    protected EditExercisePrescriptionContract.Presenter initPresenter() {
        return new EditExercisePrescriptionPresenter(this);
    }

    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();
        // Rows are replaced only for a non-empty sub list; an empty or missing one leaves the
        // current rows on screen.
        if (CheckUtil.isListNotEmpty(model.getSub())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getSub());
        }
    }

    @Override
    public void editExercisePrescriptionSuccess(BaseModel model) {
        dismissLoadingDialog();

    }

    @Override
    public void setConfigureMemberInformationSuccess(BaseModel model) {
    }

    @Override
    public void sportListSuccess(SportListModel model) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gallery request opened above is handled; cancels and
        // other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                showLoading();
                // All picked files go to UploadImageHelp in one call; the loading indicator shown
                // here is hidden in either callback.
                UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data),
                        new DataSource.Callback<UploadImageModel>() {
                            @Override
                            public void onDataNotAvailable(String strRes) {
                                hideDialogLoading();
                                // On failure the adapter and mPhotoList are left as they were, and
                                // only a short toast is shown.
                                ToastUitl.showShort(AddModifyExercisePrescriptionActivity.this, "上传失败");

                            }

                            @Override
                            public void onDataLoaded(UploadImageModel uploadImageModel) {
                                hideDialogLoading();
                                LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                                // Removes the last entry, the add tile, so the uploaded URL can
                                // take its place at the end.
                                mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                                // mPhotoList is rebuilt from the adapter while the add tile is
                                // absent, which keeps it to real media only.
                                mPhotoList.clear();
                                mPhotoList.addAll(mImageAdapter.getAllData());
                                // The add tile comes back only while fewer than 5 entries exist:
                                // with 4 entries it returns, making 5 rows, while 5 entries leave
                                // no tile, so no more media can be added.
                                if (mImageAdapter.getDatas().size() < 5) {
                                    mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                                }
                            }
                        });
            }
        }
    }
}
