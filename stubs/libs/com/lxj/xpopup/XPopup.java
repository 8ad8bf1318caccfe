/*
 * Chained setters return the same Builder; asConfirm only creates the AlertDialog, so the caller
 * still has to show it.
 */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup, written from the app's calls: asConfirm builds an AlertDialog with the
 * title, content and the two buttons; show() is the dialog's.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        /**
         * Both flags are only stored here, while XPopup uses them to destroy the popup once it is
         * dismissed and to show it as a view rather than a dialog.
         */
        private boolean destroyOnDismiss;
        private boolean viewMode;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            this.viewMode = viewMode;
            return this;
        }

        public AlertDialog asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                     CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                     OnCancelListener cancelListener, boolean isHideCancel) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(confirmBtnText, (dialog, which) -> {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    });
            if (!isHideCancel) {
                builder.setNegativeButton(cancelBtnText, (dialog, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                });
            }
            return builder.create();
        }
    }
}
