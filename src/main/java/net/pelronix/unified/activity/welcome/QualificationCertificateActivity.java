/*
 * Collects a list of qualification certificates, each a name and a picture, and submits them with
 * a registration request model passed in by the previous screen. Rows live in mAdapter and start
 * blank. Tapping a row's picture opens a one-image gallery picker; onActivityResult shows the
 * local file and uploads it, storing the returned url on that row. Tapping a row's name opens a
 * bottom dialog of categories loaded through the presenter; confirming writes the checked name to
 * that row. imagePos and namePos carry the tapped row across these asynchronous steps, and
 * submitting copies all rows into the model before sending it.
 */
package net.pelronix.unified.activity.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.app.ActivityLifecycleManage;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.GlideEngine;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.RoundImageView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.req.QualificationCertificateReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.welcome.AddPersonalInfoContract;
import net.qiujuer.italker.factory.presenter.welcome.AddPersonalInfoPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class QualificationCertificateActivity extends PresenteActivity<AddPersonalInfoContract.Presenter> implements AddPersonalInfoContract.View {

    /**
     * Intent extra key that show writes the request model under and initArgs reads it back from.
     */
    private static final String MODEL = "MODEL";
    /**
     * Request model from the previous screen; onInAppClick attaches the rows to it and
     * addPersonalInfoSuccess reads its user name.
     */
    private QualificationCertificateReqModel model;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    /**
     * One item per certificate row; on submit these items become the model's qualifications.
     */
    CommonAdapter<QualificationCertificateReqModel.QualificationBean> mAdapter;

    /**
     * Categories listed in the name dialog, with each item's check flag marking the chosen one; it
     * stays empty until the first fetch, which is how a name tap decides whether to fetch.
     */
    CommonAdapter<CategoryListModel.ListBean> qualificationNameAdapter;
    BaseDialog qualificationNameDialog;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_qualification_certificate;
    }


    public static void show(Context context, QualificationCertificateReqModel model) {
        Intent intent = new Intent(context, QualificationCertificateActivity.class);
        intent.putExtra(MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The model is read from the intent only when a bundle is supplied; the bundle's own
        // contents are never consulted.
        if (bundle != null) {
            model = (QualificationCertificateReqModel) getIntent().getSerializableExtra(MODEL);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mAdapter = new CommonAdapter<QualificationCertificateReqModel.QualificationBean>(this, R.layout.item_qualification_certificate) {
            @Override
            protected void convert(ViewHolder mHolder, QualificationCertificateReqModel.QualificationBean item, int position) {

                TextView nameView = mHolder.getView(R.id.txt_name);
                RoundImageView photoView = mHolder.getView(R.id.im_photo);

                // A row with an empty name shows prompt text instead.
                nameView.setText(CheckUtil.isEmpty(item.getName())?"选择证书名称":item.getName());
                // pic holds the local path set after picking, and the same drawable is used for
                // placeholder and error, so a row without a picture shows the upload prompt image.
                Glide.with(QualificationCertificateActivity.this).load(item.getPic())
                        .placeholder(R.mipmap.shangchuanzhengshu).error(R.mipmap.shangchuanzhengshu).into(photoView);

                // Pick a certificate picture for this row
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onActivityResult receives no row index, so the tapped row is remembered
                        // here.
                        imagePos = position;
                        // Minimum and maximum are both 1, so the result list read in
                        // onActivityResult has one entry, taken at index 0.
                        PictureSelector.create(QualificationCertificateActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });

                // Choose the certificate name; load the categories first if none are cached
                nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembered so the dialog's confirm button knows which row to name.
                        namePos = position;
                        if(qualificationNameAdapter.getDatas().size() >0){
                            qualificationNameDialog.show();
                        }else{
                            Map<String,Object> map = new HashMap<>();
                            map.put("type","QualificationsCate");
                            mPresenter.getCategoryList(map,1);
                        }
                    }
                });

                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when this row was bound.
                        mAdapter.removeData(position);

                    }
                });
            }
        };

        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        mRecycler.setAdapter(mAdapter);

        // The screen opens with one empty row to fill in.
        mAdapter.addData(new QualificationCertificateReqModel.QualificationBean());

        // Must run before any row is clicked, since the row listeners use qualificationNameAdapter
        // and qualificationNameDialog.
        initQualificationNameDialog();

        }

    @Override
    protected AddPersonalInfoContract.Presenter initPresenter() {
        return new AddPersonalInfoPresenter(this);
    }


    @Override
    public void addPersonalInfoSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this,"提交成功，等待平台审核");
        ActivityLifecycleManage.getInstance().finishAllActivity();
        // this.model is the request model, not the callback's parameter of the same name.
        Account.saveUserName(this,this.model.getUser_name());
        Account.load(this);
        MainActivity.show(this);
    }

    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        dismissLoadingDialog();
        qualificationNameAdapter.clearData();
        qualificationNameAdapter.addAllData(model.getList());
        qualificationNameDialog.show();
    }

    @OnClick(R.id.txt_in_app)
    void onInAppClick(){
        // Rows are attached as they stand, including ones with no name or whose upload has not yet
        // returned a url.
        model.setQualifications(mAdapter.getAllData());

        LogUtil.getInstance().e("'datatatat'"+new Gson().toJson(model));

        mPresenter.addPersonalInfo(model);
    }

    @OnClick(R.id.txt_add)
    void onAddClick(){
        mAdapter.addData(new QualificationCertificateReqModel.QualificationBean());
    }

    /**
     * Row indices for the pending picture pick and name choice; both start at 0, the first row.
     */
    private int imagePos = 0;

    private int namePos = 0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.getInstance().e("data"+data);

        // Show the picked picture locally, then upload it and keep the returned url
        if(Activity.RESULT_OK == resultCode && requestCode ==PictureConfig.CHOOSE_REQUEST && null!=data && mAdapter.getDatas().size() > imagePos){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            File file = new File(list.get(0).getRealPath());
            // Holding the bean itself lets the asynchronous upload write its url into this row
            // object even if positions change before it finishes.
            final QualificationCertificateReqModel.QualificationBean pickedBean = mAdapter.getDataByPosition(imagePos);
            // The local path goes into pic for immediate display; the uploaded url goes into the
            // separate pics field.
            mAdapter.getDataByPosition(imagePos).setPic(file.getPath());
            mAdapter.notifyItemChanged(imagePos);

            UploadImageHelp.uploadImage(file, new DataSource.Callback<UploadImageModel>() {
                @Override
                public void onDataNotAvailable(String strRes) {
                    // On failure the row keeps its local picture but gets no url.
                    ToastUitl.showShort(QualificationCertificateActivity.this,"上传失败");
                }

                @Override
                public void onDataLoaded(UploadImageModel uploadImageModel) {
                    LogUtil.getInstance().e("成功"+uploadImageModel.getUrl());
                    pickedBean.setPics(uploadImageModel.getUrl());
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Builds the name dialog once: cancel button, keyword search box, single-choice category list
     * and confirm button, shown aligned to the bottom of the screen.
     */
    void initQualificationNameDialog(){
        qualificationNameDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_qualification_certificate;
            }
        };

        qualificationNameDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualificationNameDialog.dismiss();
            }
        });

        // Search the categories by keyword
        EditText mContent = qualificationNameDialog.findViewById(R.id.edit_content);
        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String s = mContent.getText().toString();
                Map<String,Object> map = new HashMap<>();
                map.put("type","QualificationsCate");
                if(CheckUtil.isNotEmpty(s)){
                    map.put("keyword",s);
                }
                mPresenter.getCategoryList(map,1);
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

        qualificationNameAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_qualification) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {
                mHolder.setText(R.id.txt_name,item.getName());
                ((TextView)(mHolder.getView(R.id.txt_name))).setTextColor(getResources().getColor(item.isCheck()?R.color.theme_color:R.color.font_color));
                // Single choice: clear the others before checking this one
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an already checked item changes nothing, so a choice cannot be
                        // cleared by tapping it again.
                        if(!item.isCheck()){
                            for (CategoryListModel.ListBean bean : qualificationNameAdapter.getAllData()){
                                bean.setCheck(false);
                            }
                            item.setCheck(true);
                            qualificationNameAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        RecyclerView recyclerView = qualificationNameDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qualificationNameAdapter);

        qualificationNameDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If several items were checked the last one wins; the click handler above keeps
                // at most one checked once the user taps.
                String s = "";
                for (CategoryListModel.ListBean bean : qualificationNameAdapter.getAllData()){
                    if(bean.isCheck()){
                        s= bean.getName();
                    }
                }
                if(CheckUtil.isEmpty(s)){
                    ToastUitl.showShort(QualificationCertificateActivity.this,"请选择资质名字");
                    return;
                }

                // Check flags persist in the category list, so reopening the dialog shows the
                // previous choice still selected, even for a different row.
                mAdapter.getDataByPosition(namePos).setName(s);
                mAdapter.notifyItemChanged(namePos);

                qualificationNameDialog.dismiss();
            }
        });

        qualificationNameDialog.setGravity(Gravity.BOTTOM);
    }
}
