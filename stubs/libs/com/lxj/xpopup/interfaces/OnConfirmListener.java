package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup, written from the app's calls: the confirm button of a confirm popup.
 */
public interface OnConfirmListener {
    void onConfirm();
}
