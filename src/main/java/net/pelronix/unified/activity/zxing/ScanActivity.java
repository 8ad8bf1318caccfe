/*
 * Lets the user pick one picture from the gallery, reads a QR code from it with ZXing and returns
 * the text to the caller as the activity result. A tap on lay_photo opens PictureSelector for
 * exactly one image. onActivityResult takes that image's path, and decode loads it into ARGB
 * pixels, binarizes them and tries QRCodeReader twice. The outcome goes back in extras under
 * result_type and result_string. The back button finishes without setting any result.
 */
package net.pelronix.unified.activity.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collections;
import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.util.GlideEngine;
import net.qiujuer.italker.common.app.Activity;

/**
 * 扫一扫：从相册选一张二维码图片解析。结果放在 extras 里返回：result_type 1 为成功，
 * result_string 为解析出的文字；2 为解析失败。
 */
public class ScanActivity extends Activity {
    /**
     * Keys of the extras that the caller reads from the returned intent.
     */
    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_scan;
    }

    @OnClick(R.id.im_back)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.lay_photo)
    void onPhotoClick() {
        // Single mode with a minimum and maximum of one means a successful pick returns exactly
        // one entry, which onActivityResult reads with get(0); the grid shows four columns.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request leaves this screen open, so the user can pick
        // again or press back.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String result = decode(selectList.get(0).getRealPath());
            Bundle bundle = new Bundle();
            // A failed read still returns RESULT_OK; the caller tells the cases apart by
            // result_type 2, and result_string is then empty.
            if (result == null) {
                bundle.putInt(RESULT_TYPE, 2);
                bundle.putString(RESULT_STRING, "");
            } else {
                bundle.putInt(RESULT_TYPE, 1);
                bundle.putString(RESULT_STRING, result);
            }
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The QR code's text, or null when the file is no image or holds no readable code.
     */
    private String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, with the row stride equal to the width: a 1080 x 1920 picture needs
        // 2,073,600 ints, about 8 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns the luminance into black and white using local thresholds before
        // the reader looks for the code.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(image).getText();
        } catch (ReaderException e) {
            // some clean code images the plain reading misses: read them as a pure barcode
            try {
                return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
            } catch (ReaderException pure) {
                // Both attempts failed; onActivityResult turns this null into result_type 2.
                return null;
            }
        }
    }
}
