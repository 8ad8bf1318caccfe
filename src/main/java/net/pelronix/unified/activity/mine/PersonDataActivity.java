/*
 * Shows a coach's profile screen and lets the viewer manage the coach's member list. An optional
 * coach id and display type are read from the launching intent, and the presenter is asked for the
 * coach info using the account token. The reply fills the text fields, a qualification image list
 * and a member list, and its is_edit value decides whether the right title text, the add button
 * and each row's delete button are visible. Adding a member goes through SelectMemberActivity with
 * request 10000, and deleting goes through a confirm dialog; both call addDelReasonable with type
 * "1" or "2", and the shared isAdd flag tells the success callback whether to refetch or remove
 * the saved row. Tapping the portrait takes or picks one image, uploads it, then sends the
 * returned URL to updateHead.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import net.pelronix.unified.activity.member.ExerciseTraceActivity;
import net.pelronix.unified.activity.welcome.PerfectInformationTwoActivity;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.activity.work.WorkPlanActivity;
import net.pelronix.unified.activity.work.WorkRecordActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.GlideEngine;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.common.widget.RoundImageView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.mine.CoachInfoModel;
import net.qiujuer.italker.factory.model.req.QualificationCertificateReqModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.PersonDataContract;
import net.qiujuer.italker.factory.presenter.mine.PersonDataPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 个人资料
 */
public class PersonDataActivity extends PresenteActivity<PersonDataContract.Presenter> implements PersonDataContract.View {

    @BindView(R.id.nav)
    LinearLayout mNav;
    @BindView(R.id.txt_add)
    TextView mAdd;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_city)
    TextView mCity;
    @BindView(R.id.txt_start_time)
    TextView mStartTime;
    @BindView(R.id.txt_work_unit)
    TextView mUnit;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.txt_education)
    TextView mEducation;
    @BindView(R.id.txt_introduce)
    TextView mIntroduce;
    @BindView(R.id.txt_occupation)
    TextView mOccupation;
    @BindView(R.id.txt_skill)
    TextView mSkill;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_view_image)
    RecyclerView mRecyclerImage;

    /**
     * Holds the member rows from the reply's reasonable list; a row can be tapped to open its
     * trace screen, or deleted when isEdit is "2".
     */
    CommonAdapter<CoachInfoModel.ReasonableBean> mAdapter;
    /**
     * Holds the qualification certificates, each shown as a name and an image.
     */
    CommonAdapter<QualificationCertificateReqModel.QualificationBean> mImageAdapter;
    /**
     * Empty means requestData sends no coach_id; the same value is passed to the work record, plan
     * and arrangement screens.
     */
    private String coachId = "";

    /**
     * 2 hides the nav bar and blanks the right title text; any other value, including the default
     * 1, shows them and makes the text open the edit screen.
     */
    private int type=1;

    /**
     * Sent as user_id with each delete, and passed to PerfectInformationTwoActivity when editing.
     */
    private String userId = "";

    /**
     * Replaced by the reply's is_edit value; rows show their delete button only when it is "2", so
     * with the initial "1" no delete button shows.
     */
    private String isEdit = "1";

    /**
     * Id of the row whose delete was last tapped, matched against adapter rows after the delete
     * succeeds.
     */
    private String delId = "";

    /**
     * Starts the screen with no extras, so coachId stays empty and type stays 1.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, PersonDataActivity.class));
    }

    public static void show(Context context, String coachId) {
        Intent intent = new Intent(context, PersonDataActivity.class);
        intent.putExtra("coach_id", coachId);
        context.startActivity(intent);
    }

    /**
     * A type of 2 opens the screen with the nav bar hidden and no edit action.
     */
    public static void show(Context context, String coachId,int type) {
        Intent intent = new Intent(context, PersonDataActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("coach_id", coachId);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            coachId = bundle.getString("coach_id", "");
            type = bundle.getInt("type",1);
        }

        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.gerenxinxi);
        // Runs after initArgs has set type, so the extra decides the layout before any data
        // arrives.
        if (type==2){
            mNav.setVisibility(View.GONE);
            mRightText.setText("");
        }else {
            mNav.setVisibility(View.VISIBLE);
            mRightText.setText("编辑信息");
            mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PerfectInformationTwoActivity.show(PersonDataActivity.this,userId);
                }
            });
        }

        // Binds one member row: name, portrait, delete button and a name tap that opens
        // ExerciseTraceActivity with the row's id.
        mAdapter = new CommonAdapter<CoachInfoModel.ReasonableBean>(this, R.layout.item_person_data) {
            @Override
            protected void convert(ViewHolder mHolder, final CoachInfoModel.ReasonableBean item, final int position) {
                mHolder.setText(R.id.txt_name, item.getUser_name());
                PortraitView portraitView = (PortraitView) mHolder.getView(R.id.im_portrait);
                portraitView.setup(Glide.with(PersonDataActivity.this), Constant.imgUrl(item.getUser_head()));
                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's id is saved so a successful delete can remove that row
                        // locally, without fetching again.
                        delId = item.getId();
                        showDelete(item.getId());
                    }
                });
                // Reads isEdit at bind time; getCoachInfoSuccess sets it before adding rows, so
                // rows bound from a reply see that reply's value.
                mHolder.setVisible(R.id.txt_delete,"2".equals(isEdit));

                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExerciseTraceActivity.show(PersonDataActivity.this,item.getId());
                    }
                });
            }

        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);


        mImageAdapter = new CommonAdapter<QualificationCertificateReqModel.QualificationBean>(this, R.layout.item_qualification_certificate) {
            @Override
            protected void convert(ViewHolder mHolder, QualificationCertificateReqModel.QualificationBean item, int position) {
                TextView nameView = (TextView) mHolder.getView(R.id.txt_name);
                RoundImageView photoView = (RoundImageView) mHolder.getView(R.id.im_photo);

                nameView.setText(item.getName());
                // The same image serves as placeholder while loading and on error, so a missing
                // certificate picture still shows a slot.
                Glide.with(PersonDataActivity.this).load(Constant.uploadUrl(item.getPics())).placeholder(R.mipmap.shangchuanzhengshu)
                        .error(R.mipmap.shangchuanzhengshu).into(photoView);
            }
        };
        mRecyclerImage.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerImage.setAdapter(mImageAdapter);


        // Fetches only after both adapters exist, because the success callback fills them.
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        if (CheckUtil.isNotEmpty(coachId)){
            map.put("coach_id",coachId);
        }
        LogUtil.getInstance().e(map.toString());
        mPresenter.getCoachInfo(map);
    }

    /**
     * Asks for confirmation; only the affirm button sends the delete request.
     */
    void showDelete(final String id){
        final BaseDialog baseDialog = new BaseDialog(this) {

            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                // Cleared before the request so addDelReasonableSuccess takes the remove-row
                // branch instead of refetching.
                isAdd = false;
                Map<String,Object> map = new HashMap<>();
                // Type "2" marks a delete: the row id goes in id and the screen's userId goes in
                // user_id.
                map.put("type","2");
                map.put("id",id);
                map.put("user_id",userId);
                LogUtil.getInstance().e(map.toString());
                mPresenter.addDelReasonable(map);
            }
        });
        baseDialog.show();
    }

    @OnClick(R.id.txt_work_record)
    void onWorkRecordClick() {
        WorkRecordActivity.show(this,coachId);
    }

    @OnClick({R.id.txt_work_plan})
    void onWorkPlanClick() {
        WorkPlanActivity.show(this,coachId);
    }

    @OnClick({R.id.txt_today_work})
    void onTodayWorkClick() {
        WorkArrangeActivity.show(this,coachId);
    }


    @OnClick(R.id.txt_add)
    void onAddClick() {
        Intent intent = new Intent(this,SelectMemberActivity.class);
        intent.putExtra("TYPE",1);
        startActivityForResult(intent,10000);
    }


    @OnClick(R.id.im_portrait)
    void onPortraitClick() {
        final BaseDialog baseDialog = new BaseDialog(this) {

            @Override
            public int getLayoutResId() {
                return R.layout.dialog_photograph;
            }
        };
        baseDialog.findViewById(R.id.txt_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                PictureSelector.create(PersonDataActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        baseDialog.findViewById(R.id.txt_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                PictureSelector.create(PersonDataActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        // 最大N张
                        .maxSelectNum(1)
                        // 最小N张
                        .minSelectNum(1)
                        // 每行显示个数
                        .imageSpanCount(4)
                        // 多选 or 单选
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        // Shows the dialog anchored to the bottom of the screen.
        baseDialog.setGravity(Gravity.BOTTOM);
        baseDialog.show();
    }


    @Override
    protected PersonDataContract.Presenter initPresenter() {
        return new PersonDataPresenter(this);
    }

    @Override
    public void getCoachInfoSuccess(CoachInfoModel model) {
        dismissLoadingDialog();
        isEdit = model.getIs_edit();
       mRightText.setVisibility("1".equals(model.getIs_edit())?View.GONE:View.VISIBLE);

        mAdd.setVisibility("1".equals(model.getIs_edit())?View.GONE:View.VISIBLE);
        mPortrait.setup(Glide.with(PersonDataActivity.this), Constant.imgUrl(model.getUser_head()));
        mName.setText(model.getUser_name());
        // Gender 1 shows the first label; every other value, including 0, shows the second.
        mSex.setText(model.getGender() == 1 ? "男" : "女");
        mCity.setText(model.getCity());
        mStartTime.setText(model.getStart_work_time());
        mUnit.setText(model.getCompany());
        mAddress.setText(model.getAddress());
        mEducation.setText(model.getEducation());
        mOccupation.setText(model.getOccupation());
        mSkill.setText(model.getSkill());
        mIntroduce.setText(model.getIntroduce());

        // Each list is replaced only when the reply has items, so an empty or null list leaves the
        // rows already shown in place.
        if (CheckUtil.isListNotEmpty(model.getQualifications())) {
            mImageAdapter.clearData();
            mImageAdapter.addAllData(model.getQualifications());
        }
        if (CheckUtil.isListNotEmpty(model.getReasonable())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getReasonable());
        }
    }

    @Override
    public void updateHeadSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "修改成功");
    }

    @Override
    public void addDelReasonableSuccess(BaseModel model) {
        dismissLoadingDialog();
        if(isAdd){
            // An add refetches the whole profile, so the new member comes back from the server
            // with its own id.
            requestData();
            ToastUitl.showShort(this,"添加成功");
        }else {
            ToastUitl.showShort(this,"删除成功");
            // Removes the row whose id matches the one saved when delete was tapped.
            for (int i = 0; i < mAdapter.getAllData().size(); i++) {
                if (delId.equals(mAdapter.getAllData().get(i).getId())) {
                    mAdapter.removeData(i);
                    break;
                }
            }
        }

    }

    List<LocalMedia> selectList = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null){
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(list);
                    // Uses only the first item; the album is limited to one selection and the
                    // camera returns one shot.
                    final File file = new File(list.get(0).getRealPath());
                    // Shows the local file at once, before the upload finishes.
                    mPortrait.setup(Glide.with(PersonDataActivity.this), file.getPath());
                    // On failure a toast is shown and the head is not updated; on success the
                    // uploaded URL is sent to updateHead as user_head.
                    UploadImageHelp.uploadImage(file, new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            ToastUitl.showShort(PersonDataActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel uploadImageModel) {
                            LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                            Map<String, Object> map = new HashMap<>();
                            map.put("user_head", uploadImageModel.getUrl());
                            LogUtil.getInstance().e(map.toString());
                            mPresenter.updateHead(map);
                        }
                    });
                }

            }else if (requestCode == 10000){
                if (data!=null){
                    // The default 0 covers a missing extra, so only an explicit result_type 2 adds
                    // a member.
                    int result_type = data.getIntExtra("result_type",0);
                    if (result_type == 2){
                        // Set before the request so the success callback refetches instead of
                        // removing a row.
                        isAdd = true;
                        listBean =  data.getParcelableExtra("bean");
                        Map<String,Object> map = new HashMap<>();
                        map.put("type","1");
                        // Type "1" with an empty id marks an add; user_id comes from the bean the
                        // selection screen returned.
                        map.put("id","");
                        map.put("user_id",listBean.getId());
                        LogUtil.getInstance().e(map.toString());
                        mPresenter.addDelReasonable(map);
                    }
                }
            }
        }


    }

    /**
     * The member chosen in SelectMemberActivity, read from the "bean" extra.
     */
    UserListModel.ListBean listBean;
    /**
     * Starts true and is flipped by each add or delete request before it is sent.
     */
    private boolean isAdd = true;



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_person_data;
    }
}
