package net.pelronix.unified.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import net.pelronix.unified.R;

/**
 * Bottom popup that asks whether pictures or videos are added to an empty media list, then opens
 * the gallery for that kind. The picks come back to the activity's onActivityResult under
 * PictureConfig.CHOOSE_REQUEST, as when the callers open the gallery themselves.
 */
public class BottomMenu extends PopupWindow implements View.OnClickListener {
    /**
     * Same limit as the callers' own gallery calls: 6 minus the list's entries, which is only the
     * add entry while the list is empty.
     */
    private static final int MAX_SELECT = 5;
    private final Activity mActivity;

    public BottomMenu(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_bottom_menu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        View view = getContentView();
        view.findViewById(R.id.txt_image).setOnClickListener(this);
        view.findViewById(R.id.txt_video).setOnClickListener(this);
        view.findViewById(R.id.txt_cancel).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.txt_image) {
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(MAX_SELECT)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (v.getId() == R.id.txt_video) {
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofVideo())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(MAX_SELECT)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }
}
