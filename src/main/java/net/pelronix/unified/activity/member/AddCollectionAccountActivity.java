/*
 * Lets the user enter or edit a payment-collection account: payee name, account number, bank name,
 * opening branch and an uploaded QR-code image. On start the presenter is asked for the user's
 * current record; if one exists, its fields, QR code and bank id prefill the form. Picking an
 * image uploads it at once and stores the returned URL in qrCode. Saving checks the fields and
 * sends everything, including bankId, to the presenter's addBank.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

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
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.GlideEngine;
import net.qiujuer.genius.ui.widget.ImageView;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.member.BankModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.member.AddCollectionAccountContract;
import net.qiujuer.italker.factory.presenter.member.AddCollectionAccountPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class AddCollectionAccountActivity extends PresenteActivity<AddCollectionAccountContract.Presenter> implements AddCollectionAccountContract.View {
    @BindView(R.id.edit_name)
    EditText mName;
    @BindView(R.id.edit_account)
    EditText mAccount;
    @BindView(R.id.edit_bank)
    EditText mBank;
    @BindView(R.id.edit_open_bank)
    EditText mOpenBank;
    @BindView(R.id.im_scan)
    ImageView mScan;
    /**
     * URL of the QR image as returned by the upload. It stays empty until a prefill or a
     * successful upload, and save refuses to go on while it is empty.
     */
    private String qrCode = "";
    /**
     * Id of the existing record from getBank. It stays empty when there is none and is sent as
     * bank_id either way.
     */
    private String bankId = "";
    /**
     * Grows with every image picked during the activity's life; the upload itself uses only the
     * current pick.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    public static void show(Context mContext) {
        mContext.startActivity(new Intent(mContext, AddCollectionAccountActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.tianjiashoukuanzhanghu);
        // The request carries only the login token; the reply arrives in getBankSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        mPresenter.getBank(map);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_collection_account;
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        String name = mName.getText().toString();
        String account = mAccount.getText().toString();
        String bank = mBank.getText().toString();
        String openBank = mOpenBank.getText().toString();
        // Checks run in this order and stop at the first failure with a toast: QR code, name,
        // account, bank, branch. Nothing is sent unless all five are non-empty.
        if (CheckUtil.isEmpty(qrCode)) {
            ToastUitl.showShort(this, "请上传微信收款码");
            return;
        }
        if (CheckUtil.isEmpty(name)) {
            ToastUitl.showShort(this, "请输入收款人姓名");
            return;
        }
        if (CheckUtil.isEmpty(account)) {
            ToastUitl.showShort(this, "请输入收款人账号");
            return;
        }
        if (CheckUtil.isEmpty(bank)) {
            ToastUitl.showShort(this, "请输入银行名称");
            return;
        }
        if (CheckUtil.isEmpty(openBank)) {
            ToastUitl.showShort(this, "请输入开户行");
            return;
        }

        // The account number goes out as bank_card and the bank name as bank_name. bank_id is
        // empty when getBank returned no record.
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("name", name);
        map.put("bank_name", bank);
        map.put("bank_card", account);
        map.put("open_bank", openBank);
        map.put("qr_code", qrCode);
        map.put("bank_id", bankId);
        mPresenter.addBank(map);
    }

    @OnClick(R.id.im_scan)
    void onScanClick() {
        // Opens the gallery for images only, with exactly one selection since min and max are both
        // 1. The result comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected AddCollectionAccountContract.Presenter initPresenter() {
        return new AddCollectionAccountPresenter(this);
    }

    @Override
    public void addBankSuccess(BaseModel baseModel) {
        // Only the loading dialog is closed; the form stays open with its values.
        dismissLoadingDialog();
    }

    @Override
    public void getBankSuccess(BankModel bankModel) {
        dismissLoadingDialog();
        // Prefills only when the server returned a non-empty bank id; otherwise the form stays
        // blank and qrCode and bankId keep their empty defaults.
        if (CheckUtil.isNotEmpty(bankModel.getBank_id())) {
            qrCode = bankModel.getQr_code();
            bankId = bankModel.getBank_id();
            mName.setText(bankModel.getName());
            mAccount.setText(bankModel.getBank_card());
            mBank.setText(bankModel.getBank_name());
            mOpenBank.setText(bankModel.getOpen_bank());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and a null result intent are all ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                // This local list shadows the field; its items are then appended to the field.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                this.selectList.addAll(selectList);
                // The first picked file is uploaded from its real path, and the callback reports
                // success or failure with a toast.
                UploadImageHelp.uploadImage(new File(selectList.get(0).getRealPath()), new DataSource.Callback<UploadImageModel>() {
                    @Override
                    public void onDataNotAvailable(String strRes) {
                        ToastUitl.showShort(AddCollectionAccountActivity.this, "上传失败");
                    }

                    @Override
                    public void onDataLoaded(UploadImageModel uploadImageModel) {
                        ToastUitl.showShort(AddCollectionAccountActivity.this, "上传成功");
                        LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                        // The raw returned URL is what gets saved; Constant.uploadUrl is applied
                        // only to build the display address. A failed upload leaves qrCode as it
                        // was.
                        qrCode = uploadImageModel.getUrl();
                        Glide.with(AddCollectionAccountActivity.this).load(Constant.uploadUrl(uploadImageModel.getUrl())).into(mScan);
                    }
                });
            }
        }
    }
}
