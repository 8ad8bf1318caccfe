package net.qiujuer.italker.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that hands the keys it gets before the input method (e.g. back while the keyboard
 * shows) to a listener.
 */
public class EditTextListener extends AppCompatEditText {
    private KeyImeChange keyImeChangeListener;

    public EditTextListener(Context context) {
        super(context);
    }

    public EditTextListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface KeyImeChange {
        /**
         * true: the key is used up and the input method doesn't get it.
         */
        boolean onKeyIme(int keyCode, KeyEvent event);
    }

    public void setKeyImeChangeListener(KeyImeChange listener) {
        this.keyImeChangeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null) {
            return keyImeChangeListener.onKeyIme(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
