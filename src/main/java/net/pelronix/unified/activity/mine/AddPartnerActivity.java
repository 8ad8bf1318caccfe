/*
 * Shows a scan image built by the server for the current user, and lets the user save that image
 * to the gallery with a long press. show() passes type and, optionally, a user id. initWidget
 * picks the title and hint from type and asks the presenter to build the card. The result comes
 * back through buildSuccess, which fills the profile and scan image. A long press reloads the
 * image as a bitmap, writes it as a JPEG under external storage and asks the media scanner to
 * index it.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.mine.BuildModel;
import net.qiujuer.italker.factory.presenter.mine.AddPartnerContract;
import net.qiujuer.italker.factory.presenter.mine.AddPartnerPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class AddPartnerActivity extends PresenteActivity<AddPartnerContract.Presenter> implements AddPartnerContract.View {
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.im_scan)
    ImageView mScan;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_occupation)
    TextView mOccupation;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_info)
    TextView mInfo;
    private static final String TYPE = "TYPE";
    private static final String USER_ID = "USER_ID";
    private int type;
    private String userId = "";
    String url = "";

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, AddPartnerActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    public static void show(Context context, int type, String userId) {
        Intent intent = new Intent(context, AddPartnerActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // Extras come from the launching intent, and only when bundle is non-null; a launch
            // through the one-argument show() has no USER_ID, so userId becomes null.
            type = getIntent().getIntExtra(TYPE, 0);
            userId = getIntent().getStringExtra(USER_ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // type selects the title image: 3 and 2 each have their own, and any other value falls
        // back to a default. Only type 2 replaces the hint text in mInfo.
        if (type == 3) {
            setTitleImage(R.mipmap.bangdingweixin);
        } else if (type == 2) {
            mInfo.setText("让会员用微信扫描二维码即可添加，自动关注示例健身小程序");
            setTitleImage(R.mipmap.tianjiahuiyuan);
        } else {
            setTitleImage(R.mipmap.tianjiaxiaohuoban);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // A null or empty userId is sent as an empty string, so the request always carries the
        // user_id key.
        map.put("user_id", CheckUtil.isEmpty(userId) ? "" : userId);
        LogUtil.getInstance().e(map.toString());
        mPresenter.build(map);
    }

    @Override
    protected AddPartnerContract.Presenter initPresenter() {
        return new AddPartnerPresenter(this);
    }

    @Override
    public void buildSuccess(BuildModel buildModel) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(buildModel.getUrl());
        mPortrait.setup(Glide.with(this), Constant.imgUrl(buildModel.getUser_head()));
        // url is kept for onScanLongClick, which downloads the same image again as a bitmap to
        // save it.
        url = buildModel.getUrl();
        Glide.with(this)
                .load(Constant.imgUrl(buildModel.getUrl())).error(R.mipmap.shangchuanzhengshu).placeholder(R.mipmap.shangchuanzhengshu).into(mScan);
        mName.setText(buildModel.getUser_name());
        mOccupation.setText(buildModel.getOccupation());
        // mSex shows the start-of-work time followed by a fixed suffix.
        mSex.setText(buildModel.getStart_work_time() + "开始工作");
    }

    @OnLongClick(R.id.im_scan)
    void onScanLongClick() {
        // Glide delivers the bitmap asynchronously and saving happens only in onResourceReady, so
        // a failed load saves nothing and shows no message.
        Glide.with(this).asBitmap().load(Constant.imgUrl(url)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                saveImage(resource);
            }

            // The bitmap is used only inside saveImage, so there is nothing to release when Glide
            // clears the load.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    private void saveImage(Bitmap bitmap) {
        // The name ends in one digit from 0 to 9, so there are at most ten distinct files; a save
        // that draws an existing digit overwrites that file.
        final String namephoto = "JPEG_down" + new Random().nextInt(10) + ".jpg";
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "test");
        //先判断下文件目录是否存在，否则创建
        boolean sdCardExist = true;
        // The mkdirs result decides whether saving goes ahead; if the directory can't be created,
        // the method returns without a message.
        if (!path.exists()) {
            sdCardExist = path.mkdirs();
        }
        if (sdCardExist) {
            File file = new File(path, namephoto);
            String str = file.getAbsolutePath();
            try {
                OutputStream fout = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
                // On a write failure the method returns before the gallery scan and the success
                // toast.
                return;
            }
            galleryAddPic(str);
            ToastUitl.showShort(this, "图片保存成功");
        }

    }

    private void galleryAddPic(String path) {
        // Broadcasting a scan request for the file URI lets the gallery pick up the new picture.
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        scannerIntent.setData(contentUri);
        sendBroadcast(scannerIntent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_partner;
    }

}
