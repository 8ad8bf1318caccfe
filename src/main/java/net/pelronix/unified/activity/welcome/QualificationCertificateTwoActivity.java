/*
 * Lets the user edit the qualification-certificate rows of a request model, give each row a
 * certificate image and a name chosen from a category list, and then submit the model. show() puts
 * the model in the launch intent, initArgs reads it back, and initWidget fills the row adapter
 * from the model's qualifications and builds the name dialog. Tapping a row's image stores
 * imagePos and opens the picker, and onActivityResult uploads the chosen file into that row.
 * Tapping a row's name stores namePos and opens the dialog, loading categories through the
 * presenter when none are cached. onInAppClick copies the rows back into the model and submits it,
 * and addPersonalInfoSuccess closes this screen and two earlier ones.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.mine.PersonDataActivity;
import net.pelronix.unified.app.ActivityLifecycleManage;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.GlideEngine;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.RoundImageView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.req.QualificationCertificateReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.welcome.AddPersonalInfoContract;
import net.qiujuer.italker.factory.presenter.welcome.AddPersonalInfoPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class QualificationCertificateTwoActivity extends PresenteActivity<AddPersonalInfoContract.Presenter> implements AddPersonalInfoContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    /**
     * Row adapter whose data list is written back into the model on submit, so the rows on screen
     * are exactly what gets sent.
     */
    CommonAdapter<QualificationCertificateReqModel.QualificationBean> mAdapter;
    /**
     * Category names shown in the dialog, filled by getCategoryListSuccess; each bean's check flag
     * marks the current choice.
     */
    CommonAdapter<CategoryListModel.ListBean> qualificationNameAdapter;
    BaseDialog qualificationNameDialog;
    private static final String MODEL = "MODEL";
    /**
     * initWidget reads model.getQualifications() without a null check, so the activity must be
     * started with a model, as show() does.
     */
    private QualificationCertificateReqModel model;

    /**
     * Passes the model as a serializable extra under MODEL, and initArgs reads it back under the
     * same key.
     */
    public static void show(Context context, QualificationCertificateReqModel model) {
        Intent intent = new Intent(context, QualificationCertificateTwoActivity.class);
        intent.putExtra(MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            model = (QualificationCertificateReqModel) getIntent().getSerializableExtra(MODEL);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_qualification_certificate;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Binds one certificate row: the name text falls back to a prompt ("choose certificate
        // name") when empty, and the image, name and delete views each get their own listener.
        mAdapter = new CommonAdapter<QualificationCertificateReqModel.QualificationBean>(this, R.layout.item_qualification_certificate) {
            @Override
            protected void convert(ViewHolder mHolder, QualificationCertificateReqModel.QualificationBean item, int position) {
                TextView textView = (TextView) mHolder.getView(R.id.txt_name);
                RoundImageView mPortrait = (RoundImageView) mHolder.getView(R.id.im_photo);
                mHolder.setVisible(R.id.txt_delete, true);
                textView.setText(CheckUtil.isEmpty(item.getName()) ? "选择证书名称" : item.getName());
                // The image is loaded from pics, which only the upload callback sets; the local
                // path stored with setPic at pick time is not what this row displays.
                Glide.with(QualificationCertificateTwoActivity.this).load(Constant.uploadUrl(item.getPics())).
                        placeholder(R.mipmap.shangchuanzhengshu).error(R.mipmap.shangchuanzhengshu).into(mPortrait);
                mPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onActivityResult receives no row index, so the tapped row is remembered
                        // here for the picker result.
                        imagePos = position;
                        // Exactly one image must be picked (min and max are both 1), and the
                        // result arrives in onActivityResult under CHOOSE_REQUEST.
                        PictureSelector.create(QualificationCertificateTwoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's affirm button writes the chosen name into the row stored
                        // here.
                        namePos = position;
                        // Once categories are cached, the dialog reopens at once; otherwise they
                        // are requested, and getCategoryListSuccess shows the dialog when they
                        // arrive.
                        if (qualificationNameAdapter.getDatas().size() > 0) {
                            qualificationNameDialog.show();
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", "QualificationsCate");
                            mPresenter.getCategoryList(map, 1);
                        }

                    }
                });
                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.removeData(position);
                    }
                });

            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // With no saved qualifications the list starts empty until txt_add appends a row.
        if (CheckUtil.isListNotEmpty(model.getQualifications())) {
            mAdapter.addAllData(model.getQualifications());
        }
        // Creates qualificationNameAdapter and qualificationNameDialog, which the row name
        // listeners use.
        initQualificationNameDialog();
    }

    @Override
    protected AddPersonalInfoContract.Presenter initPresenter() {
        return new AddPersonalInfoPresenter(this);
    }

    /**
     * Shows "submitted, awaiting platform review", closes PerfectInformationTwoActivity and
     * PersonDataActivity through ActivityLifecycleManage, and then closes this screen.
     */
    @Override
    public void addPersonalInfoSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "提交成功，等待平台审核");
        ActivityLifecycleManage.getInstance().finishActivity(PerfectInformationTwoActivity.class);
        ActivityLifecycleManage.getInstance().finishActivity(PersonDataActivity.class);
        finish();
    }

    /**
     * Clears the dialog list before adding, so a keyword search replaces earlier results instead
     * of adding to them; this path serves both the first row tap and searches made in the dialog.
     */
    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        dismissLoadingDialog();
        qualificationNameAdapter.clearData();
        qualificationNameAdapter.addAllData(model.getList());
        qualificationNameDialog.show();
    }

    @OnClick(R.id.txt_in_app)
    void onInAppClick() {
        // Every row is written back as it stands, including rows with no name or no uploaded
        // image; the presenter then reports back through addPersonalInfoSuccess.
        model.setQualifications(mAdapter.getAllData());
        LogUtil.getInstance().e(new Gson().toJson(model));
        mPresenter.addPersonalInfo(model);
    }

    @OnClick(R.id.txt_add)
    void onAddClick() {
        // The blank row shows the name prompt and the placeholder image until it is filled in.
        mAdapter.addData(new QualificationCertificateReqModel.QualificationBean());
    }

    /**
     * These positions are shared between the row listeners and the later picker and dialog
     * callbacks; both start at 0.
     */
    private int imagePos = 0;
    private int namePos = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The size check drops a result whose row no longer exists: with 3 rows, imagePos 2 is
            // applied, but if only 2 rows remain the result is ignored.
            if (data != null && mAdapter.getDatas().size() > imagePos) {
                List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                // Only the first entry is read, because the picker allows a single selection.
                File file = new File(mList.get(0).getRealPath());
                final QualificationCertificateReqModel.QualificationBean pickedBean = mAdapter.getDataByPosition(imagePos);
                mAdapter.getDataByPosition(imagePos).setPic(file.getPath());
                // The loading indicator stays up until one of the upload callbacks hides it.
                mAdapter.notifyItemChanged(imagePos);
                showLoading();
                // The upload is asynchronous, and its callback writes to the row picked here.
                UploadImageHelp.uploadImage(file, new DataSource.Callback<UploadImageModel>() {
                    @Override
                    public void onDataNotAvailable(String strRes) {
                        // On failure pics keeps its previous value, so the row keeps its old image
                        // or the placeholder.
                        hideDialogLoading();
                        ToastUitl.showShort(QualificationCertificateTwoActivity.this, "上传失败");
                    }

                    @Override
                    public void onDataLoaded(UploadImageModel uploadImageModel) {
                        hideDialogLoading();
                        LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                        // The URL goes to the bean captured at pick time, and the whole list is
                        // refreshed rather than a single position.
                        pickedBean.setPics(uploadImageModel.getUrl());
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Builds the bottom dialog with cancel, a keyword field, a single-choice list and an affirm
     * button; it must run before any row's name is tapped.
     */
    void initQualificationNameDialog() {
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
        EditText mContent = qualificationNameDialog.findViewById(R.id.edit_content);
        // An editor action (for example the keyboard's search key) re-queries the categories;
        // returning false leaves the event unconsumed, so default handling still runs.
        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String sStr = mContent.getText().toString();
                Map<String, Object> map = new HashMap<>();
                map.put("type", "QualificationsCate");
                // An empty field sends no keyword, which requests the unfiltered category list.
                if (CheckUtil.isNotEmpty(sStr)) {
                    map.put("keyword", sStr);
                }
                mPresenter.getCategoryList(map, 1);
                return false;
            }
        });
        qualificationNameAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_qualification) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                ((TextView) mHolder.getView(R.id.txt_name)).setTextColor(getResources().getColor(item.isCheck() ? R.color.theme_color : R.color.font_color));
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag before setting one keeps at most one item checked,
                        // and tapping an item that is already checked changes nothing.
                        if (!item.isCheck()) {
                            for (CategoryListModel.ListBean bean : qualificationNameAdapter.getAllData()) {
                                bean.setCheck(false);
                            }
                            item.setCheck(true);
                            qualificationNameAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        RecyclerView qualificationNameRecycler = qualificationNameDialog.findViewById(R.id.recycler_view);
        qualificationNameRecycler.setLayoutManager(new LinearLayoutManager(this));
        qualificationNameRecycler.setAdapter(qualificationNameAdapter);
        qualificationNameDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = "";
                // The last checked item wins, and single selection means there is at most one.
                for (CategoryListModel.ListBean bean : qualificationNameAdapter.getAllData()) {
                    if (bean.isCheck()) {
                        name = bean.getName();
                    }
                }
                // With nothing checked, it shows "please choose a qualification name" and the
                // dialog stays open.
                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(QualificationCertificateTwoActivity.this, "请选择资质名字");
                    return;
                }
                // Writes to the row stored in namePos when that row's name was tapped.
                mAdapter.getDataByPosition(namePos).setName(name);
                mAdapter.notifyItemChanged(namePos);
                qualificationNameDialog.dismiss();
            }
        });
        qualificationNameDialog.setGravity(Gravity.BOTTOM);
    }
}
