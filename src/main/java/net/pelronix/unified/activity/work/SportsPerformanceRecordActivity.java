/*
 * Android screen for viewing and recording one sport performance entry. On start it asks the
 * presenter for the best recorded performance of the given tool and sport, then fills the form and
 * a three-column media grid from the reply. On save it sends the form back through the presenter,
 * which closes the screen on success. The grid's list holds uploaded media paths plus the marker
 * "123", kept last as an add tile while fewer than five items are present; tapping that tile opens
 * a picker, and onActivityResult uploads each picked file. Two dialogs feed the form: a stopwatch
 * writes seconds into the time field, and a feel-level picker writes a label and stores its id in
 * feelType, which save sends as feel_id.
 */
package net.pelronix.unified.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.BottomMenu;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.StringUtil;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.RoundImageView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.member.BestSportPerformanceModel;
import net.qiujuer.italker.factory.model.req.EducationModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.SportsPerformanceRecordContract;
import net.qiujuer.italker.factory.presenter.work.SportsPerformanceRecordPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class SportsPerformanceRecordActivity extends PresenteActivity<SportsPerformanceRecordContract.Presenter> implements SportsPerformanceRecordContract.View {

    /**
     * Intent extra keys shared by the show overloads and initArgs.
     */
    private static final String ID = "ID";
    private static final String TOOL_ID = "TOOL_ID";
    private static final String SPORT_NAME = "SPORT_NAME";
    private static final String TYPE = "TYPE";
    /**
     * Filled from the launch intent in initArgs and sent in both the load request and the save
     * request.
     */
    private String toolId = "";
    private String userId = "";
    private String sportName = "";
    /**
     * Only controls the save button: 1, the default also used when the extra is absent, shows it,
     * and any other value hides it.
     */
    private int type = 1;

    /**
     * Leaves out TYPE, so initArgs falls back to 1 and the screen opens with save visible.
     */
    public static void show(Context mContext, String userId, String toolId, String sportName) {
        Intent intent = new Intent(mContext, SportsPerformanceRecordActivity.class);
        intent.putExtra(ID, userId);
        intent.putExtra(TOOL_ID, toolId);
        intent.putExtra(SPORT_NAME, sportName);
        mContext.startActivity(intent);
    }

    /**
     * Passes type, so a caller can hide the save button with any value other than 1.
     */
    public static void show(Context mContext, String userId, String toolId, String sportName, int type) {
        Intent intent = new Intent(mContext, SportsPerformanceRecordActivity.class);
        intent.putExtra(ID, userId);
        intent.putExtra(TOOL_ID, toolId);
        intent.putExtra(TYPE, type);
        intent.putExtra(SPORT_NAME, sportName);
        mContext.startActivity(intent);
    }

    @BindView(R.id.txt_sport_name)
    TextView mSportName;
    @BindView(R.id.edit_sports_feel)
    TextView mSportFeel;
    @BindView(R.id.txt_tool_name)
    TextView mToolName;
    @BindView(R.id.edit_num)
    EditText mNum;
    @BindView(R.id.edit_group_num)
    EditText mGroupNum;
    @BindView(R.id.edit_kg)
    EditText mKg;
    @BindView(R.id.edit_click_time)
    EditText mClickTime;
    @BindView(R.id.edit_cm)
    EditText mCm;
    @BindView(R.id.edit_content)
    EditText mContent;
    @BindView(R.id.photoRecyclerView)
    RecyclerView mPhotoRecyclerView;
    /**
     * Items are server media paths or the "123" marker. The marker is only ever appended last, so
     * each real item's adapter position matches its index among the real items.
     */
    CommonAdapter<String> mPhotoAdapter;
    @BindView(R.id.txt_save)
    TextView mSave;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Values are read from getIntent(), not from bundle; bundle only gates the read, so with a
        // null bundle all four fields keep their defaults.
        if (bundle != null) {
            userId = getIntent().getStringExtra(ID);
            toolId = getIntent().getStringExtra(TOOL_ID);
            sportName = getIntent().getStringExtra(SPORT_NAME);
            type = getIntent().getIntExtra(TYPE, 1);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yundongbiaoxianjilu);
        // Runs after initArgs, so type already holds the launch value.
        mSave.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Built here so that educationBaseDialog exists before the feel field can be tapped.
        initEducation();
        mPhotoAdapter = new CommonAdapter<String>(this, R.layout.item_exercise_trace_image) {
            @Override
            protected void convert(ViewHolder mHolder, String item, final int position) {
                RoundImageView mImage = (RoundImageView) mHolder.getView(R.id.image);
                ViewGroup.LayoutParams params = mImage.getLayoutParams();
                // Fits three square tiles per row after 52dp of margins: on a 1080 px wide screen
                // where 52dp converts to 156 px, each tile is (1080 - 156) / 3 = 308 px.
                params.width = (ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(SportsPerformanceRecordActivity.this, 52)) / 3;
                params.height = params.width;
                mImage.setLayoutParams(params);
                Glide.with(SportsPerformanceRecordActivity.this).load(Constant.imgUrl(item)).error(R.mipmap.zhaopianship).into(mImage);
                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the marker adds media; tapping any other tile previews it.
                        if ("123".equals(mPhotoAdapter.getDataByPosition(position))) {
                            // 还没有任何图片或视频时
                            if (mPhotoAdapter.getDatas().get(0).equals("123")) {
                                // With only the marker in the grid, BottomMenu is shown first; the
                                // window is dimmed to half alpha while it is open, and the dismiss
                                // listener restores full alpha.
                                BottomMenu bottomMenu = new BottomMenu(SportsPerformanceRecordActivity.this);
                                bottomMenu.showPopupWindow(mPhotoRecyclerView);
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
                                // Once media exist, the kind of the first item decides the picker:
                                // videos if it contains ".mp4", images otherwise. The limit 6 -
                                // size counts the marker too, so three media plus the marker give
                                // a size of 4 and allow at most 2 more picks.
                                if (mPhotoAdapter.getDatas().get(0).indexOf(".mp4") > -1) {
                                    PictureSelector.create(SportsPerformanceRecordActivity.this)
                                            .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                            .maxSelectNum(6 - mPhotoAdapter.getDatas().size())
                                            .minSelectNum(1)// 最小选择数量
                                            .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    PictureSelector.create(SportsPerformanceRecordActivity.this)
                                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                            .maxSelectNum(6 - mPhotoAdapter.getDatas().size())
                                            .minSelectNum(1)// 最小选择数量
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            }
                        } else {
                            if (mPhotoAdapter.getDataByPosition(position).indexOf(".mp4") > -1) {
                                Uri uri = Uri.parse(Constant.imgUrl(mPhotoAdapter.getDataByPosition(position)));
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "video/*");
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Builds the preview list from every item except the marker;
                                // because the marker sits last, position still points at the
                                // tapped item in this list.
                                ArrayList<WorkWarehouseDetailModel.ListBean.ValueBean> data = new ArrayList<>();
                                for (int i = 0; i < mPhotoAdapter.getDatas().size(); i++) {
                                    if (!mPhotoAdapter.getDatas().get(i).equals("123")) {
                                        WorkWarehouseDetailModel.ListBean.ValueBean valueBean = new WorkWarehouseDetailModel.ListBean.ValueBean(mPhotoAdapter.getDatas().get(i), "", "", "", "", "");
                                        data.add(valueBean);
                                    }
                                }
                                ShowLargerActivity.show(SportsPerformanceRecordActivity.this, data, position, "0");
                            }
                        }
                    }
                });
            }

        };
        // The marker is added before the request so the add tile shows while loading;
        // getBestSportPerformanceSuccess later clears and rebuilds the list.
        mPhotoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mPhotoRecyclerView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.addData("123");
        // The load request always sends type "1", whatever the type extra holds; an empty userId
        // is sent as "".
        Map<String, Object> map = new HashMap<>();
        map.put("tool_id", toolId);
        map.put("user_id", CheckUtil.isEmpty(userId) ? "" : userId);
        map.put("type", "1");
        map.put("sport_name", CheckUtil.objToString(sportName));
        LogUtil.getInstance().e(map.toString());
        mPresenter.getBestSportPerformance(map);
    }

    /**
     * Collects the form, joins the media into pics and sends it; no field is checked before
     * sending, and a successful reply arrives in sportsPerformanceRecordSuccess.
     */
    @OnClick(R.id.txt_save)
    void onSaveClick() {
        String mSportNames = mSportName.getText().toString();
        String mSportFeels = mSportFeel.getText().toString();
        String mNums = mNum.getText().toString();
        String mGroupNums = mGroupNum.getText().toString();
        String mKgs = mKg.getText().toString();
        String mClickTimes = mClickTime.getText().toString();
        String mCms = mCm.getText().toString();
        String mContents = mContent.getText().toString();
        // 只去掉末尾的添加占位项
        int last = mPhotoAdapter.getAllData().size() - 1;
        // The last >= 0 check guards an empty list; only a trailing marker is removed, and it is
        // noted so it can be put back afterwards.
        boolean hadAddTile = last >= 0 && "123".equals(mPhotoAdapter.getAllData().get(last));
        if (hadAddTile) {
            mPhotoAdapter.removeData(last);
        }
        // Joins the remaining items with commas and no trailing comma: ["a.jpg", "b.mp4"] gives
        // "a.jpg,b.mp4", and an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        if (CheckUtil.isListNotEmpty(mPhotoAdapter.getAllData())) {
            for (int i = 0; i < mPhotoAdapter.getDatas().size(); i++) {
                stringBuilder.append(mPhotoAdapter.getDatas().get(i));
                if (i != mPhotoAdapter.getDatas().size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        // Puts the marker back so the grid looks unchanged after the request is built.
        if (hadAddTile) {
            mPhotoAdapter.addData("123");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tool_id", CheckUtil.objToString(toolId));
        map.put("type", "1");
        map.put("user_id", CheckUtil.objToString(userId));
        map.put("sport_name", CheckUtil.objToString(mSportNames));
        map.put("group", CheckUtil.objToString(mGroupNums));
        map.put("individual", CheckUtil.objToString(mNums));
        map.put("kg", CheckUtil.objToString(mKgs));
        // The value is the StringBuilder itself, not a String; the map's values are typed Object.
        map.put("pics", stringBuilder);
        map.put("second", CheckUtil.objToString(mClickTimes));
        map.put("palm", CheckUtil.objToString(mCms));
        map.put("remark", CheckUtil.objToString(mContents));
        map.put("feel", CheckUtil.objToString(mSportFeels));
        // feelType comes from the loaded record or from the last confirmation in the feel dialog.
        map.put("feel_id", CheckUtil.objToString(feelType));
        LogUtil.getInstance().e(map.toString());
        mPresenter.sportsPerformanceRecord(map);
    }

    /**
     * Created once in initEducation and reused on every tap, so a checked level survives cancel
     * and reopen.
     */
    BaseDialog educationBaseDialog;
    CommonAdapter<EducationModel> educationAdapter;

    @OnClick(R.id.edit_sports_feel)
    void onSportFeelClick() {
        // The null check covers a tap that comes before initWidget has run initEducation.
        if (educationBaseDialog != null) {
            educationBaseDialog.show();
        }
    }

    /**
     * Opens a stopwatch dialog whose confirm button writes the counted seconds into the time
     * field.
     */
    @OnClick(R.id.edit_click_time)
    void onClickTime() {

        // Reset so that the first tap on cancel pauses. totalTime is not reset, because resuming
        // only follows a pause, and each pause overwrites it.
        isStart = true;
        // A new dialog and a new stopwatch are made on each tap, so timing always starts from
        // zero.
        BaseDialog baseDialog = new BaseDialog(SportsPerformanceRecordActivity.this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_timer;
            }
        };

        Chronometer mTime = (Chronometer) baseDialog.findViewById(R.id.txt_time);
        TextView mCancel = (TextView) baseDialog.findViewById(R.id.txt_cancel);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the stopwatch. While running, it saves the elapsed seconds and stops;
                // while paused, it rebases so the display resumes from the saved count. For
                // example, after a pause at 42 seconds, resume sets the base to now minus 42000
                // ms, so the display shows 42 and counts on.
                if (isStart) {
                    totalTime = StringUtil.getChronometerSeconds(mTime);
                    isStart = false;
                    mTime.stop();
                    mCancel.setText("继续计时");
                } else {
                    mCancel.setText("暂停计时");
                    isStart = true;
                    mTime.setBase(SystemClock.elapsedRealtime() - totalTime * 1000);//从暂停处继续计时
                    mTime.start();
                }
            }
        });
        long second = (SystemClock.elapsedRealtime() - mTime.getBase()) / 1000;
        //设置timer对象的格式
        mTime.setFormat("%s");
        //设置timer对象的基准时间
        //elapsedRealtime表示系统开机到当前时间的毫秒数
        mTime.setBase(SystemClock.elapsedRealtime());
        //启动timer对象
        mTime.start();

        // Confirm copies the stopwatch's current seconds into the time field as text, whether
        // paused or running, then closes the dialog.
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mSeconds = StringUtil.getChronometerSeconds(mTime);
                mClickTime.setText(String.valueOf(mSeconds));
                baseDialog.dismiss();
            }
        });
        baseDialog.show();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sports_performance_record;
    }

    @Override
    protected SportsPerformanceRecordContract.Presenter initPresenter() {
        return new SportsPerformanceRecordPresenter(this);
    }

    @Override
    public void sportsPerformanceRecordSuccess(BaseModel basemode) {
        // Shows a success toast and closes the screen; nothing else is updated.
        dismissLoadingDialog();
        ToastUitl.showShort(this, "记录成功");
        finish();
    }

    @Override
    public void getBestSportPerformanceSuccess(BestSportPerformanceModel model) {
        // Fills every field from the record, including feelType, so saving without reopening the
        // feel dialog resends the loaded feel_id.
        dismissLoadingDialog();
        mSportName.setText(model.getText());
        mToolName.setText(model.getTool_name());
        mNum.setText(model.getIndividual());
        mGroupNum.setText(model.getGroup());
        mKg.setText(model.getKg());
        mClickTime.setText(model.getSecond());
        mCm.setText(model.getPalm());
        mContent.setText(model.getRemark());
        mSportFeel.setText(model.getFeel());
        feelType = model.getFeel_id();

        // Rebuilds the grid: server pics first, then the marker only while fewer than five items
        // are present. Four pics give five entries including the marker; five pics give no marker,
        // so the add tile is gone.
        mPhotoAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getPics())) {
            mPhotoAdapter.addAllData(model.getPics());
        }
        if (mPhotoAdapter.getDatas().size() < 5) {
            mPhotoAdapter.addData("123");
        }
    }

    /**
     * Gathers every LocalMedia picked on this screen, across all picks; it is only appended to
     * here.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private String feelType = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and so is an OK result that carries
        // no data.
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.getInstance().e(String.valueOf(resultCode));
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data == null) {
                    return;
                }
                List<LocalMedia> mLocal = PictureSelector.obtainMultipleResult(data);
                selectList.addAll(mLocal);
                // Each picked file is uploaded, and each successful upload adds one grid item.
                // The adapter changes in the upload callbacks, not here.
                for (LocalMedia media : mLocal) {
                // Uploads the file at each picked item's real path; each upload reports back on
                // its own callback.
                UploadImageHelp.uploadImage(new File(media.getRealPath()), new DataSource.Callback<UploadImageModel>() {
                    @Override
                    public void onDataNotAvailable(String strRes) {
                        ToastUitl.showShort(SportsPerformanceRecordActivity.this, "上传失败");
                    }

                    @Override
                    public void onDataLoaded(UploadImageModel uploadImageModel) {
                        ToastUitl.showShort(SportsPerformanceRecordActivity.this, "上传成功");
                        // Drops the last entry, expected to be the marker, appends the uploaded
                        // URL, and re-adds the marker while fewer than five items remain. With
                        // three media plus the marker: 4 entries, then 3 after removal, 4 with the
                        // URL, and 5 with the marker. The grid order follows the order in which
                        // callbacks arrive, not the pick order.
                        mPhotoAdapter.removeData(mPhotoAdapter.getAllData().size() - 1);
                        mPhotoAdapter.addData(uploadImageModel.getUrl());
                        LogUtil.getInstance().e(uploadImageModel.getUrl());
                        if (mPhotoAdapter.getDatas().size() < 5) {
                            mPhotoAdapter.addData("123");
                        }
                    }
                });
                }
            }
        }
    }

    /**
     * Builds the feel-level dialog once, anchored to the bottom: six levels shown as a four-column
     * single-choice grid, with a confirm button that writes the choice into the form.
     */
    void initEducation() {
        educationBaseDialog = new BaseDialog(SportsPerformanceRecordActivity.this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_education;
            }
        };
        educationAdapter = new CommonAdapter<EducationModel>(SportsPerformanceRecordActivity.this, R.layout.item_education) {
            @Override
            protected void convert(final ViewHolder mHolder, final EducationModel item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                //          相应的按钮，及背景边框、字体颜色
                mHolder.getView(R.id.txt_name).setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                ((TextView) mHolder.getView(R.id.txt_name)).setTextColor(SportsPerformanceRecordActivity.this.getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeps one choice at a time: tapping an unchecked item clears the others
                        // and checks it, while tapping the checked item does nothing, so a chosen
                        // level cannot be unchecked.
                        if (!item.isCheck()) {
                            for (EducationModel model : educationAdapter.getAllData()) {
                                model.setCheck(false);
                            }
                            item.setCheck(true);
                            educationAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        // The third argument is the id sent as feel_id. All items start unchecked, and the loaded
        // record's feel_id does not check any of them.
        educationAdapter.addData(new EducationModel("很轻松", false, "1"));
        educationAdapter.addData(new EducationModel("轻松，可察觉呼吸", false, "2"));
        educationAdapter.addData(new EducationModel("轻度吃了，微喘", false, "3"));
        educationAdapter.addData(new EducationModel("中度吃力，呼吸急促", false, "4"));
        educationAdapter.addData(new EducationModel("非常吃力，无法说话", false, "5"));
        educationAdapter.addData(new EducationModel("极度吃力，精疲力竭", false, "6"));

        RecyclerView recyclerView = (RecyclerView) educationBaseDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(SportsPerformanceRecordActivity.this, 4));
        recyclerView.setAdapter(educationAdapter);

        educationBaseDialog.setGravity(Gravity.BOTTOM);
        educationBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the current checks stay for the next opening.
                educationBaseDialog.dismiss();
            }
        });
        educationBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                educationBaseDialog.dismiss();
                String mContent = "";
                // With nothing checked, the field is set to "" and feelType keeps its previous
                // value. Otherwise both the label and the id come from the single checked item.
                for (EducationModel model : educationAdapter.getAllData()) {
                    if (model.isCheck()) {
                        mContent = model.getName();
                        feelType = model.getType();
                    }
                }
                mSportFeel.setText(mContent);
            }
        });


    }

    /**
     * Seconds counted at the last pause, used to rebase the stopwatch on resume; shared by every
     * stopwatch dialog opened on this screen.
     */
    private int totalTime = 0;
    /**
     * Whether the current stopwatch is running, which decides whether the cancel button pauses or
     * resumes it.
     */
    private boolean isStart = true;
}
