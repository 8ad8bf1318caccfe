package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup, written from the app's calls: the cancel button of a confirm popup.
 */
public interface OnCancelListener {
    void onCancel();
}
