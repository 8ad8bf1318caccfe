/*
 * Lazy spinner dialog. The first show builds a dialog with the given context and keeps it, and
 * later calls reuse it. Both show and dismiss check isShowing, so repeated calls neither stack
 * dialogs nor dismiss twice.
 */
package net.qiujuer.italker.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner in a dialog that can't be cancelled; one per holder, shown at most once.
 */
public class LoadingDialogInterImpl implements LoadingDialogInter {
    private Dialog mDialog;

    @Override
    public void showLoadingDialog(Context context) {
        // Only the first call's context is used; contexts passed later are ignored for as long as
        // this holder lives.
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(new ProgressBar(context));
            // With a transparent window background, only the spinner is visible.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back doesn't close it, so the holder must call dismissLoadingDialog.
            mDialog.setCancelable(false);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never shown or is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
