package net.qiujuer.italker.common.dialog;

import android.content.Context;

/**
 * Shows and hides a loading dialog for whoever holds it.
 */
public interface LoadingDialogInter {
    void showLoadingDialog(Context context);

    void dismissLoadingDialog();
}
