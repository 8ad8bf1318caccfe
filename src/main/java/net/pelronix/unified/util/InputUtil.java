/*
 * Hides or toggles the soft keyboard through the system InputMethodManager.
 */
package net.pelronix.unified.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class InputUtil {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose keyboard is hidden. Flag 0 sets no
        // condition on the hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 切换软键盘：隐藏时弹出（输入框获得焦点），弹出时收起
     */
    public static void popupInputMethodWindow(EditText editText, Context context) {
        // The field takes focus first, so a keyboard that pops up types into it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
